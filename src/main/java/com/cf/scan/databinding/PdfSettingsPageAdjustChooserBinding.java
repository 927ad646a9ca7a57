/*
 * Implements ViewBinding with no fields; getRoot returns null, so no root view comes from it.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PdfSettingsPageAdjustChooserBinding implements ViewBinding {
    @NonNull

    @Override
    public View getRoot() {
        return null;
    }
}
