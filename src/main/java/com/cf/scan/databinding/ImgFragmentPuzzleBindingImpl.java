/*
 * Binds an ImgPuzzleVM to a puzzle-preview layout: the view model's items, item binding and
 * adapter drive a ZoomRecyclerView, and its watermark text picks the label of rightButton.
 * setViewModel and the two observed fields (watermark text in slot 0, item list in slot 1) set
 * bits in mDirtyFlags and request a rebind. executeBindings then snapshots the bits and refreshes
 * only the views whose inputs changed. Each pass re-registers the observed fields, so replacing
 * the view model moves observation to the new model's fields.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;
import com.cf.scan.modules.garririo.preview.adaper.ImgPuzzleAdapter;
import com.cmcm.notemaster.R;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

public class ImgFragmentPuzzleBindingImpl extends ImgFragmentPuzzleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views looked up by id are listed; slots 1 and 2 are left out because those views
        // are found through their binding tags instead.
        sViewsWithIds.put(R.id.titleBar, 3);
        sViewsWithIds.put(R.id.img_llayout_opt, 4);
        sViewsWithIds.put(R.id.img_txt_edit, 5);
        sViewsWithIds.put(R.id.img_txt_recognize_root, 6);
        sViewsWithIds.put(R.id.img_txt_recognize, 7);
        sViewsWithIds.put(R.id.img_txt_save, 8);
        sViewsWithIds.put(R.id.save_text, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewRoot;

    public ImgFragmentPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ImgFragmentPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 gives ViewDataBinding two observation slots, used by updateRegistration(0, ...) and
        // updateRegistration(1, ...) in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (com.cf.scan.modules.garririo.edit.view.zoom.ZoomRecyclerView) bindings[1]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[2]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[6]
            , (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[3]
            );
        // Clears the binding tags on the expression-bound views and the root once mapping has
        // found them.
        this.zoomRecyclerView.setTag(null);
        this.rightButton.setTag(null);
        this.viewRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.viewRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate flag (flag 3); it is the only bit that makes
                // executeBindings install the layout manager.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 triggers both expression groups in executeBindings, since masks 0xe and 0xd
            // each include 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0 is the watermark field and 1
        // the item list; the casts are not used further.
        switch (localFieldId) {
            case 0 :
                androidx.databinding.ObservableField<java.lang.String> viewModelWatermarkText = (androidx.databinding.ObservableField<java.lang.String>) object;
                return onChangeWatermarkText(fieldId);
            case 1 :
                androidx.databinding.ObservableArrayList viewModelAdapterList = (androidx.databinding.ObservableArrayList) object;
                return onChangeAdapterList(fieldId);
        }
        return false;
    }
    // fieldId 0 stands for a change of the whole observable
    public final boolean onChangeWatermarkText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, after marking flag 1; ViewDataBinding then requests a
     * rebind, so a list change refreshes only the RecyclerView group.
     */
    public final boolean onChangeAdapterList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWatermarkTextGet = null;
        com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleVM viewModel = mViewModel;
        java.lang.String tvPreviewAndroidStringGarriRioPreviewSaveRemoveWatermarkTvPreviewAndroidStringGarriRioPreviewSaveAddWatermark = null;
        androidx.databinding.ObservableArrayList viewModelAdapterList = null;
        ItemBinding viewModelItemBinding = null;
        com.cf.scan.modules.garririo.preview.adaper.ImgPuzzleAdapter viewModelAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWatermarkText = null;
        boolean viewModelWatermarkTextIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is flags 1 to 3: the list changed, the view model was replaced, or everything
            // was invalidated; a watermark change alone (0x1) skips this group.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.adapter, created lazily
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.items
                    viewModelAdapterList = viewModel.getItems();
                }
                // Called even when viewModel is null: with a null list the slot stops observing,
                // so a list from a previous view model no longer triggers rebinds.
                updateRegistration(1, viewModelAdapterList);
            }

            // 0xd is flags 0, 2 and 3, so the label is recomputed when the watermark text, the
            // view model or the whole binding changes.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.watermarkText
                    viewModelWatermarkText = viewModel.getWatermarkText();
                }
                updateRegistration(0, viewModelWatermarkText);

                if (viewModelWatermarkText != null) {
                    // read viewModel.watermarkText.get()
                    viewModelWatermarkTextGet = viewModelWatermarkText.get();
                }

                // read TextUtils.isEmpty(viewModel.watermarkText.get())
                viewModelWatermarkTextIsEmpty = android.text.TextUtils.isEmpty(viewModelWatermarkTextGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelWatermarkTextIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Example: a null or empty watermark text yields the add-watermark string, while a
                // text such as "Draft" yields the remove-watermark string, both read from
                // rightButton's resources.
                tvPreviewAndroidStringGarriRioPreviewSaveRemoveWatermarkTvPreviewAndroidStringGarriRioPreviewSaveAddWatermark = ((viewModelWatermarkTextIsEmpty) ? (rightButton.getResources().getString(R.string.img_processing_add_watermark)) : (rightButton.getResources().getString(R.string.img_processing_remove_watermark)));
            }
        }

        // Runs only on a full invalidation, such as the one the constructor triggers, so replacing
        // the view model keeps the existing WrapContentLinearLayoutManager.
        if ((dirtyFlags & 0x8L) != 0) {
            com.cf.scan.modules.garririo.edit.view.zoom.ZoomRecyclerView recyclerview = this.zoomRecyclerView;
            Context context = recyclerview.getContext();
            recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(context));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives nulls for item binding, list and adapter when the view model is null; the
            // last two arguments are always null here.
            RecyclerBindingAdapter.bindRecyclerView(this.zoomRecyclerView, viewModelItemBinding, viewModelAdapterList, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When viewModel is null the text counts as empty, so the add-watermark label is
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, tvPreviewAndroidStringGarriRioPreviewSaveRemoveWatermarkTvPreviewAndroidStringGarriRioPreviewSaveAddWatermark);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.watermarkText
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): watermark text not empty
        flag 5 (0x20L): watermark text empty
    flag mapping end*/
}
