/*
 * Concrete binding that wires a DocBrowserVM into the file RecyclerView. Both setViewModel and
 * changes in the model's observable item list raise bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits, re-registers the item list, and pushes the
 * items, item binding and adapter into the list through RecyclerBindingAdapter. The layout manager
 * is created only on a full rebind.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;
import com.cf.scan.modules.talrotor.docbrowser.DocBrowserVM;
import com.cmcm.notemaster.R;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

public class TalroTorAllFileActivityBindingImpl extends TalroTorAllFileActivityBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 (file_list) has no id entry here and is mapped as a bound view; with the root in slot
    // 0, the array needs 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 2);
    sViewsWithIds.put(R.id.file_dir_list, 3);
    sViewsWithIds.put(R.id.slide_bar, 4);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public TalroTorAllFileActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TalroTorAllFileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable field slot, used by the item list that is registered under
    // local id 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (com.cf.scan.common.ui.widget.slidenavigate.SlideNavigationBar) bindings[4]
        , (com.cf.scan.common.ui.widget.TitleBar) bindings[2]
        );
    this.fileList.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 14 is the only id routed here; any other id returns false, so the caller knows it was not
    // consumed.
    if (14 == variableId) {
      setViewModel((DocBrowserVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DocBrowserVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 1 alone makes executeBindings rebind the list but skip recreating the layout manager.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFileListChange(fieldId);
    }
    return false;
  }
  public final boolean onFileListChange(int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the list dirty; other ids return false and cause no rebind.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock lets changes that arrive during the bind set
      // fresh bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        androidx.databinding.ObservableArrayList fileListViewModelItems = null;
        ItemBinding fileListViewModelItemBinding = null;
        com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter fileListViewModelAdapter = null;
        DocBrowserVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    fileListViewModelItemBinding = viewModel.getItemBinding();
                    fileListViewModelAdapter = viewModel.getAdapter();
                    fileListViewModelItems = viewModel.getItems();
                }
                // Registration follows the current list, so a replaced list is observed in place
                // of the old one; a null model passes null here.
                updateRegistration(0, fileListViewModelItems);
        }

    // After invalidateAll the flags are 0x4, so 0x4 & 0x4 is nonzero and a new layout manager is
    // set. After setViewModel alone, 0x2 & 0x4 is 0 and the existing layout manager is kept.
    if ((dirtyFlags & 0x4L) != 0) {
        Context context = this.fileList.getContext();
        this.fileList.setLayoutManager(new WrapContentLinearLayoutManager(context));
    }
    if ((dirtyFlags & 0x7L) != 0) {
        RecyclerBindingAdapter.bindRecyclerView(this.fileList, fileListViewModelItemBinding, fileListViewModelItems, fileListViewModelAdapter, null, null);
    }
  }
  // Bit 0: item list changed, bit 1: view model changed, bit 2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
