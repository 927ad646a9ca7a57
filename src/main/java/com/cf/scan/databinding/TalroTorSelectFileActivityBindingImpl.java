/*
 * Binds a SelectFileVM to the file-selection screen. It sets up the RecyclerView of file rows and
 * enables the merge button only when more than one file is listed. Two observable lists are
 * watched: getFileItems() in local slot 0, which feeds the button, and getItems() in slot 1, which
 * feeds the adapter. A change to either list sets its bit in mDirtyFlags. setViewModel sets bit 2
 * and invalidateAll sets bit 3, and executeBindings takes and clears the bits under the lock
 * before it touches any view.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

public class TalroTorSelectFileActivityBindingImpl extends TalroTorSelectFileActivityBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by view id. Slots 0 to 2 come from binding tags, which the
        // constructor clears.
        sViewsWithIds.put(com.cmcm.notemaster.R.id.title_bar, 3);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.edit_text_search, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public TalroTorSelectFileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5-slot array holds indices 0 to 4, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TalroTorSelectFileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1 for the two ObservableArrayList registrations.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags mapBindings used to find these views, so the tags no longer
        // point at binding slots.
        this.fileList.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPdfMerge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the initial-binding bit and is the only bit that installs the layout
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
        // Only variable id 14 is accepted. Any other id returns false so the caller knows the
        // variable does not belong here.
        if (14 == variableId) {
            setViewModel((com.cf.scan.modules.talrotor.selectdoc.SelectFileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.scan.modules.talrotor.selectdoc.SelectFileVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with getFileItems() and sets bit 0. Slot 1 is registered with
        // getItems() and sets bit 1.
        switch (localFieldId) {
            case 0 :
                return onFileListChanged(fieldId);
            case 1 :
                return onSelectionChanged(fieldId);
        }
        return false;
    }
    public final boolean onFileListChanged(int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as false and becomes true only when the file list is read and has at least two
        // entries.
        boolean viewModelFileItemsSizeInt1Int2 = false;
        ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean> viewModelFileItems = null;
        com.cf.scan.modules.talrotor.selectdoc.SelectFileVM viewModel = mViewModel;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ObservableArrayList viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {
                viewModelFileItemsSizeInt1Int2 = true;
                // 0xe covers the items, view-model and initial bits. The item binding, adapter and
                // items are re-read together so the RecyclerView always gets a matching set.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelItemBinding = viewModel.getItemBinding();
                        viewModelAdapter = viewModel.getAdapter();
                        viewModelItems = viewModel.getItems();
                    }
                    // updateRegistration observes the ObservableArrayList itself, so adding or
                    // removing rows triggers a rebind. A null model registers null and drops the
                    // old observer.
                    updateRegistration(1, viewModelItems);
                }

                // 0xd covers the fileItems, view-model and initial bits, which are the only bits
                // that change the merge button's enabled state.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelFileItems = viewModel.getFileItems();
                    }
                    updateRegistration(0, viewModelFileItems);

                    // the text view is only enabled when more than one file is listed
                    if ((viewModelFileItems != null ? viewModelFileItems.size() : 0) <= 1) {
                        // A null list counts as size 0. With 0 or 1 file the button is disabled,
                        // and with 2 or more it is enabled.
                        viewModelFileItemsSizeInt1Int2 = false;
                    }
                } else {
                    // This branch is reached only when just bit 1 is dirty. The button is not
                    // updated in that case, so this value is never used.
                    viewModelFileItemsSizeInt1Int2 = false;
                }
        }
        // The layout manager is installed once, at the first binding. Replacing the model later
        // keeps the same manager.
        if ((dirtyFlags & 0x8L) != 0) {
            RecyclerView recyclerView = this.fileList;
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Called with the adapter, item binding and items from the same model. The last two
            // arguments are always null here.
            RecyclerBindingAdapter.bindRecyclerView(this.fileList, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the enabled state changes; the button's visibility and text are left as they
            // are.
            this.tvPdfMerge.setEnabled(viewModelFileItemsSizeInt1Int2);
        }
    }
    // bit 0: viewModel.fileItems, bit 1: viewModel.items, bit 2: viewModel, bit 3: initial binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
