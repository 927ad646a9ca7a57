/*
 * Binds a select-file category row to a SelectFileCategoryVM: the label goes to the title view,
 * the bean's category name to the name view, and the click command to the whole row. Nothing
 * observable is registered, so the row changes only when setViewModel or invalidateAll sets a bit
 * and a rebind runs. Each pass then refreshes all three bindings together.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.modules.talrotor.datamgr.bean.SelectFileCategoryBean;
import com.cf.scan.modules.talrotor.selectdoc.SelectFileCategoryVM;
import com.cmcm.notemaster.R;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class TalroTorSelectCategoryItemBindingImpl extends TalroTorSelectCategoryItemBinding {

    /**
     * The icon and divider have ids but no bound values; they take slots 3 and 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 a new view model, 0x2 a full invalidate; both fall within the single 0x3 mask.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_icon, 3);
        sViewsWithIds.put(R.id.item_divider, 4);
    }

    public TalroTorSelectCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TalroTorSelectCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 0 means no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((SelectFileCategoryVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectFileCategoryVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Any call triggers a full pass, even when the same view model or null is passed
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this method is never given a change to act on, so changes
        // inside the view model do not refresh the row until setViewModel is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelBeanGetCategoryName = null;
        SelectFileCategoryBean viewModelBean = null;
        SelectFileCategoryVM viewModel = this.viewModel;
        ClickCommand<View> viewModelClickCommand = null;

        // Either bit re-reads everything; a null view model leaves the label, the command and the
        // category name null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.label
                viewModelLabel = viewModel != null ? viewModel.getLabel() : null;
                // read viewModel.clickCommand
                viewModelClickCommand = viewModel != null ? viewModel.getClickCommand() : null;

                // read viewModel.bean
                viewModelBean = viewModel != null ? viewModel.getBean() : null;

            // A null bean leaves the name text null, while the label and the command still bind.
            if (viewModelBean != null) {
                // read viewModel.bean.categoryName
                viewModelBeanGetCategoryName = viewModelBean.getCategoryName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelBeanGetCategoryName);
            // When the view model is null, a null command is passed on as is.
            ViewAdapter.setInfocClickCommand(this.mboundView0, viewModelClickCommand, false);
        }
    }

}
