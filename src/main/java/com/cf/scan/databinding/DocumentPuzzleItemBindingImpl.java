/*
 * Binds the document_puzzle_item layout, a LinearLayout root around one image, with no variables
 * or observables. The constructor fills a two-slot view array, clears the root's marker tag,
 * stores the binding on the root and schedules one rebind. executeBindings only zeroes the single
 * dirty bit, so the views are never written here.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public class DocumentPuzzleItemBindingImpl extends DocumentPuzzleItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image id is document_capture_img, and it is placed in slot 1. The root LinearLayout
        // is slot 0.
        sViewsWithIds.put(R.id.document_capture_img, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DocumentPuzzleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 for the root and slot 1 for the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DocumentPuzzleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] includes) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) includes[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) includes[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll raises 0x1 and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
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
            // Nothing else is needed because no view reads from a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
