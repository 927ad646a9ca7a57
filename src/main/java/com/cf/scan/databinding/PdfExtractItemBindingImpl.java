/*
 * Binds one PdfExtractItemViewModel to a grid cell: the thumbnail loads from the item's path, the
 * root layout runs the item's click command, and the checkbox is two-way bound to the item's
 * checked ObservableBoolean. Model to view goes through executeBindings. View to model goes
 * through checkedListener, which writes the box's state back into the same ObservableBoolean. Bit
 * 0x1 marks a change of checked, 0x2 a new item and 0x4 a full invalidation.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.login.binding.ImageBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import app.pdf.extract.adapter.PdfExtractItemViewModel;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class PdfExtractItemBindingImpl extends PdfExtractItemBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView thumbnail;

    // Inverse Binding Event Handlers
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        // Runs when the box is toggled and copies isChecked into item.checked, doing nothing when
        // the item or its checked field is null. ObservableBoolean.set notifies only on a real
        // change, and that notice returns through slot 0 to setChecked, which finds the box
        // already matching, so the round trip stops there.
        @Override
        public void onChange() {
            // Inverse of item.checked
            boolean checkBoxChecked = checkBox.isChecked();
            // item
            PdfExtractItemViewModel item = PdfExtractItemBindingImpl.this.item;
            // item.checked != null
            boolean checked3 = false;
            // item.checked
            ObservableBoolean checked1 = null;

            checked3 = (item != null);
            if (checked3) {
                checked1 = item.getChecked();

                // item.checked != null
                checked3 = (checked1 != null);
                if (checked3) {
                    checked1.set(checkBoxChecked);
                }
            }
        }
    };

    public long dirtyFlags = -1L;

    public PdfExtractItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the RelativeLayout root, 1 the thumbnail and 2 the checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PdfExtractItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for item.checked.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[2]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the generated variable id, here for item; other ids are refused.
        if (14 == variableId) {
            setItem((PdfExtractItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PdfExtractItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // 0x2 falls within masks 0x7 and 0x6, so a new item refreshes the checkbox, click
            // command and thumbnail but not the listener setup.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemChecked(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemPath = null;
        boolean itemCheckedGet = false;
        ClickCommand<View> itemClickCommand = null;
        PdfExtractItemViewModel item = this.item;
        ObservableBoolean itemChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Click command and path are fetched only for a new item or a full pass; a
            // checked-only change (bit 0x1) leaves them null here, and their block below uses the
            // same 0x6 mask, so they are not applied on that pass.
            if ((dirtyFlags & 0x6L) != 0 && item != null) {
                // read item.clickCommand
                itemClickCommand = item.getClickCommand();
                // read item.path
                itemPath = item.getPath();
            }
            if (item != null) {
                // read item.checked
                itemChecked = item.getChecked();
            }
            // Registering item.checked in slot 0 makes its set() calls arrive as
            // onChangeItemChecked; a null item passes null and empties the slot.
            updateRegistration(0, itemChecked);

            // A null item or field leaves the box unchecked.
            if (itemChecked != null) {
                // read item.checked.get()
                itemCheckedGet = itemChecked.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, so once after construction; the null
            // OnCheckedChangeListener means only checkedListener is notified of toggles.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item passes a null click command and a null path to these adapters.
            ViewAdapter.bindClickCommand(this.rootLayout, itemClickCommand, false);
            ImageBindingAdapter.loadImage(this.thumbnail, itemPath, false);
        }
    }
}
