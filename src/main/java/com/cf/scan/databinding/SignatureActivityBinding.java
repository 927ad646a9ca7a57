package com.cf.scan.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.garririo.edit.view.PicEditView;

/**
 * View binding over a ConstraintLayout root. It holds a title bar, a PicEditView, and title and
 * footer texts, all fixed at construction.
 */
public final class SignatureActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView footerText;

    @NonNull

    public final PicEditView picEditView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Callers must pass views in this parameter order. The types alone do not catch a swapped
     * titleText and footerText.
     */
    public SignatureActivityBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout controlLayout,
                                     @NonNull TextView titleText, @NonNull PicEditView picEditView,
                                     @NonNull TextView footerText, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.picEditView = picEditView;
        this.footerText = footerText;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
