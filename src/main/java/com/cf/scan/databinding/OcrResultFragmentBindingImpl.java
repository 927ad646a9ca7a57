/*
 * Binds an OcrViewModel to the result fragment's views. The selectIndex and results LiveData feed
 * the page counter text, and currentText is bound both ways to the edit text. Each observed change
 * sets a bit in dirtyFlags through onFieldChange, and requestRebind leads to executeBindings. That
 * method snapshots and clears the bits under the lock, reads only the LiveData those bits cover,
 * and updates the matching views. textChangeListener carries user edits back into currentText, and
 * that change returns as a dirty bit.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;
import com.cmcm.notemaster.R;

import java.util.List;

import app.common.tools.text.TextBuilder;

public class OcrResultFragmentBindingImpl extends OcrResultFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 hold the root, the
        // page count text and the edit text, which the constructor reads directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager_container, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.edit_container, 5);
        sViewsWithIds.put(R.id.header_container, 6);
    }
    // views
    @NonNull
    public final AppCompatEditText contentEditText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView pageCountText;

    /**
     * Pending-update bits: 0x1 selectIndex, 0x2 currentText, 0x4 results, 0x8 view model replaced,
     * 0x10 full refresh. It starts at -1 (every bit set) until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    public long dirtyFlags = -1L;
    //region 消息更新回调

    //从viewModel.selectIndex改变
    public final boolean onPageIndexChanged(int localField) {
        // Any field id other than 0 is ignored and reported as no change, so the base class does
        // not rebind for it.
        if (localField != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    //从viewModel.currentText改变
    public final boolean onTextChanged(int localField) {
        if (localField != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    //从viewModel.results改变
    public final boolean onPagesChanged(int localField) {
        if (localField != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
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

    public OcrResultFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: three views found through layout tags plus the four id views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private OcrResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is selectIndex, 1 is currentText and 2 is results, matching
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (ViewPager) bindings[4]
                , (RelativeLayout) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.pageCountText = (android.widget.TextView) bindings[1];
        this.pageCountText.setTag(null);
        this.contentEditText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.contentEditText.setTag(null);

        // Associates this binding with the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x10 instead of ORing it in. That single bit is enough because every mask in
            // executeBindings (0x1f, 0x1d, 0x1a, 0x10) contains it, so the labels, the text and
            // the watcher are all refreshed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1 before the first invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding uses for viewModel. Any other id returns false so callers know
        // the variable is not part of this layout.
        if (13 == variableId) {
            setViewModel((com.cf.scan.modules.ocr.viewmodel.OcrViewModel) variable);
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
            // 0x8 lies inside both 0x1d and 0x1a, so a new model re-reads all three LiveData and
            // re-registers observers. It does not reattach the text watcher, which needs 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onPageIndexChanged(fieldId);
            case 1 :
                return onTextChanged(fieldId);
            case 2 :
                return onPagesChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing inside the lock means changes that arrive during this pass set
        // fresh bits and trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPageIndexToString = null;
        com.cf.scan.modules.ocr.viewmodel.OcrViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelPageIndexGetValue = null;
        java.lang.String viewModelTextGetValue = null;
        LiveData<Integer> viewModelPageIndex = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelText = null;
        int count = 0;
        LiveData<? extends List<?>> viewModelPages = null;
        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x1d covers a full refresh, a new view model, results or selectIndex, which are
            // the inputs of the page label.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectIndex
                    viewModelPageIndex = viewModel.getSelectIndex();
                    // read viewModel.results
                    viewModelPages = viewModel.getResults();
                }
                // Also runs when the LiveData is null, which releases whatever observer the slot
                // held for a previous view model.
                updateLiveDataRegistration(0, viewModelPageIndex);
                updateLiveDataRegistration(2, viewModelPages);


                if (viewModelPageIndex != null) {
                    // read viewModel.selectIndex.getValue()
                    viewModelPageIndexGetValue = viewModelPageIndex.getValue();
                }
                // A missing LiveData or a null list both leave count at 0.
                if (viewModelPages != null) {
                    // read viewModel.results.getValue()
                    List<?> viewModelPagesGetValue = viewModelPages.getValue();

                    // read viewModel.results.getValue().size()
                    count = (viewModelPagesGetValue) == null ? 0 : viewModelPagesGetValue.size();
                }


                // read (viewModel.selectIndex.getValue()) + (1)
                int viewModelPageIndexGetValueInt = 0;
                // safeUnbox turns a null index into 0, so the label starts at page 1 before any
                // index is posted.
                viewModelPageIndexGetValueInt = ViewDataBinding.safeUnbox(viewModelPageIndexGetValue);
                int javaLangObjectsCount = count;

                // The index is zero-based. For example, index 2 with 5 results gives "3" and "5",
                // and TextBuilder.join combines the two.
                java.lang.String viewModelPageIndexToString1 = java.lang.String.valueOf(viewModelPageIndexGetValueInt + 1);
                java.lang.String viewModelPageIndexToStringCount = java.lang.String.valueOf(javaLangObjectsCount);

                viewModelPageIndexToString = TextBuilder.join(viewModelPageIndexToString1 + "", viewModelPageIndexToStringCount);
            }
            // Mask 0x1a covers a full refresh, a new view model or currentText.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentText
                    viewModelText = viewModel.getCurrentText();
                }
                updateLiveDataRegistration(1, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.currentText.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
            }
        }
        // Views are written only after all reads, and under the same masks, so views whose inputs
        // did not change keep their state.
        if ((dirtyFlags & 0x1dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageCountText, viewModelPageIndexToString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The binding adapter leaves the text alone when the content is equal, so values
            // echoed back from textChangeListener do not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEditText, viewModelTextGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, so the watcher carrying textChangeListener is installed
            // once per invalidateAll. The before-change and on-change callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
    }

}
