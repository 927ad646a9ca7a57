/*
 * Abstract data-binding base for the slide navigation row. The arrow and directory-name views are
 * accepted by the constructor but not kept as fields.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SlideNavigateItemBinding extends ViewDataBinding {
    public SlideNavigateItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgArrow
        , android.widget.TextView txtDirName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
