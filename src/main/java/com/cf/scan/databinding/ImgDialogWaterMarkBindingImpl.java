/*
 * Concrete binding for the watermark dialog. The public constructor maps the inflated tree into a
 * four-slot array: slot 0 is the root ConstraintLayout and slots 1 to 3 are the title, description
 * and button found by id. It then tags the root with this binding and calls invalidateAll, which
 * requests a rebind. No variables are bound, so executing bindings only clears the dirty flag.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.cmcm.notemaster.R;

public class ImgDialogWaterMarkBindingImpl extends ImgDialogWaterMarkBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; the root is not listed because the
    // private constructor reads it from slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(com.cmcm.notemaster.R.id.desc, 2);
    sViewsWithIds.put(com.cmcm.notemaster.R.id.water_mark_dialog_btn, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ImgDialogWaterMarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 sizes the array and must stay one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ImgDialogWaterMarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing observable is bound; slot 2 (description) is passed before
    // slot 1 (title) to match the base constructor's parameter order.
    super(bindingComponent, root, 0
    , (TextView) bindings[2]
    , (TextView) bindings[1]
    , (Button) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the mapping step used to find the root, then setRootTag stores this binding
    // on the root view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough here; any nonzero value makes hasPendingBindings return true until
        // executeBindings resets it to zero.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
