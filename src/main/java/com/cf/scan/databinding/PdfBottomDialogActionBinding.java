/*
 * Implements ViewBinding with no view fields, and getRoot returns null instead of an inflated
 * view.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PdfBottomDialogActionBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
