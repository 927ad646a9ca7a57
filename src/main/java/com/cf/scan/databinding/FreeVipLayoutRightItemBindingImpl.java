/*
 * Concrete binding for the icon, title and subtitle item layout. It maps the views by id and has
 * no variables. Its bind pass writes nothing and only clears the single dirty flag set by
 * invalidateAll.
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

public class FreeVipLayoutRightItemBindingImpl extends FreeVipLayoutRightItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_vip_right_iv_icon, 1);
        sViewsWithIds.put(R.id.free_vip_right_tv_title, 2);
        // Icon, title and subtitle ids fill slots 1, 2 and 3. Slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.free_vip_right_tv_subtitle, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FreeVipLayoutRightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FreeVipLayoutRightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is icon, subtitle, title, so slot 3 goes to subtitleText and slot 2
        // to titleText, matching the id table above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x1 is set here and cleared by the first executeBindings, which ends the pending
        // bindings.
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
        // Clears the flags under the lock. No view is touched because no value is bound.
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
