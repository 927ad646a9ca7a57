/*
 * Binds a SelectFileItemVM to one file row in both directions. Model values flow to the views in
 * executeBindings. A checkbox tap flows back through checkBoxAndroidCheckedAttrChanged, which
 * writes the checked state into the model's selected flag. Two ObservableBooleans are watched:
 * selectionMode in local slot 0, which controls the checkbox's invisibility, and selected in slot
 * 1, which sets the checked state. The file details and the click command are read only when the
 * model is replaced or at the first binding. All dirty bits are kept in mDirtyFlags under the
 * instance lock, and executeBindings takes and clears them in one step.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.scan.core.util.FileSizeUtils;
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import app.common.tools.text.TextBuilder;
import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class TalroTorSelectFileItemBindingImpl extends TalroTorSelectFileItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is the only view found by id, in slot 5. Slots 0 to 4 come from binding
        // tags.
        sViewsWithIds.put(com.cmcm.notemaster.R.id.item_divider, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Attached to the checkbox at the first binding. It runs when the user toggles the box and
     * copies the new checked state into the model's selected flag.
     */
    public androidx.databinding.InverseBindingListener checkBoxAndroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selected.get()
            //         is viewModel.selected.set((boolean) callbackArg_0)
            boolean callbackArg_0 = checkBox.isChecked();
            boolean viewModelJavaLangObjectNull = false;
            com.cf.scan.modules.talrotor.selectdoc.SelectFileItemVM viewModel = mViewModel;
            // A null model, or a model whose getSelected() returns null, leaves the tap
            // unrecorded. The box still shows the user's choice until the next rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                boolean viewModelSelectedJavaLangObjectNull = false;
                androidx.databinding.ObservableBoolean viewModelSelected = viewModel.getSelected();

                viewModelSelectedJavaLangObjectNull = (viewModelSelected) != (null);
                if (viewModelSelectedJavaLangObjectNull) {
                    // Writing the flag notifies the slot-1 observer, which sets bit 1 and rebinds
                    // the checkbox with the value it already shows.
                    viewModelSelected.set(((boolean)(callbackArg_0)));
                }
            }
        }
    };

    public TalroTorSelectFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6-slot array covers indices 0 to 5, matching the divider at slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TalroTorSelectFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the selectionMode and selected
        // ObservableBooleans.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.checkBox.setTag(null);
        this.fileIconView.setTag(null);
        this.fileNameView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.fileInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the only bit that attaches the checkbox listeners, so the listeners are
                // installed once and never again.
                mDirtyFlags = 0x8L;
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
        // Variable id 14 is the only one routed to setViewModel. Any other id returns false.
        if (14 == variableId) {
            setViewModel((com.cf.scan.modules.talrotor.selectdoc.SelectFileItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.scan.modules.talrotor.selectdoc.SelectFileItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) is part of every mask in executeBindings, so a new model, for example
            // when a recycled row gets another item, refreshes every value of the row.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with getSelectionMode() and sets bit 0. Slot 1 is registered with
        // getSelected() and sets bit 1.
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged(fieldId);
            case 1 :
                return onSelectionChanged(fieldId);
        }
        return false;
    }
    public final boolean onCheckedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSelectionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a flag change during the pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean viewModelSelectedionModeSelectedGet = false;
            boolean viewModelSelectedSelectedGet = false;
        ClickCommand<View> viewModelClickCommand = null;
            java.lang.String viewModelFileItemFileFullName = null;
            int viewModelFileItemFileIconResId = 0;
            com.cf.scan.modules.talrotor.selectdoc.SelectFileItemVM viewModel = mViewModel;
            java.lang.String viewModelFileItemFileSizeJavaLangObject = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers the selectionMode, view-model and initial bits. A null model or a
                // null ObservableBoolean leaves the value false.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.selectionMode
                        androidx.databinding.ObservableBoolean viewModelSelectedionMode = null;
                        if (viewModel != null) {
                            viewModelSelectedionMode = viewModel.getSelectionMode();
                        }
                    // Registering null when the model is null drops the previous row's observer,
                    // so an old model can no longer mark this row dirty.
                    updateRegistration(0, viewModelSelectedionMode);

                    if (viewModelSelectedionMode != null) {
                        // read viewModel.selectionMode.get()
                        viewModelSelectedionModeSelectedGet = viewModelSelectedionMode.get();
                    }
                }

                // 0xc covers only the view-model and initial bits. The bean and click command are
                // not observed, so a change to the bean's fields appears only after setViewModel
                // or invalidateAll.
                if ((dirtyFlags & 0xcL) != 0) {

                        // read viewModel.clickCommand and viewModel.fileItem
                        com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean viewModelFileItem = null;
                        if (viewModel != null) {
                            viewModelFileItem = viewModel.getBean();
                            viewModelClickCommand = viewModel.getClickCommand();
                        }

                        java.lang.String viewModelFileItemJavaLangObject = null;
                        long viewModelFileItemFileLength = 0;
                        // With a null bean, the name and path stay null, the length stays 0 and
                        // the icon id stays 0.
                        if (viewModelFileItem != null) {
                            // read viewModel.fileItem.getFileFullName()
                            viewModelFileItemFileFullName = viewModelFileItem.getFileFullName();
                            // read viewModel.fileItem.getFilePath()
                            viewModelFileItemJavaLangObject = viewModelFileItem.getFilePath();
                            // read viewModel.fileItem.getFileLength()
                            viewModelFileItemFileLength = viewModelFileItem.getFileLength();
                            // read viewModel.fileItem.getFileIconResId()
                            viewModelFileItemFileIconResId = viewModelFileItem.getFileIconResId();
                        }

                        // "(" + formatted file size + ")" followed by the file path
                        java.lang.String sizePrefix = "(" + FileSizeUtils.format(viewModelFileItemFileLength);
                        java.lang.String sizeText = sizePrefix + ")";
                        // A length of 0 is still passed to FileSizeUtils.format, so the info text
                        // is built even when there is no bean.
                        viewModelFileItemFileSizeJavaLangObject = TextBuilder.concat(sizeText + "", viewModelFileItemJavaLangObject);
                }

                // 0xe covers the selected, view-model and initial bits. A missing flag leaves the
                // box unchecked.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.selected
                        androidx.databinding.ObservableBoolean viewModelSelected = null;
                        if (viewModel != null) {
                            viewModelSelected = viewModel.getSelected();
                        }
                    updateRegistration(1, viewModelSelected);

                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedSelectedGet = viewModelSelected.get();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the box only when the state differs.
            // The rebind that follows the listener's own write-back therefore does not toggle it
            // again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedSelectedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The value passed is the selectionMode flag itself; ViewAdapter.setInvisible decides
            // how that flag maps to visibility.
            ViewAdapter.setInvisible(this.checkBox, viewModelSelectedionModeSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // No OnCheckedChangeListener is supplied, only the reverse-binding listener that keeps
            // the model's selected flag in step with the box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxAndroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.setImageResId(this.fileIconView, viewModelFileItemFileIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameView, viewModelFileItemFileFullName);
            // The click command is attached to the whole row root. A null model passes null and
            // replaces any earlier command.
            ViewAdapter.setOnClickCommand(this.mboundView0, viewModelClickCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileInfoView, viewModelFileItemFileSizeJavaLangObject);
        }
    }
    // bit 0: viewModel.selectionMode, bit 1: viewModel.selected, bit 2: viewModel, bit 3: initial binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
