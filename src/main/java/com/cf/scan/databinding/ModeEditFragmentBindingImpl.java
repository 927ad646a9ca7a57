/*
 * Keeps the mode toggle's label and top icon in step with the view model's edit mode. setViewModel
 * and invalidateAll set dirty bits and request a rebind, and a change reported by the observed
 * ObservableBoolean sets bit 0x1 through onFieldChange. executeBindings then takes and clears the
 * bits under the lock, reads the model and re-registers its observable in local field 0. Finally
 * it picks either the auto or the all string and drawable for the toggle.
 */
package com.cf.scan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.scan.modules.garririo.edit.viewmodel.ModeEditVM;
import com.cmcm.notemaster.R;

public class ModeEditFragmentBindingImpl extends ModeEditFragmentBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is missing from this table because the toggle text is located by its tag, not its id.
    // Slots 2 to 6 are the id entries.
    sViewsWithIds.put(R.id.img_txt_previous_page, 2);
    sViewsWithIds.put(R.id.img_txt_rotation, 3);
    sViewsWithIds.put(R.id.img_txt_next, 4);
    sViewsWithIds.put(R.id.img_txt_recognize, 5);
    sViewsWithIds.put(R.id.txt_processing_recognition, 6);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public ModeEditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots hold the root, the toggle and the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ModeEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, field 0, which tracks viewModel.editMode.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    // The toggle is the only view updated by expressions, and its tag is cleared once it has been
    // mapped.
    this.modeToggleText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough, because every check in executeBindings tests the mask 0x7, which
      // includes it.
      mDirtyFlags = 0x4L;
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
    // 14 is the binding variable id of the view model
    if (14 == variableId) {
      setViewModel((com.cf.scan.modules.garririo.edit.viewmodel.ModeEditVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.cf.scan.modules.garririo.edit.viewmodel.ModeEditVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x2 so that the next pass rereads editMode from the new model.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that property 14 has changed.
    notifyPropertyChanged(14);
    // Only schedules the pass; the toggle does not change until executeBindings runs.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the slot that executeBindings registers with updateRegistration. Any other
    // id returns false.
    switch (localFieldId) {
      case 0 :
        ObservableBoolean autoMode = (ObservableBoolean) object;
        return onChangeAutoMode(fieldId);
    }
    return false;
  }
  public final boolean onChangeAutoMode(int fieldId) {
    // Field id 0 means the observable's value changed, and bit 0x1 then makes the next pass
    // recompute.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during the pass sets fresh
    // bits and schedules another pass, rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelAutoModeGetString = null;
    Drawable modeToggleDrawable = null;
    ModeEditVM viewModel = mViewModel;
    ObservableBoolean viewModelAutoMode = null;
    boolean viewModelAutoModeGet = false;

    // Any of bits 0x1, 0x2 or 0x4 triggers a recompute. For example, a setViewModel call leaves
    // 0x2, and 0x2 & 0x7 is 0x2, so the toggle is refreshed.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.editMode
          viewModelAutoMode = viewModel.getEditMode();
        }
        // Called even when the value is null, which replaces any earlier registration held in
        // local field 0.
        updateRegistration(0, viewModelAutoMode);

        // A null model or a null editMode leaves the value false.
        if (viewModelAutoMode != null) {
          // read viewModel.editMode.get()
          viewModelAutoModeGet = viewModelAutoMode.get();
        }
        if ((dirtyFlags & 0x7L) != 0) {
          if(viewModelAutoModeGet) {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x40L;
              }
              else {
                  dirtyFlags |= 0x8L;
                  dirtyFlags |= 0x20L;
              }
        }
        // True selects the auto string and icon. False, including both null cases, selects the all
        // string and icon.
        if(viewModelAutoModeGet) {
            viewModelAutoModeGetString = modeToggleText.getResources().getString(R.string.img_processing_auto);
            modeToggleDrawable = getDrawableFromResource(modeToggleText, R.drawable.img_processing_auto_new1);
        }
        else {
            viewModelAutoModeGetString = modeToggleText.getResources().getString(R.string.img_processing_all);
            modeToggleDrawable = getDrawableFromResource(modeToggleText, R.drawable.img_processing_all_new1);
        }
    }
    // Uses the same mask as the recompute step, so the setters run exactly when the values were
    // recomputed; otherwise both locals would still be null.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setDrawableTop(this.modeToggleText, modeToggleDrawable);
      TextViewBindingAdapter.setText(this.modeToggleText, viewModelAutoModeGetString);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.editMode
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
