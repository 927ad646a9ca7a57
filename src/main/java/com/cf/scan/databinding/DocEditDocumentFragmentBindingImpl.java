/*
 * Binds a DocumentViewModel to the document-edit screen by recording which inputs changed in the
 * bit set mDirtyFlags and pushing only the affected values to the views in executeBindings. The
 * constructor maps the inflated views into a 23-slot array, clears their binding tags and calls
 * invalidateAll for the first pass. Four LiveData values are observed: the display list,
 * selectable, selected text and OCR-finished. When one of them changes, onFieldChange sets that
 * value's bit. setViewModel sets bit 4 and requests a rebind. Every read and write of mDirtyFlags
 * happens under the instance lock, so the binding pass can take and clear the bits in one atomic
 * step.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel;

import java.util.ArrayList;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import infoc.report.InfocUtils;

public class DocEditDocumentFragmentBindingImpl extends DocEditDocumentFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 10 to 22 of the bindings array. Slots 0 to 9 are filled by
        // mapBindings from the views' own binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cmcm.notemaster.R.id.back_container, 10);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.archive_file_name, 11);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.dash_line, 12);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.doc_select_all_txt, 13);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.doc_recyclerview, 14);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.puzzle_entrance_tips, 15);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.line, 16);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_save_to_album, 17);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_pdf_preview, 18);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_share, 19);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.puzzle_entrance, 20);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_txt_recognize, 21);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_txt_ocr_result, 22);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cf.scan.common.ui.widget.AlphaRelativeLayout mboundView1;
    @NonNull
    public final com.cf.scan.common.ui.widget.AlphaRelativeLayout mboundView2;
    @NonNull
    public final com.cf.scan.common.ui.widget.AlphaRelativeLayout mboundView3;

    public DocEditDocumentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, which covers slots 0 to 22. It must stay larger
        // than the highest index in sViewsWithIds or the constructor's array reads fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private DocEditDocumentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sets aside local observer slots 0 to 3, matching the updateLiveDataRegistration
        // calls in executeBindings. The slot indices here must match the positions mapBindings
        // filled, for example bottomBarLayout at 4 and imgTopRight at 1.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags no longer
        // point at binding slots.
        this.bottomBarLayout.setTag(null);
        this.hintTextView.setTag(null);
        this.imgSortToggle.setTag(null);
        this.imgTopRight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[7];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[8];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[9];
        this.mboundView3.setTag(null);
        this.tvMenuLeft.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root so that a later lookup of the binding for this root view finds this
        // instance.
        setRootTag(root);
        // Forces the first full binding. Without this call, the views would show no model values
        // until some input changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any bits pending before this call are replaced.
                // Bit 5 alone still passes every mask in executeBindings, because each mask
                // includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // Only schedules the binding pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-binding bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled, and it goes to setViewModel. Any other id returns false,
        // so the caller can tell the variable does not belong to this binding.
        if (11 == variableId) {
            setViewModel((com.cf.scan.modules.docedit.viewmodel.DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.scan.modules.docedit.viewmodel.DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing bit 4 (0x10) keeps any LiveData changes that are already pending. Bit 4 is
            // part of every mask, so a new model refreshes all views.
            mDirtyFlags |= 0x10L;
        }
        // Sends the same id 11 that setVariable accepts, so listeners on this binding see the
        // view-model property change.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot N is the one registered with updateLiveDataRegistration(N, ...). Slot 1 holds
        // getSelectable(), slot 2 getSelectedText(), slot 3 getOcrFinished() and slot 0
        // getDisplayList(), whatever the handler names suggest.
        switch (localFieldId) {
            case 0 :
                return onItemsChanged(fieldId);
            case 1 :
                return onLoadingChanged(fieldId);
            case 2 :
                return onTitleChanged(fieldId);
            case 3 :
                return onToggleChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-value change from the observed LiveData, is acted on. It sets bit 0
     * and returns true, which tells ViewDataBinding to schedule a rebind. Any other id is ignored.
     */
    public final boolean onItemsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2) for slot 1, which executeBindings registers with the selectable LiveData.
     */
    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToggleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentViewModel viewModel = mViewModel;
        ClickCommand<View> viewModelSortToggleClick = null;
        ClickCommand<View> viewModelSelectToggleClick = null;
        boolean viewModelSelectableValue = false;
        boolean viewModelNotSelectable = false;
        boolean viewModelNotSelectableUnboxed = false;
        String viewModelSelectedTextValue = null;
        boolean viewModelOcrFinishedValue = false;
        boolean viewModelOcrNotFinished = false;

        // 0x3f covers bits 0 to 5, so this block runs whenever any input or the initial bind is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x30 means the model was replaced or this is the initial bind. The two click
                // commands are plain getters that are not observed, so they are re-read only in
                // those cases.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    viewModelSortToggleClick = viewModel.getSortToggleClick();
                    viewModelSelectToggleClick = viewModel.getSelectToggleClick();
                }
                // 0x33 covers the display list, selectable, view model and initial bits.
                // selectable is read even when only the list changed, because the title's
                // visibility depends on both values.
                long selectableFlags = dirtyFlags & 0x33L;
                if (selectableFlags != 0) {

                        // read viewModel.selectable
                        LiveData viewModelSelectable = null;
                        if (viewModel != null) {
                            viewModelSelectable = viewModel.getSelectable();
                        }
                    // Registering null drops any earlier observer in slot 1. The LiveData is only
                    // observed once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(1, viewModelSelectable);

                        // safeUnbox turns a null LiveData, or a null value, into false. An unset
                        // selectable therefore counts as not selectable.
                        viewModelSelectableValue = ViewDataBinding.safeUnbox(viewModelSelectable != null ? (Boolean) viewModelSelectable.getValue() : null);
                        viewModelNotSelectable = !viewModelSelectableValue;

                        // 0x80: not selectable, 0x40: selectable (the item list is only read then)
                        if (selectableFlags != 0) {
                            if (viewModelNotSelectable) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // Skipped when only bit 0 is dirty, because a list change alone does not
                        // affect the bottom bar, the hint or mboundView1.
                        if ((dirtyFlags & 0x32L) != 0) {
                                viewModelNotSelectableUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelNotSelectable));
                        }
                }

                if ((dirtyFlags & 0x34L) != 0) {

                        // read viewModel.selectedText
                        LiveData viewModelSelectedText = null;
                        if (viewModel != null) {
                            viewModelSelectedText = viewModel.getSelectedText();
                        }
                    // Slot 2, the selected-text LiveData, is registered again each time the model
                    // or text is dirty. A null model clears the slot.
                    updateLiveDataRegistration(2, viewModelSelectedText);

                        if (viewModelSelectedText != null) {
                            viewModelSelectedTextValue = (String) viewModelSelectedText.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // read viewModel.ocrFinished
                        LiveData viewModelOcrFinished = null;
                        if (viewModel != null) {
                            viewModelOcrFinished = viewModel.getOcrFinished();
                        }
                    updateLiveDataRegistration(3, viewModelOcrFinished);

                        // A null ocrFinished LiveData counts as not finished. mboundView2 and
                        // mboundView3 then always receive opposite values.
                        viewModelOcrFinishedValue = ViewDataBinding.safeUnbox(viewModelOcrFinished != null ? (Boolean) viewModelOcrFinished.getValue() : null);
                        viewModelOcrNotFinished = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelOcrFinishedValue));
                }
        }
        // Stays false unless the display list is read below or the screen is not selectable. It
        // decides what is passed for tvTitle.
        boolean viewModelItemsEmptyOrNotSelectable = false;
        // Bit 6 (0x40) is set only in this pass and only when the screen is selectable. The
        // display list is therefore observed and read only in selectable mode.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.items
                LiveData viewModelItems = null;
                if (viewModel != null) {
                    viewModelItems = viewModel.getDisplayList();
                }
            // If the screen is not selectable, slot 0 is not re-registered in this pass.
            updateLiveDataRegistration(0, viewModelItems);

                ArrayList viewModelItemsValue = null;
                if (viewModelItems != null) {
                    viewModelItemsValue = (ArrayList) viewModelItems.getValue();
                }
                // A null list counts as size 0, so it is treated as empty. For example, a list of
                // 3 items gives false and an empty list gives true.
                viewModelItemsEmptyOrNotSelectable = (viewModelItemsValue != null ? viewModelItemsValue.size() : 0) == 0;
        }
        // This recomputes the mask; 0x33 leaves out the 0x40 and 0x80 bits added above, so the
        // value matches the earlier one.
        long selectableFlags = dirtyFlags & 0x33L;
        if (selectableFlags != 0) {
            if (viewModelNotSelectable) {
                viewModelItemsEmptyOrNotSelectable = true;
            }
        } else {
            // With no selectable-related bit dirty, tvTitle is not updated below, so this value is
            // never used.
            viewModelItemsEmptyOrNotSelectable = false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // bottomBarLayout and mboundView1 receive the not-selectable flag, while hintTextView
            // receives the selectable flag. The hint and the bar therefore always get opposite
            // values.
            InfocUtils.setGone(this.bottomBarLayout, viewModelNotSelectableUnboxed);
            InfocUtils.setGone(this.hintTextView, viewModelSelectableValue);
            InfocUtils.setGone(this.mboundView1, viewModelNotSelectableUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null model passes null commands here, which replaces any earlier click commands on
            // the sort and top-right views.
            InfocUtils.setOnClickCommand(this.imgSortToggle, viewModelSortToggleClick, false);
            InfocUtils.setOnClickCommand(this.imgTopRight, viewModelSelectToggleClick, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            InfocUtils.setGone(this.mboundView2, viewModelOcrFinishedValue);
            InfocUtils.setGone(this.mboundView3, viewModelOcrNotFinished);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // A null model or null text passes null to the title text. The selected text goes to
            // tvMenuLeft only.
            TextViewBindingAdapter.setText(this.tvMenuLeft, viewModelSelectedTextValue);
        }
        if (selectableFlags != 0) {
            // Example: selectable is true and the list has 0 items, so true is passed. Selectable
            // is false, so true is passed whatever the list holds. Selectable is true with 2
            // items, so false is passed.
            InfocUtils.setGone(this.tvTitle, viewModelItemsEmptyOrNotSelectable);
        }
    }
    // bits 0-3: viewModel.items, selectable, selectedText, ocrFinished; bit 4: viewModel; bit 5: initial binding
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
