/*
 * Concrete binding for ocr_fragment_preview_pager. It resolves the ConstraintLayout root and
 * ocr_iv_content into a two-slot array and passes the image view to the parent. With no
 * expressions to evaluate, its dirty flag only records whether the initial empty pass has run.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class OcrFragmentPreviewPagerBindingImpl extends OcrFragmentPreviewPagerBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ocr_iv_content takes slot 1, because slot 0 always holds the root.
        sViewsWithIds.put(R.id.ocr_iv_content, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OcrFragmentPreviewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private OcrFragmentPreviewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are needed, because nothing is observed.
        super(bindingComponent, root, 0
            , (com.cf.scan.modules.garririo.edit.view.RotationImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be recovered from the view. invalidateAll then
        // schedules the single pass that does no binding work.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 keeps hasPendingBindings true until executeBindings clears the flag.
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
        // Stores nothing and reports success for any id, since the parent declares no bindable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there is nothing to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
