/*
 * Binds one list row to an ExcelOcrRecordItemVM. setViewModel stores the model, marks it dirty and
 * asks the base class for a rebind. executeBindings later copies the model's icon, title, subtitle
 * and click command onto the row. Dirty state lives in one long guarded by the instance lock: bit
 * 0x1 marks the view model and bit 0x2 marks a full invalidation. Either bit makes the next pass
 * rewrite all four targets.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordItemVM;
import com.cmcm.notemaster.R;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import infoc.report.InfocUtils;

public class ExcelOcrRecordFileItemBindingImpl extends ExcelOcrRecordFileItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by its id, into slot 4. The other bound views fill slots 0 to
        // 3 from their layout tags, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.item_divider, 4);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ExcelOcrRecordFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are requested: the root row, icon, title, subtitle and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ExcelOcrRecordFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass writes every view, even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 instead of adding to them. Because executeBindings
                // tests the mask 0x3, this still forces a full pass.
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
        // Variable id 14 is the view model. Any other id leaves the binding unchanged and returns
        // false, and an object of another type throws ClassCastException at the cast.
        if (14 == variableId) {
            setViewModel((ExcelOcrRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ExcelOcrRecordItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 14 before scheduling the rebind. The views change only when
        // executeBindings runs.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during binding
            // therefore sets them again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        ExcelOcrRecordItemVM viewModel = mViewModel;
        // viewModel.title
        String viewModelTitle = null;
        // viewModel.subTitle
        String viewModelSubTitle = null;
        // viewModel.iconRes
        int viewModelIconRes = 0;
        // viewModel.clickCommand
        ClickCommand<View> viewModelClickCommand = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves title and subtitle null, the icon resource 0 and the
                // click command null, and those defaults are still written below.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getItemTitle();
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getItemSubTitle();
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            InfocUtils.setBackgroundRes(this.icon, viewModelIconRes);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // The click command is attached to the root row, so taps anywhere on the row reach it.
            InfocUtils.setOnClickCommand(this.mboundView0, viewModelClickCommand, false);
            TextViewBindingAdapter.setText(this.subtitle, viewModelSubTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
