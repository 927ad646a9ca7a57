/*
 * Binds a ToolItemVM to a row made of a title text and a nested RecyclerView. setViewModel sets
 * flag 0x1 and requests a rebind. executeBindings then reads the model's data, item binding,
 * adapter and list, shows the title only when it has text, and passes the list to
 * RecyclerBindingAdapter. No observable fields are registered, so changes inside the model reach
 * the views only through another setViewModel or invalidateAll.
 */
package com.cf.scan.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.modules.tabtool.vm.ToolItemVM;

import java.util.ArrayList;

import app.tool.model.ToolItem;
import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class TabToolItemBindingImpl extends TabToolItemBinding {

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public TabToolItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; the casts below read slot 0 as the root, slot 1 as the title text
        // and slot 2 as the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TabToolItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 gives no observer slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2. It lies inside the 0x3 mask, so the next pass rereads the
                // model as well as rebuilding the layout manager.
                mDirtyFlags = 0x2L;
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
        // 14 is the only variable id accepted; other ids return false without storing anything.
        if (14 == variableId) {
            setViewModel((ToolItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ToolItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setViewModel made during the pass sets
        // new flags for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList viewModelDataList = null;
        ToolItem viewModelData = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        ToolItemVM viewModel = this.viewModel;
        String viewModelDataTitle = null;
        boolean viewModelDataTitleNotEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read the lazily created data list of viewModel
                    viewModelDataList = viewModel.getDataList();
                }


                if (viewModelData != null) {
                    // read viewModel.data.title
                    viewModelDataTitle = viewModelData.getTitle();
                }


                // read !android.text.TextUtils.isEmpty(viewModel.data.title)
                viewModelDataTitleNotEmpty = !TextUtils.isEmpty(viewModelDataTitle);
        }
        // Example: a title of "Scan" gives true and shows the text. A null or empty title,
        // including one that comes from a null model or null data, gives false.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setVisible(this.mboundView1, viewModelDataTitleNotEmpty);
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDataTitle);
            RecyclerBindingAdapter.bindRecyclerView(this.recyclerView, viewModelItemBinding, viewModelDataList, viewModelAdapter, null, null);
        }
        // Only passes after invalidateAll install a new 4-column GridLayoutManager; a pass caused
        // by setViewModel alone (flags 0x1) keeps the existing one.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
            }
        }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
