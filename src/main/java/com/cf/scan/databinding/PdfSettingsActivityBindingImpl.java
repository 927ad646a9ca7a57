/*
 * Concrete binding for the pdf settings layout that observes nothing and binds no expressions. It
 * maps a ConstraintLayout root and five id-listed views into six slots and keeps one dirty bit.
 * The constructor clears the root's tag, sets the root tag and invalidates; executeBindings only
 * clears the bit, so hasPendingBindings turns false after a pass.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class PdfSettingsActivityBindingImpl extends PdfSettingsActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.menu_pdf_password, 2);
        sViewsWithIds.put(R.id.menu_pdf_page_index, 3);
        sViewsWithIds.put(R.id.menu_pdf_page_type, 4);
        // The ids take slots 1 to 5 and the root takes slot 0, which is why mapBindings is asked
        // for 6.
        sViewsWithIds.put(R.id.menu_pdf_edge, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdfSettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PdfSettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Slots go out in the order edge, page index, page type,
        // password, title bar, not in slot order.
        super(bindingComponent, root, 0
            , (com.cf.scan.common.ui.widget.SettingMenuItem) bindings[5]
            , (com.cf.scan.common.ui.widget.SettingMenuItem) bindings[3]
            , (com.cf.scan.common.ui.widget.SettingMenuItem) bindings[4]
            , (com.cf.scan.common.ui.widget.SettingMenuItem) bindings[2]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any variable id is reported as set, and the value is not stored anywhere.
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
