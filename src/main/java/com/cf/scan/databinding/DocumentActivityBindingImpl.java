/*
 * Binds the document_activity layout, which has no variables to apply. The constructor maps the
 * tree into two slots, tags the root and raises a single dirty bit so that a first rebind is
 * scheduled. Because nothing is observed, executeBindings only clears that bit, and
 * hasPendingBindings reports true until that first pass has run.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public class DocumentActivityBindingImpl extends DocumentActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container takes slot 1, and slot 0 is the ConstraintLayout kept below as
        // mboundView0.
        sViewsWithIds.put(R.id.document_container, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DocumentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the lookup array: one slot for the root layout and one for the
        // document container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DocumentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] includes) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) includes[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) includes[0];
        // Clearing the tag removes the marker used to locate this view, and setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. Setting it is enough to keep
                // hasPendingBindings true until executeBindings clears it.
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
            // Zeroing the bits is the whole pass because no view here depends on any variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
