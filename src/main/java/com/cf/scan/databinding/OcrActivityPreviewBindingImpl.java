/*
 * Concrete binding that sets the text of one TextView, mboundView1, from OcrPreviewVM's loading
 * ObservableBoolean, choosing between a recognize-result string and an edit-recognize string.
 * Dirty bit 0x1 comes from loading notifications, 0x2 from setViewModel, and 0x4 from
 * invalidateAll. Setters only flip bits and request a rebind, and executeBindings consumes all
 * pending bits in one pass. The remaining views are plain references resolved once in the
 * constructor.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.modules.garririo.ocrpreview.viewmodel.OcrPreviewVM;
import com.cmcm.notemaster.R;

public class OcrActivityPreviewBindingImpl extends OcrActivityPreviewBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 2 through 8. Slot 0, the root LinearLayout, and slot 1, the bound
        // TextView, are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.img_viewpager, 3);
        sViewsWithIds.put(R.id.ocr_txt_edit, 4);
        sViewsWithIds.put(R.id.ocr_txt_rotation, 5);
        sViewsWithIds.put(R.id.tv_save_to_album, 6);
        sViewsWithIds.put(R.id.tv_pdf_preview, 7);
        sViewsWithIds.put(R.id.ocr_txt_recognize, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public OcrActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, the bound text view and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private OcrActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives loading registration slot 0. Each cast index must agree
        // with the id map; for example, slot 3 is img_viewpager.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no field in the parent class, so executeBindings reaches it only through
        // this reference.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass after construction sets the text
                // even when no view model has been set.
                mDirtyFlags = 0x4L;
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
        // 14 matches the id notified in setViewModel. Any other id is reported as not handled.
        if (14 == variableId) {
            setViewModel((OcrPreviewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OcrPreviewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 flags a new model reference. notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, loading, is registered, so other slots return false.
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        // fieldId 0 is the only change id that marks the text dirty and requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a concurrent change is not lost: it
        // raises new bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        com.cf.scan.modules.garririo.ocrpreview.viewmodel.OcrPreviewVM viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetRecognizeResultEditRecognize = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // With no model, loading stays null, the registration in slot 0 is cleared,
                    // and the text falls back to the false branch.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registering on each pass swaps the listener to the current model's
                    // loading field, so an old model no longer triggers rebinds.
                    updateRegistration(0, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.get()) ? @androidx.annotation.StringRes int/R.string.doc_recognize_result : @androidx.annotation.StringRes int/R.string.doc_edit_recognize
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetRecognizeResultEditRecognize = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGet)) ? mboundView1.getResources().getString(R.string.doc_recognize_result) : mboundView1.getResources().getString(R.string.doc_edit_recognize));
        }
        // Example: loading true sets doc_recognize_result; false, or no model, sets
        // doc_edit_recognize. The strings are read through mboundView1's resources.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetRecognizeResultEditRecognize);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
