/*
 * Binds one RecordItemViewModel to a file row. The item's observable selected state, checkable
 * flag and progress each mark a bit in mDirtyFlags when they change, and executeBindings rebinds
 * only the views behind dirty bits. The check box works both ways: the selected state sets it, and
 * an inverse listener writes the user's toggles back into the same observable. The texts,
 * thumbnail and click handlers come from the item's bean and commands, which are not observed.
 * They are refreshed only when a new item is set or on a full rebind.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.scan.common.DocSuffix;
import com.cf.scan.modules.talrotor.TalroTorHelper;
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean;
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean;
import com.cmcm.notemaster.R;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

import app.common.tools.text.TextBuilder;
import app.login.binding.ImageBindingAdapter;
import app.login.binding.LongClickListener;
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import app.talrotor.record.RecordItemViewModel;

public class TalroTorRecordFileItemBindingImpl extends TalroTorRecordFileItemBinding  {

    /**
     * The view with id view goes to slot 6 of the 7-slot bindings array because it has no binding
     * expression.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 6);
    }
    // Writes the check box state back into viewModel.isSelected
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing when no item is bound or its isSelected is null, so the toggle then
            // lives only in the view. Setting the observable fires onSelectedChanged, which queues
            // a rebind that passes the same value back to the check box.
            boolean checked = checkBox.isChecked();
            RecordItemViewModel viewModel = mItem;
            if (viewModel != null) {
                ObservableBoolean viewModelIsSelected = viewModel.isSelected();
                if (viewModelIsSelected != null) {
                    viewModelIsSelected.set(checked);
                }
            }
        }
    };
    /**
     * Pending-update bits: 0x1 selected, 0x2 checkable, 0x4 progress, 0x8 item, 0x10 full rebind.
     * The field starts at -1, and the constructor's invalidateAll replaces that with 0x10.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public TalroTorRecordFileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all 7 views in a single mapBindings pass before the private constructor assigns
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TalroTorRecordFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can register, local ids 0 to 2. Slots 3, 2,
        // 1, 4, 5 and 6 fill the base class parameters in order.
        super(bindingComponent, root, 3
            , (CheckBox) bindings[3]
            , (ImageView) bindings[2]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        this.checkBox.setTag(null);
        this.thumbImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10, which every mask in executeBindings includes, so the next pass rebinds every
     * view and attaches the check box listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Accepts only variable id 14 and casts its value to RecordItemViewModel; any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setItem((RecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is part of every group mask except the listener step, so a new or null item
     * refreshes all row content. The rebind is scheduled, not run here.
     */
    public void setItem(@Nullable RecordItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Maps registration ids from executeBindings to handlers: 0 selected, 1 checkable, 2 progress.
     * Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged(fieldId);
            case 1 :
                return onCheckBoxVisibleChanged(fieldId);
            case 2 :
                return onProgressChanged(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, marks progress dirty. The two handlers below
     * work the same way for bits 0x2 and 0x1.
     */
    public final boolean onProgressChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCheckBoxVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the dirty bits under the lock, then computes only the dirty groups and
        // applies them to the views. With no item bound, every value falls back to null, false or
        // 0.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordItemViewModel viewModel = mItem;
        boolean viewModelIsSelectedGet;
        boolean viewModelCheckBoxVisibleGet;
        String detailTextValue;
        String nameTextValue;
        int viewModelProgressGet;
        boolean viewModelProgressInt100;
        ClickCommand<View> viewModelClickCommand;
        int beanResId;
        ClickCommand<View> viewModelLongClickCommand;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // The selected state uses registration 0, and a null item or observable counts as
            // unchecked.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean viewModelIsSelected;
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected();
                } else {
                    viewModelIsSelected = null;
                }
                updateRegistration(0, viewModelIsSelected);
                viewModelIsSelectedGet = viewModelIsSelected != null && viewModelIsSelected.get();
            } else {
                viewModelIsSelectedGet = false;
            }
            // The checkable flag uses registration 1 and only sets whether the check box is
            // visible.
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableBoolean viewModelCheckBoxVisible;
                if (viewModel != null) {
                    viewModelCheckBoxVisible = viewModel.isCheckable();
                } else {
                    viewModelCheckBoxVisible = null;
                }
                updateRegistration(1, viewModelCheckBoxVisible);
                viewModelCheckBoxVisibleGet = viewModelCheckBoxVisible != null && viewModelCheckBoxVisible.get();
            } else {
                viewModelCheckBoxVisibleGet = false;
            }
            // The bean and both commands are read only on an item change or a full rebind. The
            // detail text is built by TalroTorHelper.formatDateAndSize from the item's modify time
            // and file length. The name joins the file name, a dot and the target's string through
            // TextBuilder.concat.
            if ((dirtyFlags & 0x18L) != 0L) {
                RecordBean bean;
                if (viewModel != null) {
                    viewModelClickCommand = viewModel.openClick();
                    bean = viewModel.getBean();
                    viewModelLongClickCommand = viewModel.retryClick();
                    detailTextValue = TalroTorHelper.formatDateAndSize(bean.getItem().getModifyTime(), viewModel.getBean().getItem().getFileLength());
                } else {
                    viewModelClickCommand = null;
                    detailTextValue = null;
                    bean = null;
                    viewModelLongClickCommand = null;
                }
                FileItemBean beanItem;
                DocSuffix beanTarget;
                if (bean != null) {
                    beanItem = bean.getItem();
                    beanTarget = bean.getTarget();
                    beanResId = bean.getResId();
                } else {
                    beanItem = null;
                    beanTarget = null;
                    beanResId = 0;
                }
                String beanItemFileName = beanItem != null ? beanItem.getFileName() : null;
                String beanTargetString = beanTarget != null ? beanTarget.getString() : null;
                nameTextValue = TextBuilder.concat(beanItemFileName + ".", beanTargetString);
            } else {
                viewModelClickCommand = null;
                detailTextValue = null;
                nameTextValue = null;
                beanResId = 0;
                viewModelLongClickCommand = null;
            }
            // Progress uses registration 2. For example, 40 sets the bar to 40 and keeps it
            // visible, while 100 hides it. A missing observable counts as 0, so the bar stays
            // shown.
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableInt viewModelProgress;
                if (viewModel != null) {
                    viewModelProgress = viewModel.getProgress();
                } else {
                    viewModelProgress = null;
                }
                updateRegistration(2, viewModelProgress);
                if (viewModelProgress != null) {
                    viewModelProgressGet = viewModelProgress.get();
                } else {
                    viewModelProgressGet = 0;
                }
                // the progress bar is only shown until the conversion is complete
                viewModelProgressInt100 = viewModelProgressGet != 100;
            } else {
                viewModelProgressGet = 0;
                viewModelProgressInt100 = false;
            }
        } else {
            viewModelProgressGet = 0;
            viewModelIsSelectedGet = false;
            detailTextValue = null;
            nameTextValue = null;
            viewModelProgressInt100 = false;
            beanResId = 0;
            viewModelLongClickCommand = null;
            viewModelClickCommand = null;
            viewModelCheckBoxVisibleGet = false;
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewAdapter.setVisible(this.checkBox, viewModelCheckBoxVisibleGet);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The inverse listener is attached only on a full rebind and stays on the check box
            // across item changes, reading mItem at the moment of each toggle. The first null
            // means no plain checked-change listener is set.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // With no bean, resId is 0. A new LongClickListener wrapping the retryClick command
            // replaces the old one on every item change, and a short click runs the openClick
            // command.
            ImageBindingAdapter.loadResImage(this.thumbImage, beanResId, 0);
            View rootView = this.mboundView0;
            rootView.setOnLongClickListener(new LongClickListener(viewModelLongClickCommand));
            ViewAdapter.onClickCommand(this.mboundView0, viewModelClickCommand, false);
            TextViewBindingAdapter.setText(this.nameText, nameTextValue);
            TextViewBindingAdapter.setText(this.detailText, detailTextValue);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            // The progress value is applied before the visibility, so a bar that is shown again
            // already displays the current value.
            this.progressBar.setProgress(viewModelProgressGet);
            ViewAdapter.setVisible(this.progressBar, viewModelProgressInt100);
        }
    }
}
