/*
 * Declares an abstract data binding for a rules dialog. Its constructor takes the close image,
 * header image and content text but stores none of them, leaving only the root reachable.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FreeVipDialogRuleBinding extends ViewDataBinding {
    public FreeVipDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView freeVipImgClose, ImageView freeVipRuleImgHeader, TextView freeVipRuleTvContent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
