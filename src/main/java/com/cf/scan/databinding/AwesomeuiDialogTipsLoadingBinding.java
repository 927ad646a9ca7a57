/*
 * Same empty ViewBinding shape: it has no fields, and getRoot returns null rather than a view.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AwesomeuiDialogTipsLoadingBinding implements ViewBinding {


    @Override
    @NonNull
    public View getRoot() {
        
        return null;
    }

}
