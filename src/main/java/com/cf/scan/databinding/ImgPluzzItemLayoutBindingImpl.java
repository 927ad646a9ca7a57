/*
 * Concrete binding for the ImgPluzzItemLayoutBinding layout; it finds its PuzzlePreview by id and
 * binds no data. mapBindings returns the root in slot 0 and the puzzle_view id in slot 1. The
 * constructor passes slot 1 to the parent, clears the root's tag, and calls invalidateAll to mark
 * the binding dirty. executeBindings only zeroes the dirty flags.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class ImgPluzzItemLayoutBindingImpl extends ImgPluzzItemLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.puzzle_view, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ImgPluzzItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots for the root and the one id in the table; the null argument means the layout
        // has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ImgPluzzItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cf.scan.modules.garririo.preview.view.PuzzlePreview) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted; the cast still runs, so a value that is not an ImgPuzzleItemVM
        // throws ClassCastException.
        if (14 == variableId) {
            // the variable is accepted, but nothing is bound from it
            com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleItemVM viewModel = (com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleItemVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
