/*
 * Binds a PdfEditVM to the PDF edit screen. The view model's file name fills titleText, its
 * subtitle fills fileNameText, a non-empty password shows closeButton, and its page items feed
 * pageRecyclerView through its item binding and adapter. Setters and field-change callbacks only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and refreshes just the views whose bits are set. Bit 0x1 is the subtitle, 0x2 the file name, 0x4
 * the password, 0x8 the page list, 0x10 the view model itself and 0x20 a full invalidation.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.modules.pdf.edit.view.StickerView;
import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM;
import com.cmcm.notemaster.R;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class PdfEditActivityBindingImpl extends PdfEditActivityBinding {
    /**
     * Maps views that carry no binding expression to their slot in the array built by mapBindings;
     * slots 0 to 4 hold the root and the tagged views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();

    static {
        idViewMap.put(R.id.back_container, 5);
        idViewMap.put(R.id.dash_line, 6);
        idViewMap.put(R.id.btn_share, 7);
        idViewMap.put(R.id.pdf_sticker, 8);
        idViewMap.put(R.id.line, 9);
        idViewMap.put(R.id.rl_watermark_root, 10);
        idViewMap.put(R.id.pdf_txt_watermark, 11);
        idViewMap.put(R.id.rl_signature_root, 12);
        idViewMap.put(R.id.pdf_txt_signature, 13);
        idViewMap.put(R.id.rl_to_word_root, 14);
        idViewMap.put(R.id.pdf_txt_to_word, 15);
        idViewMap.put(R.id.pdf_setting, 16);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set so nothing counts as clean before the constructor's invalidateAll
     * sets it to exactly 0x20.
     */
    public long dirtyFlags = -1L;

    public PdfEditActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, indices 0 to 16, which covers the highest slot used in idViewMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, idViewMap));
    }

    private PdfEditActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots handed to updateRegistration: subtitle, file name,
        // password and page list, in that order.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[1]
                , (AlphaRelativeLayout) bindings[5]
                , (AlphaRelativeLayout) bindings[7]
                , (View) bindings[6]
                , (ImageView) bindings[3]
                , (View) bindings[9]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[16]
                , (StickerView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (AlphaRelativeLayout) bindings[12]
                , (AlphaRelativeLayout) bindings[14]
                , (AlphaRelativeLayout) bindings[10]
        );
        // Clearing the tags removes the binding markers mapBindings relied on, so these views keep
        // no layout tag afterwards.
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fileNameText.setTag(null);
        this.pageRecyclerView.setTag(null);
        // The root is linked to this binding before invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes
            // every view, and it is the only bit that installs the layout manager.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set by a field change since the last pass, means a rebind
            // is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the generated id for the viewModel variable; any other id is refused with false so
        // the caller knows this layout does not declare it.
        if (14 == variableId) {
            setViewModel((PdfEditVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PdfEditVM ViewModel) {
        // 0x10 is in every mask, so a new or null view model refreshes all bound views but does
        // not reinstall the layout manager.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so slot 2, the password
        // field, ends up setting bit 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubtitle(fieldId);
            case 1:
                return onChangeViewModelName(fieldId);
            case 2:
                return onChangeViewModelPassword(fieldId);
            case 3:
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(int fieldId) {
        // Only a whole-value change (fieldId 0) marks the subtitle dirty; any other property id is
        // ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSubtitleGet = null;
        boolean viewModelPasswordIsNotEmpty = false;
        PdfEditVM viewModel = this.mViewModel;
        String viewModelNameGet = null;
        ObservableField<String> viewModelName = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableArrayList viewModelItems = null;
        String viewModelPasswordGet = null;
        ObservableField<String> viewModelPassword = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;

        // 0x3f is any of the six bits; each block below reads only the view-model parts whose own
        // bit, the view-model bit or the full bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Registration runs even when the field is null, so slot 0 always follows the
                // current view model's subtitle, and a later set() on it arrives as onFieldChange
                // with slot 0.
                updateRegistration(0, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelName = viewModel.getFileName();
                }
                updateRegistration(1, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPassword.get();
                }

                // read !TextUtils.isEmpty(viewModel.password.get())
                viewModelPasswordIsNotEmpty = !TextUtils.isEmpty(viewModelPasswordGet);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // The item binding and adapter are read alongside the list but not registered;
                    // only the list is observed, so they are re-read only when a bit in 0x38 is
                    // set.
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelItems = viewModel.getPageItems();
                    viewModelAdapter = viewModel.getAdapter();
                }
                updateRegistration(3, viewModelItems);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The file name, not the subtitle, goes into titleText; the subtitle goes into
            // fileNameText below.
            TextViewBindingAdapter.setText(this.titleText, viewModelNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // closeButton's visibility is driven by whether the password text is non-empty.
            ViewAdapter.setVisibleBinding(this.closeButton, viewModelPasswordIsNotEmpty);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.fileNameText, viewModelSubtitleGet);
        }
        // Only a full invalidation installs the layout manager, so it is created once after
        // construction and not on each view-model swap.
        if ((dirtyFlags & 0x20L) != 0) {
            RecyclerView recyclerView = this.pageRecyclerView;
            Context context = recyclerView.getContext();
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // With a null view model the item binding, list and adapter passed here are all null.
            RecyclerBindingAdapter.bindRecyclerView(this.pageRecyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
    }
}
