/*
 * Abstract data binding for the record screen, exposing its root, content layout, record list and
 * title bar along with a bindable RecordVM. The concrete subclass supplies setViewModel, which
 * stores the model for the next rebind. inflate creates the layout with the default binding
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

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.talrotor.record.RecordVM;
import com.cmcm.notemaster.R;

public abstract class TalroTorRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaRelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set by setViewModel in the subclass.
   */
  @Bindable
  public RecordVM viewModel;

  public TalroTorRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaRelativeLayout rootLayout, ImageView emptyImg,
      LinearLayout contentLayout, RecyclerView recordList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.recordList = recordList;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RecordVM viewModel);

  /**
   * Inflates doc_convert_record_activity unattached, so the caller must attach the returned root
   * to its window or container.
   */
  @NonNull
  public static TalroTorRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.doc_convert_record_activity, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
