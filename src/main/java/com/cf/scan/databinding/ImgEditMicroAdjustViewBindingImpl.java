/*
 * Concrete binding for the micro-adjust panel. The view tree is mapped into eight slots: the root
 * ConstraintLayout at 0, the reset button at 1, and alternating seek bar and text for A, B and C.
 * Those views are passed to the base constructor in its parameter order. No variables are bound,
 * so the dirty flag only tracks whether a requested rebind has run.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

public class ImgEditMicroAdjustViewBindingImpl extends ImgEditMicroAdjustViewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots alternate seek bar then text: 2 and 3 for A, 4 and 5 for B, 6 and 7 for C.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.micro_adjust_reset, 1);
    sViewsWithIds.put(R.id.seek_bar_a, 2);
    sViewsWithIds.put(R.id.progress_txt_a, 3);
    sViewsWithIds.put(R.id.seek_bar_b, 4);
    sViewsWithIds.put(R.id.progress_txt_b, 5);
    sViewsWithIds.put(R.id.seek_bar_c, 6);
    sViewsWithIds.put(R.id.progress_txt_c, 7);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ImgEditMicroAdjustViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the root plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ImgEditMicroAdjustViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The texts go before the seek bars to match the base parameters, so slot 3 becomes
    // progressTxtA while slot 2 becomes seekBarA.
    super(bindingComponent, root, 0
    , (Button) bindings[1]
    , (TextView) bindings[3]
    , (TextView) bindings[5]
    , (TextView) bindings[7]
    , (SeekBar) bindings[2]
    , (SeekBar) bindings[4]
    , (SeekBar) bindings[6]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's mapping tag and records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single pending bit; executeBindings resets it to zero.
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
    return false;
  }

  @Override
  public void executeBindings() {
    // No view properties are bound, so execution only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
