/*
 * Abstract data binding for the all-file browser screen that exposes the file list, the slide
 * navigation bar and the title bar, plus a bindable DocBrowserVM. The concrete subclass implements
 * setViewModel, which stores the model and schedules a rebind. That rebind feeds the model's
 * items, adapter and item binding into fileList.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.common.ui.widget.slidenavigate.SlideNavigationBar;
import com.cf.scan.modules.talrotor.docbrowser.DocBrowserVM;
import com.cmcm.notemaster.R;

public abstract class TalroTorAllFileActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final SlideNavigationBar slideBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigned by setViewModel in the subclass and read during executeBindings, where null leaves
   * the list bound to nothing.
   */
  @Bindable
  public DocBrowserVM viewModel;

  public TalroTorAllFileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView fileList, LinearLayout fileDirList,
      SlideNavigationBar slideBar, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileList = fileList;
    this.slideBar = slideBar;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable DocBrowserVM viewModel);

  /**
   * Inflates doc_convert_all_file_activity detached from any parent; the caller attaches the root.
   */
  @NonNull
  public static TalroTorAllFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.doc_convert_all_file_activity, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
