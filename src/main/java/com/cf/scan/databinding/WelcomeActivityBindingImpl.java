/*
 * Wires welcome_activity into WelcomeActivityBinding. mapBindings fills a two-slot array: slot 1
 * becomes experienceTextView through the superclass constructor, and the root stays in
 * mboundView0. Nothing is bound, so the dirty flag only records a pending rebind until
 * executeBindings clears it.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class WelcomeActivityBindingImpl extends WelcomeActivityBinding  {

    /**
     * tv_experience_immediately is mapped to slot 1. Slot 0 is the root.
     */
    public static final  android.util.SparseIntArray sViewsWithIds = new  android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_experience_immediately, 1);
    }
    /**
     * Cast to ViewGroup, so the layout's root must be a container; any other root type throws
     * ClassCastException in the constructor.
     */
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public WelcomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root and tv_experience_immediately.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private WelcomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with that id must be a TextView, or this cast fails while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
