/*
 * Keeps only the TitleBar of the puzzle activity layout. The constructor also receives the puzzle
 * container FrameLayout and the page-size LinearLayout but does not store them, and no inflate
 * method is declared.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.TitleBar;

public abstract class PuzzleActivityBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    public PuzzleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout puzzleContainer,
                                    LinearLayout puzzlePageSizeContainer, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
