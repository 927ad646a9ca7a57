/*
 * Two-way binding between an OcrViewModel's currentText LiveData and a single edit text. Changes
 * to the LiveData and replacement of the model set dirty bits, and executeBindings re-reads the
 * text and pushes it into the view. textChangeListener copies user edits back into the LiveData.
 * The pattern matches the fragment binding but with one observable slot.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;

public class OcrResultFullScreenFragmentBindingImpl extends OcrResultFullScreenFragmentBinding {

    // views
    @NonNull
    public final AppCompatEditText contentEditText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 currentText, 0x2 view model replaced, 0x4 full refresh. It starts at -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    public long dirtyFlags = -1L;
    //region 消息更新回调

    //从viewModel.currentText改变
    public final boolean onTextChanged(int localField) {
        // Only field id 0 counts as a change. Any other id returns false and causes no rebind.
        if (localField != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    //设置给viewModel赋值回调
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //EditText获取文本更新viewModel
            String textString = TextViewBindingAdapter.getTextString(contentEditText);
            OcrViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> mutableLiveData = viewModel.getCurrentText();
                if (mutableLiveData!=null) {
                    mutableLiveData.setValue(textString);
                }
            }
        }
    };
    //endregion

    public OcrResultFullScreenFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and edit text, and no id map, because both views are found through
        // layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private OcrResultFullScreenFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which is currentText.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEditText = (AppCompatEditText) bindings[1];
        this.contentEditText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone triggers both the text update (mask 0x7) and the watcher install (mask
            // 0x4).
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 13 is viewModel. Any other id is refused with false.
        if (13 == variableId) {
            setViewModel(((OcrViewModel) variable));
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
            // 0x2 falls inside mask 0x7, so the text is re-read and the observer moves to the new
            // model's LiveData. The watcher stays as it is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTextChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are snapshotted and cleared under the lock so updates that arrive mid-pass
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelTextGetValue = null;
        com.cf.scan.modules.ocr.viewmodel.OcrViewModel viewModel = this.mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;

        // Mask 0x7 accepts any of the three bits, so every pass re-reads the text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentText
                    viewModelText = viewModel.getCurrentText();
                }
                // Passing null when there is no model releases the previous observer in slot 0.
                updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.currentText.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
        }
        // With no model or no value, null is handed to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full refresh. Only the inverse listener is set, and the three
            // text callbacks stay null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
    }

}
