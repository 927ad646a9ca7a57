/*
 * Maps the file controller layout into six slots, with slot 0 as the root ConstraintLayout and
 * slots 1–5 as the id-tagged controls, and passes slots 1–5 to the abstract binding. Nothing is
 * observed here. The dirty flags only move from the invalidate bit 0x1 back to zero in
 * executeBindings, which writes no view values.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabFileLayoutFileControllerBindingImpl extends TabFileLayoutFileControllerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is the bindings[] index read in the private constructor; for example
        // tabfile_framelayout_delete goes to 5, which is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_framelayout_select, 1);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_textview_select, 2);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_framelayout_rename, 3);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_framelayout_move, 4);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_framelayout_delete, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabFileLayoutFileControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids below. The null argument means this layout embeds
        // no other binding layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TabFileLayoutFileControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[5]
            , (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[4]
            , (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[3]
            , (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is kept in this class because the base class has no field for the root layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit this binding uses. hasPendingBindings stays true until
                // executeBindings resets it.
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
            // Clearing the flags is the whole bind pass, since nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
