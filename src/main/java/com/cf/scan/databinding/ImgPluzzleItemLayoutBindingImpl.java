/*
 * Concrete binding that shows an item's image in a PdfPageView. setItemModel stores the
 * PdfEditItemViewModel and marks flag 0; executeBindings then reads itemModel.pdfItem.text and
 * passes it to ImageBindingAdapter.loadImage. pdfItem is read once per pass and is not observed.
 * Later changes inside the item model therefore reach the view only after setItemModel or
 * invalidateAll.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.login.binding.ImageBindingAdapter;
import app.pdf.state.StringHolder;
import app.pdf.edit.viewmodel.PdfEditItemViewModel;

public class ImgPluzzleItemLayoutBindingImpl extends ImgPluzzleItemLayoutBinding  {

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ImgPluzzleItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root at 0 and the PdfPageView at 1; with no id table, the PdfPageView is
        // found by its binding tag, which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ImgPluzzleItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cf.scan.modules.pdf.edit.view.PdfPageView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pdfPageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (14 == variableId) {
            // The cast fails with ClassCastException for a value that is not a
            // PdfEditItemViewModel; null passes through and clears the model.
            setItemModel((PdfEditItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable PdfEditItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 is the bindable id of the item model, reported to callbacks registered on this
        // binding before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfEditItemViewModel itemModel = mItemModel;
        java.lang.String itemModelPdfItemText = null;
        StringHolder itemModelPdfItem = null;

        // 0x3 is the model (flag 0) or a full invalidate (flag 1); either one reloads the image.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemModel != null) {
                    // read itemModel.pdfItem
                    itemModelPdfItem = itemModel.getPdfItem();
                }


                // A null model or a null pdfItem leaves the text null, and loadImage is still
                // called with null in the next step.
                if (itemModelPdfItem != null) {
                    // read itemModel.pdfItem.text
                    itemModelPdfItemText = itemModelPdfItem.getText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.pdfPageView, itemModelPdfItemText, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
