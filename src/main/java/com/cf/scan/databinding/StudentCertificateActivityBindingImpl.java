/*
 * Concrete binding for the student certificate screen, whose CoordinatorLayout root includes the
 * student_certificate_content layout. The root's own views carry no expressions. Its work is to
 * keep the included content binding in step: invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to content. A change in content is tracked as local field 0.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class StudentCertificateActivityBindingImpl extends StudentCertificateActivityBinding  {

    /**
     * Seven slots in all: the root 0, the included content 1, and the id-only views 2 to 6.
     */
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    public static final  android.util.SparseIntArray sViewsWithIds = new  android.util.SparseIntArray();
    static {
        // The include sits under the view in slot 0, the root, and its binding is stored in slot
        // 1, built from the student_certificate_content layout.
        sIncludes.setIncludes(0, 
            new String[] {"student_certificate_content"},
            new int[] {1},
            new int[] {com.cmcm.notemaster.R.layout.student_certificate_content});
        // The id-only slots must match the casts in the private constructor: app bar 2, toolbar
        // layout 3, toolbar 4, rules button 5, certify-now button 6.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.button_rules, 5);
        sViewsWithIds.put(R.id.button_certificate_now, 6);
    }
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public StudentCertificateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StudentCertificateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the content binding, observed as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.cf.scan.databinding.StudentCertificateContentBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. The content is invalidated as well, since this
                // binding has no expressions of its own.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included content also counts, so a caller waiting on this binding
        // waits for both.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included content observes lifecycle-aware data with the same owner as
        // this screen.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent(fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(int fieldId) {
        // Only a whole-object change (fieldId 0) sets flag 0x1; executeBindings does not read it,
        // but it makes the binding pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the content's bind pass inside this one, after this binding's flags are cleared.
        executeBindingsOn(content);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
