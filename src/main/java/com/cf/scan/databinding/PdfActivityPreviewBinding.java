/*
 * Abstract binding base for the PDF preview screen that forwards only the component, root and
 * local field count to ViewDataBinding.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

public abstract class PdfActivityPreviewBinding extends ViewDataBinding {

    /**
     * The six views arrive in the order the subclass reads them from its bindings array.
     */
    public PdfActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AlphaRelativeLayout backContainer, AlphaRelativeLayout shareButton, AlphaImageView convertToWordButton, TextView fileNameText, RecyclerView pdfPreviewRoot, TextView bubbleText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
