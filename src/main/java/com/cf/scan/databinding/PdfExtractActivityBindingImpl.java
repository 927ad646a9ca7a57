/*
 * Binds a PdfExtractVM to the extract screen. The items list fills a three-column grid, and the
 * selected paths drive the extract button's enabled state and counted label. Comparing the two
 * list sizes chooses the select-all button's label. Bit 0x1 marks a change in the selected list,
 * 0x2 in the items list, 0x4 a new view model and 0x8 a full invalidation. Both lists are
 * registered in slots 0 and 1, so adding or removing entries reaches onFieldChange and schedules a
 * pass.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;
import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM;
import com.cmcm.notemaster.R;

public class PdfExtractActivityBindingImpl extends PdfExtractActivityBinding {
    /**
     * Only the back button has no binding expression, so it is found by id into slot 4; slots 0 to
     * 3 hold the root and the tagged views.
     */
    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();

    static {
        idViewMap.put(R.id.iv_img_back, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public PdfExtractActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idViewMap));
    }

    private PdfExtractActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for the selected paths, slot 1 for the items.
        super(bindingComponent, root, 2
                , (AlphaImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (AlphaTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.extractButton.setTag(null);
        this.selectAllButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask in executeBindings and is the only bit that installs the grid
            // layout manager.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((PdfExtractVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PdfExtractVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in every mask, so a new or null view model refreshes all bound views but
            // leaves the layout manager as it is.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: slot 0, the selected paths, sets 0x1
        // and slot 1, the items, sets 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedItems(fieldId);
            case 1:
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PdfExtractVM viewModel = this.viewModel;
        boolean allSelected = false;
        boolean extractEnabled = false;
        String extractButtonText = null;
        String selectAllButtonText = null;
        ObservableArrayList viewModelItems = null;
        ObservableArrayList<String> viewModelSelectedItems = null;
        ItemBinding viewModelItemBinding = null;
        BindingRecyclerViewAdapter viewModelAdapter = null;
        int viewModelSelectedItemsSize = 0;
        int viewModelItemsSize = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // The item binding and adapter only matter to bindRecyclerView, which runs under the
            // same 0xe mask (items, view model or full), so a selection-only change skips them.
            if ((dirtyFlags & 0xeL) != 0 && viewModel != null) {
                viewModelItemBinding = viewModel.getItemBinding();
                viewModelAdapter = viewModel.getAdapter();
            }

            // Both lists are read on every pass, even a selection-only one, because the select-all
            // label needs both sizes.
            if (viewModel != null) {
                // read viewModel.selectedItems
                viewModelSelectedItems = viewModel.getSelectedPaths();
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            // Registering a null list drops the listener previously held in that slot.
            updateRegistration(0, viewModelSelectedItems);
            updateRegistration(1, viewModelItems);

            if (viewModelSelectedItems != null) {
                viewModelSelectedItemsSize = viewModelSelectedItems.size();
            }
            // A null list counts as size 0.
            if (viewModelItems != null) {
                viewModelItemsSize = viewModelItems.size();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                // For example, 3 selected paths enable the button and format
                // R.string.pdf_extract_btn_txt with 3, while 0 selected disables it; an items-only
                // change (bit 0x2) skips this block.
                extractEnabled = viewModelSelectedItemsSize > 0;
                extractButtonText = String.format(this.extractButton.getResources().getString(R.string.pdf_extract_btn_txt),
                        Integer.valueOf(viewModelSelectedItemsSize));
            }

            // A selected count at or above the item count picks the cancel label: 5 of 5 gives
            // true, 3 of 5 false, and with both lists empty or absent 0 >= 0 also gives true.
            if (viewModelSelectedItemsSize >= viewModelItemsSize) {
                allSelected = true;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= allSelected ? 0x20L : 0x10L;
            }
            selectAllButtonText = this.selectAllButton.getResources()
                    .getString(allSelected ? R.string.tabfile_cancel_select_all : R.string.tabfile_select_all);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Three columns, installed only on a full invalidation, so the manager is created once
            // after construction.
            this.recyclerView.setLayoutManager(new GridLayoutManager((this.recyclerView).getContext(), 3));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            RecyclerBindingAdapter.bindRecyclerView(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.extractButton.setEnabled(extractEnabled);
            TextViewBindingAdapter.setText(this.extractButton, extractButtonText);
        }
        // 0xf covers every bit, so the select-all label is refreshed on any pass.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.selectAllButton, selectAllButtonText);
        }
    }
}
