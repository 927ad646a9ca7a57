/*
 * Binds a ToolItemViewModel to an item made of an icon, a label and a clickable root layout.
 * setItemVm sets flag 0x1 and requests a rebind. executeBindings reads the click handler and the
 * data's title and icon, then sets the image resource, the label text and the root's click
 * command. Nothing is observed, so changes inside the model show only after another setItemVm or
 * invalidateAll.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

import app.tool.item.ToolItemViewModel;
import app.tool.model.ToolType;
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class TabToolItemChildBindingImpl extends TabToolItemChildBinding {

    @NonNull
    public final AlphaRelativeLayout mboundView0;

    public TabToolItemChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; the casts below read slot 0 as the root layout, slot 1 as the icon
        // and slot 2 as the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private TabToolItemChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (AlphaRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 falls inside the 0x3 mask checked in executeBindings, so an
                // invalidation alone rebinds every view.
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
        // 14 is the only variable id accepted; for any other id nothing is stored and false is
        // returned.
        if (14 == variableId) {
            setItemVm((ToolItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemVm(@Nullable ToolItemViewModel ItemVm) {
        this.itemVm = ItemVm;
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
        // Taking and clearing the flags under the lock keeps a concurrent setItemVm from being
        // lost; it schedules another pass instead.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickCommand<View> itemVmClickHandler = null;
        String itemVmDataTitle = null;
        int itemVmDataIcon = 0;
        ToolType itemVmData = null;
        ToolItemViewModel itemVm = this.itemVm;

        if ((dirtyFlags & 0x3L) != 0) {



                if (itemVm != null) {
                    // read itemVm.clickHandler
                    itemVmClickHandler = itemVm.getClickHandler();
                    // read itemVm.data
                    itemVmData = itemVm.getData();
                }


                if (itemVmData != null) {
                    // read itemVm.data.title
                    itemVmDataTitle = itemVmData.getTitle();
                    // read itemVm.data.icon
                    itemVmDataIcon = itemVmData.getIcon();
                }
        }
        // With a null itemVm or null data, the icon resource stays 0, the label text is null and
        // the click handler is null, and a rebind pushes these empty values onto all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView iconView = this.iconView;
            iconView.setImageResource(itemVmDataIcon);
            TextViewBindingAdapter.setText(this.labelText, itemVmDataTitle);
            ViewAdapter.onClickCommand(this.mboundView0, itemVmClickHandler, false);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVm
        flag 1 (0x2L): null
    flag mapping end*/
}
