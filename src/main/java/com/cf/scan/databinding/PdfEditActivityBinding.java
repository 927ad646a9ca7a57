/*
 * Abstract binding base for the PDF edit screen. The constructor receives the layout's views from
 * a subclass and stores eleven of them as final fields: title, containers, close button, file
 * name, page list, bubble text and sticker view. It also holds a bindable PdfEditVM with an
 * abstract setter and a plain getter.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.modules.pdf.edit.view.StickerView;
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM;

public abstract class PdfEditActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AlphaRelativeLayout backContainer;

    @NonNull
    public final AlphaRelativeLayout saveContainer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView fileNameText;

    @NonNull
    public final RecyclerView pageRecyclerView;

    @NonNull
    public final TextView bubbleText;

    /**
     * Custom view type from the edit module, held so callers can reach it without a lookup.
     */
    @NonNull
    public final StickerView stickerView;

    @NonNull
    public final AlphaRelativeLayout toolbarContainer;

    @NonNull
    public final AlphaRelativeLayout bottomContainer;

    @NonNull
    public final AlphaRelativeLayout actionContainer;

    /**
     * Set by the subclass's setViewModel. A direct assignment triggers no rebind.
     */
    @Bindable
    public PdfEditVM mViewModel;

    /**
     * Parameters arrive in the order the subclass passes them. The local field count sizes how
     * many observables the base can track.
     */
    public PdfEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, AlphaRelativeLayout backContainer, AlphaRelativeLayout saveContainer, View viewClickHelper, ImageView closeButton, View viewClickHelper2, TextView fileNameText, RecyclerView pageRecyclerView, TextView bubbleText, StickerView stickerView, TextView shareLine, TextView emailLine, TextView pdfIcon, AlphaRelativeLayout toolbarContainer, AlphaRelativeLayout bottomContainer, AlphaRelativeLayout actionContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backContainer = backContainer;
        this.saveContainer = saveContainer;
        this.closeButton = closeButton;
        this.fileNameText = fileNameText;
        this.pageRecyclerView = pageRecyclerView;
        this.bubbleText = bubbleText;
        this.stickerView = stickerView;
        this.toolbarContainer = toolbarContainer;
        this.bottomContainer = bottomContainer;
        this.actionContainer = actionContainer;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable PdfEditVM viewModel);

    @androidx.annotation.Nullable
    public PdfEditVM getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

}
