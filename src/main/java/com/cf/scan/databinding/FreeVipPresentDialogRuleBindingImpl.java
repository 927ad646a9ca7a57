/*
 * Concrete binding for the rules dialog layout behind FreeVipPresentDialogRuleBinding. It locates
 * the three views by id and binds no variables, so executeBindings only clears the dirty flag.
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

public class FreeVipPresentDialogRuleBindingImpl extends FreeVipPresentDialogRuleBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_vip_rule_img_header, 1);
        sViewsWithIds.put(R.id.free_vip_rule_tv_content, 2);
        // Header, content and close ids map to slots 1, 2 and 3. Slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.free_vip_img_close, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FreeVipPresentDialogRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests four slots, one for the root and one for each id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FreeVipPresentDialogRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base class, slot 3 becomes closeImage and slot 2 becomes contentText. Slot 1, the
        // header, is passed but not kept there.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules a pass that only clears it.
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
        // With no bound values, the pass only resets the flags, which makes hasPendingBindings
        // false.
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
