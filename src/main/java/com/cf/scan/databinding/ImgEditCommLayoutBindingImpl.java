package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.modules.garririo.edit.view.PathView;
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView;
import com.cf.scan.modules.garririo.edit.view.RotationImageView;
import com.cmcm.notemaster.R;

/**
 * Concrete binding for the shared image-edit layout, which holds a loading spinner, the rotation
 * image, the quadrangle crop canvas, a path overlay, a scan line, an excel tip and a crop box with
 * four shade views and four corner handles. The public constructor maps the view tree into a
 * 17-slot array: slot 0 is the root RelativeLayout and slots 1 to 16 are the views listed in
 * sViewsWithIds. Those slots are handed to the base constructor. No variables are bound, so the
 * dirty flag only records whether a requested rebind has run yet.
 */
public class ImgEditCommLayoutBindingImpl extends ImgEditCommLayoutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here and the casts in the private constructor must agree, so a new view needs
    // an entry in both places.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.awesome_tips_loading, 1);
    sViewsWithIds.put(R.id.img_iv_rotation, 2);
    sViewsWithIds.put(R.id.img_canvas_view, 3);
    sViewsWithIds.put(R.id.img_path_view, 4);
    sViewsWithIds.put(R.id.box_layout, 5);
    sViewsWithIds.put(R.id.scan_line, 6);
    sViewsWithIds.put(R.id.excel_tip, 7);
    sViewsWithIds.put(R.id.cut_shade_top, 8);
    sViewsWithIds.put(R.id.cut_shade_bottom, 9);
    sViewsWithIds.put(R.id.cut_shade_left, 10);
    sViewsWithIds.put(R.id.cut_shade_right, 11);
    sViewsWithIds.put(R.id.box_image, 12);
    sViewsWithIds.put(R.id.box_left_top, 13);
    sViewsWithIds.put(R.id.box_right_top, 14);
    sViewsWithIds.put(R.id.box_left_bottom, 15);
    sViewsWithIds.put(R.id.box_right_bottom, 16);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public ImgEditCommLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the root plus the sixteen id-mapped views, one more than the highest slot above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ImgEditCommLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order rather than slot order: after slot 5
    // (box layout) come 9, 10, 11 and then 8, so a mismatched index would put one view into
    // another's field.
    super(bindingComponent, root, 0
    , (ProgressBar) bindings[1]
    , (RelativeLayout) bindings[5]
    , (View) bindings[9]
    , (View) bindings[10]
    , (View) bindings[11]
    , (View) bindings[8]
    , (TextView) bindings[7]
    , (QuadrangleCutView) bindings[3]
    , (RotationImageView) bindings[2]
    , (PathView) bindings[4]
    , (ImageView) bindings[6]
    , (ImageView) bindings[12]
    , (ImageView) bindings[13]
    , (ImageView) bindings[14]
    , (ImageView) bindings[15]
    , (ImageView) bindings[16]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the mapping tag on the root, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets the flags to a single pending bit before requestRebind, so hasPendingBindings
        // reports true until executeBindings runs.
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
    // Clearing the flag is all a rebind does here, because no bound expressions update any of
    // these views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
