/*
 * Concrete binding for the GarriRioActivityBinding views; it binds no data to them. mapBindings
 * fills a seven-slot array using the static id table, and the constructor casts the slots into the
 * parent's fields. invalidateAll then marks the binding dirty and schedules a rebind.
 * executeBindings only clears the dirty flags, so hasPendingBindings turns false after the first
 * pass.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class GarriRioActivityBindingImpl extends GarriRioActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root
        // layout, so the ids take slots 1 to 6, matching the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.img_viewpager, 2);
        sViewsWithIds.put(R.id.img_edit_mc_view, 3);
        sViewsWithIds.put(R.id.img_edit_filter_recyclerview, 4);
        sViewsWithIds.put(R.id.img_bottom_root, 5);
        sViewsWithIds.put(R.id.fl_disable_click, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public GarriRioActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private GarriRioActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.cf.scan.modules.garririo.edit.view.FilterListView) bindings[4]
            , (com.cf.scan.modules.garririo.edit.view.MicroAdjustView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root; setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing leaves only the invalidate bit; any nonzero value
                // keeps hasPendingBindings true until executeBindings zeroes it.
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
        if (14 == variableId) {
            // the variable is accepted, but nothing is bound from it
            com.cf.scan.modules.garririo.edit.ImgProcessVM viewModel = (com.cf.scan.modules.garririo.edit.ImgProcessVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can request a rebind.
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
