/*
 * Concrete row binding that turns an AllFileItemVM and its FileItemBean into the row's icon
 * background, name text, date-and-size text and a click command on the root. setViewModel raises
 * bit 0 and invalidateAll raises bit 1. executeBindings snapshots and clears the flags, reads the
 * model and bean once, and applies all four values together whenever either bit is set. No
 * observable fields are registered, so later changes inside the model show only after setViewModel
 * or invalidateAll.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.modules.talrotor.TalroTorHelper;
import com.cf.scan.modules.talrotor.docbrowser.AllFileItemVM;
import com.cmcm.notemaster.R;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;

public class TalroTorAllFileItemBindingImpl extends TalroTorAllFileItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the divider is found by id. The icon, name and info views in slots 1 to 3 are mapped as
    // bound views, and the root in slot 0 brings the count to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_divider, 4);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public TalroTorAllFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TalroTorAllFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Bound views have their tags reset after mapping, leaving only the root tagged by setRootTag.
    this.iconView.setTag(null);
    this.nameText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.infoText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 14 selects setViewModel; any other id reports false.
    if (14 == variableId) {
      setViewModel((AllFileItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AllFileItemVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * No observables are registered (local field count 0), so every change report is ignored.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        int viewModelFileItemIconResId = 0;
        java.lang.String viewModelFileItemFileFullName = null;
        java.lang.String stringValueOfViewModelFileItemModifyTimeOfViewModelFileItemFileLength = null;
        ClickCommand<View> viewModelClickCommand = null;
        AllFileItemVM viewModel = this.viewModel;
        com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean viewModelFileItem = null;
        long viewModelFileItemFileLength = 0;
        long viewModelFileItemModifyTime = 0;

        // Mask 0x3 covers both bits, so either a new model or a full rebind recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                    // read viewModel.fileItem
                    viewModelFileItem = viewModel.getBean();
                }


                // With a null model or bean the defaults stay: icon 0, name null, and time and
                // length 0.
                if (viewModelFileItem != null) {
                    // read viewModel.fileItem.fileIconResId
                    viewModelFileItemIconResId = viewModelFileItem.getFileIconResId();
                    // read viewModel.fileItem.fileFullName
                    viewModelFileItemFileFullName = viewModelFileItem.getFileFullName();
                    // read viewModel.fileItem.modifyTime
                    viewModelFileItemModifyTime = viewModelFileItem.getModifyTime();
                    // read viewModel.fileItem.fileLength
                    viewModelFileItemFileLength = viewModelFileItem.getFileLength();
                }

                // This is called even when the bean is missing, for example with modify time 0 and
                // length 0.
                stringValueOfViewModelFileItemModifyTimeOfViewModelFileItemFileLength = TalroTorHelper.formatDateAndSize(viewModelFileItemModifyTime, viewModelFileItemFileLength);
        }
    if ((dirtyFlags & 0x3L) != 0) {
        lib.view.binding.adapter.common.BindingAdapters.setBackgroundRes(this.iconView, viewModelFileItemIconResId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFileItemFileFullName);
        // The click command is set on the row root, so the whole row responds.
        ViewAdapter.setClickCommand(this.mboundView0, viewModelClickCommand, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, stringValueOfViewModelFileItemModifyTimeOfViewModelFileItemFileLength);
    }
  }
  // Bit 0: view model changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
