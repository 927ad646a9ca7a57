/*
 * Holds typed references to the views of the document-edit screen layout, plus the
 * DocumentViewModel that layout binds to. A subclass finds the views and hands them to the
 * constructor in a fixed order, and the constructor stores them in the public final fields.
 * setViewModel is abstract, so the subclass decides how a new model marks bindings dirty and
 * schedules a rebind. inflate is the entry point: it builds the doc_edit_document_fragment layout
 * through ViewDataBinding.inflateInternal and returns the result as this type.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel;

public abstract class DocEditDocumentFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView archiveFileNameView;
    @NonNull
    public final AlphaRelativeLayout backContainer;
    @NonNull
    public final RecyclerView docRecyclerView;
    @NonNull
    public final TextView docSelectAllTxt;
    @NonNull
    public final ConstraintLayout bottomBarLayout;
    @NonNull
    public final TextView hintTextView;
    @NonNull
    public final TextView imgPdfPreview;
    @NonNull
    public final TextView imgSaveToAlbum;
    @NonNull
    public final TextView imgShare;
    @NonNull
    public final ImageView imgSortToggle;
    @NonNull
    public final TextView imgTxtOcrResult;
    @NonNull
    public final TextView imgTxtRecognize;
    @NonNull
    public final ImageView imgTopRight;
    @NonNull
    public final AlphaRelativeLayout puzzleEntrance;
    @NonNull
    public final FrameLayout puzzleEntranceTips;
    @NonNull
    public final TextView tvMenuLeft;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    public DocumentViewModel mViewModel;

    public DocEditDocumentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView archiveFileNameView
        , AlphaRelativeLayout backContainer
        , View dashLine
        , RecyclerView docRecyclerView
        , TextView docSelectAllTxt
        , ConstraintLayout bottomBarLayout
        , TextView hintTextView
        , TextView imgPdfPreview
        , TextView imgSaveToAlbum
        , TextView imgShare
        , ImageView imgSortToggle
        , TextView imgTxtOcrResult
        , TextView imgTxtRecognize
        , ImageView imgTopRight
        , View line
        , AlphaRelativeLayout puzzleEntrance
        , FrameLayout puzzleEntranceTips
        , TextView tvMenuLeft
        , TextView tvTitle
    ) {
        // The third argument tells ViewDataBinding how many observable slots the subclass will
        // register. DocEditDocumentFragmentBindingImpl passes 4 here, one slot for each LiveData
        // it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveFileNameView = archiveFileNameView;
        this.backContainer = backContainer;
        this.docRecyclerView = docRecyclerView;
        this.docSelectAllTxt = docSelectAllTxt;
        this.bottomBarLayout = bottomBarLayout;
        this.hintTextView = hintTextView;
        this.imgPdfPreview = imgPdfPreview;
        this.imgSaveToAlbum = imgSaveToAlbum;
        this.imgShare = imgShare;
        this.imgSortToggle = imgSortToggle;
        this.imgTxtOcrResult = imgTxtOcrResult;
        this.imgTxtRecognize = imgTxtRecognize;
        this.imgTopRight = imgTopRight;
        this.puzzleEntrance = puzzleEntrance;
        this.puzzleEntranceTips = puzzleEntranceTips;
        this.tvMenuLeft = tvMenuLeft;
        this.tvTitle = tvTitle;
    }
    /**
     * DocEditDocumentFragmentBindingImpl stores the model, sets its view-model dirty bit, notifies
     * the property change and requests a rebind. Null is accepted, and the views then get default
     * values.
     */
    public abstract void setViewModel(@Nullable com.cf.scan.modules.docedit.viewmodel.DocumentViewModel viewModel);
    @NonNull
    public static DocEditDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The views are inflated with no parent and attachToParent set to false, so the caller
        // must add getRoot() to a container itself. The cast holds only because this layout's
        // binding class is DocEditDocumentFragmentBindingImpl.
        return (DocEditDocumentFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.cmcm.notemaster.R.layout.doc_edit_document_fragment, null, false, DataBindingUtil.getDefaultComponent());
   }

}
