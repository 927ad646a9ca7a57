/*
 * Concrete binding for the certificate content: a NestedScrollView root holding a ViewSwitcher
 * that includes the profile and verify layouts. Like the parent screen, it has no expressions of
 * its own. Each lifecycle call fans out to both included bindings, profile first and then verify,
 * and changes in them are tracked as local fields 1 and 0.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudentCertificateContentBindingImpl extends StudentCertificateContentBinding  {

    /**
     * Four slots: scroll view 0, switcher 1, profile 2, verify 3.
     */
    public static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new  androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    /**
     * No id-only views: each mapped view is either tagged for binding or an include.
     */
    public static final  android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Both includes sit under the switcher in slot 1, so their roots become its children;
        // their bindings land in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"student_certificate_profile", "student_certificate_verify"},
            new int[] {2, 3},
            new int[] {com.cmcm.notemaster.R.layout.student_certificate_profile, com.cmcm.notemaster.R.layout.student_certificate_verify});
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public StudentCertificateContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StudentCertificateContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: verify at 0 and profile at 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ViewSwitcher) bindings[1]
            , (com.cf.scan.databinding.StudentCertificateProfileBinding) bindings[2]
            , (com.cf.scan.databinding.StudentCertificateVerifyBinding) bindings[3]
            );
        // The switcher and the scroll view both carry binding tags from mapBindings, and both are
        // cleared here.
        this.viewSwitcher.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all flag. Both included bindings are invalidated too, so the
                // first pass binds all three.
                mDirtyFlags = 0x4L;
        }
        profile.invalidateAll();
        verify.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags; pending work in either child makes the whole
        // tree pending.
        if (profile.hasPendingBindings()) {
            return true;
        }
        if (verify.hasPendingBindings()) {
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
        profile.setLifecycleOwner(lifecycleOwner);
        verify.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids run opposite to the slots: 0 is verify, 1 is profile.
        switch (localFieldId) {
            case 0 :
                return onChangeVerify(fieldId);
            case 1 :
                return onChangeProfile(fieldId);
        }
        return false;
    }
    public final boolean onChangeVerify(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run; each child then runs its own bind
            // pass through executeBindingsOn, profile before verify.
            mDirtyFlags = 0;
        }
        executeBindingsOn(profile);
        executeBindingsOn(verify);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): verify
        flag 1 (0x2L): profile
        flag 2 (0x4L): null
    flag mapping end*/
}
