/*
 * Declares typed references for the pdf_settings_activity layout: four SettingMenuItem rows for
 * edge, page index, page type and password, plus a TitleBar, each set once in the constructor. The
 * static inflate builds the layout unattached through inflateInternal with the default binding
 * component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.SettingMenuItem;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

public abstract class PdfSettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final SettingMenuItem menuPdfEdge;

    @NonNull
    public final SettingMenuItem menuPdfPageIndex;

    @NonNull
    public final SettingMenuItem menuPdfPageType;

    @NonNull
    public final SettingMenuItem menuPdfPassword;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Four parameters share the SettingMenuItem type, so a swapped order still compiles but binds
     * the wrong rows. The subclass passes slots 5, 3, 4, 2 and 1 in this order.
     */
    public PdfSettingsActivityBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, SettingMenuItem menuPdfEdge,
                                         SettingMenuItem menuPdfPageIndex,
                                         SettingMenuItem menuPdfPageType,
                                         SettingMenuItem menuPdfPassword, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.menuPdfEdge = menuPdfEdge;
        this.menuPdfPageIndex = menuPdfPageIndex;
        this.menuPdfPageType = menuPdfPageType;
        this.menuPdfPassword = menuPdfPassword;
        this.titleBar = titleBar;
    }

    @NonNull
    public static PdfSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<PdfSettingsActivityBinding>inflateInternal(inflater, R.layout.pdf_settings_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
