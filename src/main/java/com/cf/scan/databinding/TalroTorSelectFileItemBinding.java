/*
 * Holds the typed row views of the file-selection list item and the SelectFileItemVM bound to the
 * row. The constructor receives the views in a fixed order from TalroTorSelectFileItemBindingImpl
 * and stores the checkbox, icon, name and info views in public final fields.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.talrotor.selectdoc.SelectFileItemVM;

public abstract class TalroTorSelectFileItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView fileIconView;
    @NonNull
    public final TextView fileInfoView;
    @NonNull
    public final TextView fileNameView;
    /**
     * Set through TalroTorSelectFileItemBindingImpl.setViewModel. The reverse checkbox listener
     * also reads it and skips the write-back while it is null.
     */
    @Bindable
    public SelectFileItemVM mViewModel;

    public TalroTorSelectFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , View itemDivider
        , ImageView fileIconView
        , TextView fileNameView
        , TextView fileInfoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.fileIconView = fileIconView;
        this.fileNameView = fileNameView;
        this.fileInfoView = fileInfoView;
    }
}
