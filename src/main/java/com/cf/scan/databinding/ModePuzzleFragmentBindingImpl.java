/*
 * Concrete binding that keeps autoSelectText's text and top drawable in step with ModePuzzleVM's
 * editMode ObservableBoolean. Three dirty bits feed executeBindings: 0x1 when editMode notifies,
 * 0x2 when a new view model is set, and 0x4 from invalidateAll. setViewModel and observable
 * changes only set bits and request a rebind. executeBindings later reads the model, re-registers
 * the editMode listener in slot 0, and picks the auto or all string and drawable.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.modules.garririo.edit.viewmodel.ModePuzzleVM;
import com.cmcm.notemaster.R;

public class ModePuzzleFragmentBindingImpl extends ModePuzzleFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img_preview_save needs an id and takes slot 2. Slots 0 and 1, the root and
        // autoSelectText, are located through their binding tags instead.
        sViewsWithIds.put(R.id.img_preview_save, 2);
    }

    public ModePuzzleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots in total: the root, autoSelectText and img_preview_save.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ModePuzzleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the editMode observable.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the two tagged views once they have been captured into fields.
        this.rootLayout.setTag(null);
        this.autoSelectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone forces a full pass, because it falls inside the 0x7 mask that
                // executeBindings tests.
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
        // 14 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false, so the caller learns the variable is not handled here.
        if (14 == variableId) {
            setViewModel((ModePuzzleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModePuzzleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks that the model reference changed. For example, after construction the
            // flags are 0x4, and setting a model makes them 0x6. The rebind is deferred, so a
            // later executeBindings sees both bits at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, editMode, is the only registered observable, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditMode(int fieldId) {
        // Only fieldId 0 marks editMode dirty. Returning true tells the framework a rebind is
        // needed.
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
        // Copies and clears the flags under the lock. A change arriving during evaluation then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEditModeGet = false;
        androidx.databinding.ObservableBoolean viewModelEditMode = null;
        com.cf.scan.modules.garririo.edit.viewmodel.ModePuzzleVM viewModel = mViewModel;
        java.lang.String editModeText = null;
        android.graphics.drawable.Drawable editModeDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // A null view model leaves editMode null. The slot 0 registration is then
                    // dropped, and the edit-mode value below stays false.
                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelEditMode = viewModel.getEditMode();
                    }
                    // Registering on every pass moves the listener to the current model's
                    // editMode, so a replaced model no longer drives this label.
                    updateRegistration(0, viewModelEditMode);


                    if (viewModelEditMode != null) {
                        // read viewModel.editMode.get()
                        viewModelEditModeGet = viewModelEditMode.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelEditModeGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.editMode.get() ? R.string.img_processing_auto : R.string.img_processing_all
                    editModeText = autoSelectText.getResources().getString(viewModelEditModeGet ? R.string.img_processing_auto : R.string.img_processing_all);


                    // read viewModel.editMode.get() ? @drawable/img_processing_auto : @drawable/img_processing_all
                    editModeDrawable = androidx.databinding.ViewDataBinding.getDrawableFromResource(autoSelectText, viewModelEditModeGet ? R.drawable.img_processing_auto : R.drawable.img_processing_all);
        }
        // Both adapters run whenever any of the three bits is set. Example: editMode true selects
        // img_processing_auto for both the text and the drawable; false, or no model, selects
        // img_processing_all.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.autoSelectText, editModeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoSelectText, editModeText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
