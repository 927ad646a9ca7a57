/*
 * Binds a layout that has no variables. Its root ConstraintLayout, a TitleBar and a FrameLayout
 * are located through the id map and handed to the base class. Since nothing is bound,
 * executeBindings only clears the dirty flag that invalidateAll sets. hasPendingBindings reports
 * whether such a pass is still due.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

public class TranslateActivityBindingImpl extends TranslateActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps the title bar to slot 1 and the container to slot 2, matching the casts in the
        // private constructor; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.translate_title_bar, 1);
        sViewsWithIds.put(R.id.translate_container, 2);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    public TranslateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TranslateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (TitleBar) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because this binding has no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
