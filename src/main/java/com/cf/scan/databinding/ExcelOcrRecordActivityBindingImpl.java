/*
 * Binds the Excel OCR record screen to an ExcelOcrRecordVM. Four dirty bits drive the work: 0x4
 * when the view model is replaced, 0x2 and 0x1 when the observed list or the observable boolean
 * reports a change through onFieldChange, and 0x8 for the initial full pass. executeBindings
 * snapshots and clears the bits and re-registers listeners on the current observables. It then
 * updates the RecyclerView binding and the empty-state visibility only for groups whose bits are
 * set, and installs the layout manager only on the initial pass.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.common.ui.widget.slidenavigate.SlideNavigationBar;
import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordVM;
import com.cmcm.notemaster.R;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

import infoc.report.InfocUtils;

public class ExcelOcrRecordActivityBindingImpl extends ExcelOcrRecordActivityBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids here take slots 3 to 6. Slots 0 to 2 are the root, the list and the empty container,
        // whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.file_dir_list, 4);
        sViewsWithIds.put(R.id.slide_bar, 5);
        sViewsWithIds.put(R.id.empty_logo, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ExcelOcrRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match indices 0 to 6 as used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ExcelOcrRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] includes) {
        // The 2 reserves two observable registrations: local field 0 for the boolean and 1 for the
        // list. These match updateRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , (RecyclerView) includes[1]
            , (LinearLayout) includes[2]
            , (ImageView) includes[6]
            , (LinearLayout) includes[4]
            , (SlideNavigationBar) includes[5]
            , (TitleBar) includes[3]
            );
        this.fileDirList.setTag(null);
        this.emptyUi.setTag(null);
        this.mboundView0 = (RelativeLayout) includes[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 & 0xe and 0x8 & 0xd are both non-zero, so the first
                // pass also binds the list and the empty view as well as installing the layout
                // manager.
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
        // 14: the "viewModel" variable
        if (14 == variableId) {
            // A non-null object of another type throws ClassCastException here.
            setViewModel((ExcelOcrRecordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExcelOcrRecordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xe and 0xd, so a new view model refreshes the list binding
            // and the empty view. It does not reinstall the layout manager, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Id 14 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from updateRegistration: 0 for the boolean taken from the view
        // model and 1 for its item list. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged(fieldId);
            case 1 :
                return onListChanged(fieldId);
        }
        return false;
    }
    // field id 0 means any property of the observable changed
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind. Bit 0x1 lies only in mask
            // 0xd, so only the empty view is refreshed.
            return true;
        }
        return false;
    }
    public final boolean onListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so a list change rebinds the RecyclerView and
                    // leaves the empty view alone.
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
            // Because the field is zeroed here, bits set by setters or observer callbacks during
            // this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        ExcelOcrRecordVM viewModel = mViewModel;
        ItemBinding androidxDatabindingViewDataBindingSafeUnboxViewModelItemBinding = null;
        ObservableArrayList viewModelList = null;
        BindingRecyclerViewAdapter androidxDatabindingViewDataBindingSafeUnboxViewModelAdapter = null;

        // 0xf covers every flag, so this outer test skips all reads only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xeL) != 0) {

                        // With a null view model, all three values stay null and are passed on as
                        // null.
                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            androidxDatabindingViewDataBindingSafeUnboxViewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.list
                            viewModelList = viewModel.getItems();
                            // read viewModel.adapter
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAdapter = viewModel.getAdapter();
                        }
                        // Registering even a null list drops any listener on a previous list, so a
                        // discarded list no longer marks this binding dirty.
                        updateRegistration(1, viewModelList);
                }

                if ((dirtyFlags & 0xdL) != 0) {

                        ObservableBoolean viewModelLoadingField = null;
                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoadingField = viewModel.isEmpty();
                        }
                        updateRegistration(0, viewModelLoadingField);
                        // A missing view model or observable leaves viewModelLoading false.
                        if (viewModelLoadingField != null) {
                            viewModelLoading = viewModelLoadingField.get();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            Context context = this.fileDirList.getContext();
            // Runs only when bit 0x8 is set, which invalidateAll alone raises, so the manager is
            // not replaced when the list or view model changes.
            this.fileDirList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives whatever was read above, all three null when there is no view model. The
            // last two arguments are always null.
            RecyclerBindingAdapter.bindRecyclerView(this.fileDirList, androidxDatabindingViewDataBindingSafeUnboxViewModelItemBinding, viewModelList, androidxDatabindingViewDataBindingSafeUnboxViewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // InfocUtils.setVisible gets the observable's value. That value is false whenever the
            // view model or its observable is null.
            InfocUtils.setVisible(this.emptyUi, viewModelLoading);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.list
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
