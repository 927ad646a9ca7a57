/*
 * Declares the binding for the excel_ocr_record_activity screen. It keeps references to the list,
 * empty-state and navigation views and one bindable ExcelOcrRecordVM, which a concrete subclass
 * applies through setViewModel. The inflate helper builds the screen with the default binding
 * component and no parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.common.ui.widget.slidenavigate.SlideNavigationBar;
import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordVM;
import com.cmcm.notemaster.R;

public abstract class ExcelOcrRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fileDirList;

  @NonNull
  public final LinearLayout emptyUi;

  @NonNull
  public final SlideNavigationBar slideBar;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  public ExcelOcrRecordVM mViewModel;

  public ExcelOcrRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fileDirList, LinearLayout emptyList, ImageView emptyLogo, LinearLayout fileDirUi,
      SlideNavigationBar slideBar, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileDirList = fileDirList;
    // The view passed as emptyList is the one kept under the name emptyUi.
    this.emptyUi = emptyList;
    this.slideBar = slideBar;
    this.titleBar = titleBar;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. It also notifies
   * property id 14.
   */
  public abstract void setViewModel(@Nullable ExcelOcrRecordVM viewModel);

  @NonNull
  public static ExcelOcrRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached anywhere, so the activity must set it as its content.
    return ViewDataBinding.<ExcelOcrRecordActivityBinding>inflateInternal(inflater, R.layout.excel_ocr_record_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
