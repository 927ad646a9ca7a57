/*
 * Declares the views and bindable inputs of the puzzle_template layout: a thumbnail, a title, and
 * checked and unchecked marks, driven by a selection flag and a PuzzleTemplate item that a
 * subclass binds.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import app.puzzle.template.PuzzleTemplate;

public abstract class PuzzleTemplateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View checkedMark;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View uncheckedMark;
    /**
     * Written by the subclass setters, which also set a dirty bit and request a rebind.
     */
    @Bindable
    public boolean mSelected;
    @Bindable
    public PuzzleTemplate mItem;

    public PuzzleTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail,
            android.widget.TextView title,
            android.view.View checkedMark,
            android.view.View uncheckedMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.title = title;
        this.checkedMark = checkedMark;
        this.uncheckedMark = uncheckedMark;
    }

    /**
     * The cast requires the data binding mapper to return a subclass of this type for
     * puzzle_template.
     */
    @NonNull
    public static PuzzleTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (PuzzleTemplateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.puzzle_template, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
