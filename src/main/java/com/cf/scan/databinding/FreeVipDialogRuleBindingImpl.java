/*
 * Supplies the concrete rules dialog binding, which maps the layout's views but carries no
 * variables, so there is nothing to copy into the views. invalidateAll sets the one flag and
 * requests a rebind, and executeBindings only clears it. hasPendingBindings therefore becomes
 * false after the first pass.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

public class FreeVipDialogRuleBindingImpl extends FreeVipDialogRuleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_vip_rule_img_header, 1);
        sViewsWithIds.put(R.id.free_vip_rule_tv_content, 2);
        // Header, content and close views are found by id into slots 1 to 3. Slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.free_vip_img_close, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FreeVipDialogRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are requested: the root and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FreeVipDialogRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as the close image, slot 1 as the header and slot 2 as the content,
        // matching the id table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 so a first pass runs, and that pass only clears it.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
