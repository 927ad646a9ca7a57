/*
 * Binds a ToolVM to a layout whose RecyclerView shows the model's items. setViewModel, or a change
 * in the observed items list, sets dirty flags and asks for a rebind. executeBindings then reads
 * the items, item binding and adapter and hands them to RecyclerBindingAdapter. The layout manager
 * is installed only on passes that follow invalidateAll.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;
import com.cf.scan.modules.tabtool.vm.ToolVM;
import com.cmcm.notemaster.R;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

public class TabToolFragmentBindingImpl extends TabToolFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Puts the tv_tool view in slot 2 of the bindings array; the casts below read slot 0 as
        // the root and slot 1 as the recycler view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tool, 2);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;

    public TabToolFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabToolFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing sets only flag 0x4. That flag lies inside the 0x7
                // mask, so the next pass both rereads the model and recreates the layout manager.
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
        // 14 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (14 == variableId) {
            setViewModel((ToolVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the items as dirty, through flag 0x1; other field ids return false and
     * set no flag.
     */
    public final boolean onChangeViewModelItems(int fieldId) {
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
        // Copying and clearing the flags under the lock means a change made while the pass runs
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList viewModelItems = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ToolVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points observer slot 0 at the current items list, so later changes to that list
                // come back through onFieldChange; with a null model the list passed is null.
                updateRegistration(0, viewModelItems);
        }
        // Example: after construction the flags are 0x4, and setViewModel makes them 0x6, so the
        // first pass sets the layout manager. A later items change gives 0x1, which rebinds the
        // list but keeps the manager.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindingAdapter.bindRecyclerView(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
            }
        }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
