/*
 * Declares the abstract data binding for a rules dialog layout, keeping the close image and the
 * content text as fields.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FreeVipPresentDialogRuleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView contentText;

    public FreeVipPresentDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView freeVipImgClose, ImageView freeVipRuleImgHeader, TextView freeVipRuleTvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = freeVipImgClose;
        // The header image is accepted but not stored, so callers reach it only through the root
        // view.
        this.contentText = freeVipRuleTvContent;
    }
}
