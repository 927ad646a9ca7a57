/*
 * Declares the radio button and title of one select_single_view_item row and the TextItemState it
 * shows; the binding work belongs to a subclass that implements setItem.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import app.ui.select.TextItemState;

public abstract class SelectSingleViewItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.RadioButton radioButton;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    public TextItemState mItem;

    public SelectSingleViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RadioButton radioButton,
            android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.titleText = titleText;
    }
    /**
     * getItem returns mItem, so it reflects this call only where the implementation writes mItem.
     */
    public abstract void setItem(@Nullable TextItemState Item);

    @Nullable
    public TextItemState getItem() {
        return mItem;
    }

    @NonNull
    public static SelectSingleViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Always inflated with no parent and not attached; the caller adds the returned root
        // itself.
        return (SelectSingleViewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_single_view_item,
            null, false, DataBindingUtil.getDefaultComponent());
    }
}
