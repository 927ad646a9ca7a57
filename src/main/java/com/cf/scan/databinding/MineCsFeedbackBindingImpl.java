/*
 * Locates the feedback form's root and four id-tagged views in a 5-slot array, then passes them to
 * the base class. No expressions are bound, so its dirty flag only marks whether a pass is
 * pending. A parent binding that includes this layout can drive it through invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cmcm.notemaster.R;

public class MineCsFeedbackBindingImpl extends MineCsFeedbackBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_feedback_tip2, 1);
    sViewsWithIds.put(R.id.et_feedback_msg, 2);
    sViewsWithIds.put(R.id.et_feedback_contact, 3);
    sViewsWithIds.put(R.id.tv_feedback_commit, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public MineCsFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root in slot 0 and the four id entries in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MineCsFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base order is contact, message, button, tip, so slot 3 is passed before slot 2.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (EditText) bindings[2]
        , (AlphaTextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows the all-ones start value of the flag to 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Whole-layout invalidation is the only bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so this always returns false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
