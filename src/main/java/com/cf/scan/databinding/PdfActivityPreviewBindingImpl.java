/*
 * Binding for the PDF preview layout that has no variables and no observables. It locates the root
 * and six id views, hands the id views to the base constructor, and its binding pass only clears
 * the dirty flag.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cmcm.notemaster.R;

public class PdfActivityPreviewBindingImpl extends PdfActivityPreviewBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Places the six id views in slots 1 to 6. Slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_container, 1);
        sViewsWithIds.put(R.id.file_name, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.pdf_preview_root, 4);
        sViewsWithIds.put(R.id.txt_bubble, 5);
        sViewsWithIds.put(R.id.convert_to_word, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Only bit 0x1 (full refresh) is used. The field starts at -1 until invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PdfActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PdfActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
                , (AlphaRelativeLayout) bindings[1]
                , (AlphaRelativeLayout) bindings[3]
                , (AlphaImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this, hasPendingBindings stays true until the next executeBindings clears the
            // bit.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass just clears the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
