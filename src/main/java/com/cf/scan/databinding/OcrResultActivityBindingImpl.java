/*
 * Concrete binding that passes BindingAdapters.setGone opposite flags for ocrTitleText and
 * ocrHeaderText, based on OcrViewModel's loading MutableLiveData. Dirty bits are 0x1 for a loading
 * change, 0x2 for a new model and 0x4 for invalidateAll. Setters only mark bits and request a
 * rebind. executeBindings then reads the current value and registers the LiveData in slot 0. The
 * other views are resolved once by id in the constructor.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;
import com.cmcm.notemaster.R;

import lib.view.binding.adapter.common.BindingAdapters;

public class OcrResultActivityBindingImpl extends OcrResultActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 3 through 11. Slots 0 to 2, the root, ocrTitleText and ocrHeaderText, are
        // located through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ocr_result_title_bar, 3);
        sViewsWithIds.put(R.id.auto_setting, 4);
        sViewsWithIds.put(R.id.ocr_result_container, 5);
        sViewsWithIds.put(R.id.bottom_bar_container, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.img_txt_copy, 8);
        sViewsWithIds.put(R.id.img_txt_translate, 9);
        sViewsWithIds.put(R.id.img_txt_share, 10);
        sViewsWithIds.put(R.id.ocr_export_as_word, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public OcrResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots in total: the root, the two bound text views and the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private OcrResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the loading LiveData. The casts follow the
        // parent's parameter order; for example, bindings[1] arrives as ocrEditText and is stored
        // as ocrTitleText.
        super(bindingComponent, root, 1
            , (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[3]
            );
        // Clears the lookup tags on the two bound text views and the root once they have been
        // captured.
        this.ocrTitleText.setTag(null);
        this.ocrHeaderText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass sets both flags even without a
                // model.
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
        // 13 is the id that setViewModel notifies with. Any other id returns false.
        if (13 == variableId) {
            setViewModel((OcrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OcrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model. The actual view update waits until executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the loading LiveData, and no other slot is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        // Only fieldId 0 sets the loading bit and asks for a rebind.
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
        // Taking and clearing the flags under the lock means a LiveData change during evaluation
        // causes another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        com.cf.scan.modules.ocr.viewmodel.OcrViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = false;
        boolean safeUnboxLoading = false;
        boolean notSafeUnboxLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {



                    // Without a model, loading stays null and the registration in slot 0 is
                    // removed.
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // LiveData is only observed while a lifecycle owner is set on the binding.
                    // Without one, loading changes never reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // A null LiveData or a null value unboxes to false. Example: loading true passes
                // true for ocrHeaderText and false for ocrTitleText; a null loading value passes
                // the reverse.
                safeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
                notSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGet);
        }
        // Both calls run whenever any of the three bits is set, so the two views are updated
        // together with opposite flags.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setGone(this.ocrTitleText, notSafeUnboxLoading);
            BindingAdapters.setGone(this.ocrHeaderText, safeUnboxLoading);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
