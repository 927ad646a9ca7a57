/*
 * Shows a title from item.getBean() and a count from the ObservableInt item.getNumber(). The dirty
 * bits are 0x1 for a changed number, 0x2 for a new item and 0x4 for a full invalidate.
 * executeBindings takes and clears them, then updates the count on any bit and the title only on
 * 0x2 or 0x4.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.scan.modules.talrotor.datamgr.bean.RecordTitleBean;

import app.talrotor.record.RecordTitleItemViewModel;

public class TalroTorRecordTitleBindingImpl extends TalroTorRecordTitleBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TalroTorRecordTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two TextViews at 1 and 2, all found by tags, so no id
        // table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TalroTorRecordTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // One watchable field: slot 0 holds the number observable.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setItem((RecordTitleItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RecordTitleItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // 0x2 is inside both the 0x7 and 0x6 masks, so a new item rebinds both the title and
            // the count.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountField(fieldId);
        }
        return false;
    }

    public final boolean onChangeCountField(int fieldId) {
        // Only field id 0, which a plain ObservableInt reports on set, marks the count dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBeanGetTitle = null;
        RecordTitleBean itemBean = null;
        java.lang.String stringValueOfCountFieldGet = null;
        ObservableInt CountField = null;
        RecordTitleItemViewModel item = this.item;
        // Example: when only the number changes, the flags are 0x1, so countMask is nonzero, but
        // 0x1 & 0x6 is 0 and the title is neither read nor set.
        long countMask = dirtyFlags & 0x7L;

        if (countMask != 0) {
            // read item.number
            CountField = item != null ? item.getNumber() : null;
            // Registers the current item's number observable in slot 0, or clears the slot when
            // there is no item.
            updateRegistration(0, CountField);

            // read String.valueOf(item.number.get())
            stringValueOfCountFieldGet = java.lang.String.valueOf((CountField) != null ? CountField.get() : 0);

            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.bean
                    itemBean = item.getBean();
                }

                // A null bean leaves the title null, and setText then receives null.
                if (itemBean != null) {
                    // read item.bean.title
                    itemBeanGetTitle = itemBean.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemBeanGetTitle);
        }
        if (countMask != 0) {
            TextViewBindingAdapter.setText(this.countView, stringValueOfCountFieldGet);
        }
    }

}
