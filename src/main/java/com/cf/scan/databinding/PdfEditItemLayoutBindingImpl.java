/*
 * Renders one PDF edit page item: when pageItem is set or the binding is invalidated,
 * executeBindings reads the text of pageItem's pdfItem and hands it to
 * ImageBindingAdapter.loadImage for the page view. Bit 0x1 marks a new pageItem and 0x2 a full
 * invalidation. No observable fields are registered, so changes inside pageItem reach the view
 * only when setPageItem is called again.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.login.binding.ImageBindingAdapter;
import app.pdf.edit.viewmodel.PdfEditItemViewModel;
import app.pdf.state.StringHolder;
import com.cf.scan.modules.pdf.edit.view.PdfPageView;

public class PdfEditItemLayoutBindingImpl extends PdfEditItemLayoutBinding {
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public PdfEditItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the FrameLayout root and index 1 the page view; no untagged ids
        // are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PdfEditItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (PdfPageView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the generated variable id, here for pageItem; other ids are refused.
        if (14 == variableId) {
            setPageItem((PdfEditItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageItem(@Nullable PdfEditItemViewModel PageItem) {
        this.pageItem = PageItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pageItemPdfItemText = null;
        PdfEditItemViewModel pageItem = this.pageItem;
        StringHolder pageItemPdfItem = null;

        // 0x3 covers a new pageItem or a full pass; a null pageItem or null pdfItem leaves the
        // text null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
            if (pageItem != null) {
                // read pageItem.pdfItem
                pageItemPdfItem = pageItem.getPdfItem();
            }

            if (pageItemPdfItem != null) {
                // read pageItem.pdfItem.text
                pageItemPdfItemText = pageItemPdfItem.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox(Boolean.TRUE) is simply true, passed as loadImage's third argument.
            ImageBindingAdapter.loadImage(this.pageView, pageItemPdfItemText, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
    }
}
