/*
 * Concrete binding for the slide navigation row, which has no variables and no observable fields.
 * The constructor maps the root and two id-only views, then invalidates. executeBindings only
 * clears the dirty flags, so a rebind changes no view.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class SlideNavigateItemBindingImpl extends SlideNavigateItemBinding  {

    public static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views get binding slots from their id alone: the directory name takes slot 1 and
        // the arrow slot 2, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.txt_dir_name, 1);
        sViewsWithIds.put(R.id.img_arrow, 2);
    }
    @NonNull
    public final android.widget.LinearLayout rootView;

    public SlideNavigateItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root in slot 0 plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SlideNavigateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, since the layout binds no expressions.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, listed as null in the mapping.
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
        // Returns true for every id although nothing is stored, so this binding never reports a
        // variable as unknown.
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
