/*
 * Abstract base for the feedback screen's binding. It holds typed references to the title bar, tip
 * texts, arrow, radio group and content switcher, plus the bindings of the two included
 * sub-layouts. A subclass locates the views and passes them through the constructor, which keeps a
 * subset as public final fields and registers both included bindings as children. inflate builds
 * the layout through the library's default component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

public abstract class MineActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final MineCsFeedbackBinding csFeedback;

  @NonNull
  public final MineCsInvoiceBinding csInvoice;

  @NonNull
  public final RadioGroup feedbackRadioGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvFeedbackTip1;

  @NonNull
  public final TextView tvServiceQq;

  @NonNull
  public final ViewSwitcher contentSwitcher;

  /**
   * The two radio buttons and the scroll view are accepted but kept in no field, so callers reach
   * them only through the view tree.
   */
  public MineActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineCsFeedbackBinding csFeedback, MineCsInvoiceBinding csInvoice,
      RadioGroup feedbackRadioGroup, TitleBar titleBar, ImageView ivArrow, RadioButton radioFeedback,
      RadioButton radioInvoice, NestedScrollView scrollContent, TextView tvFeedbackTip1,
      TextView tvServiceQq, ViewSwitcher contentSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csFeedback = csFeedback;
    // Marks each included binding as owned by this one, so it is driven through this binding's
    // passes rather than on its own.
    setContainedBinding(this.csFeedback);
    this.csInvoice = csInvoice;
    setContainedBinding(this.csInvoice);
    this.feedbackRadioGroup = feedbackRadioGroup;
    this.titleBar = titleBar;
    this.ivArrow = ivArrow;
    this.tvFeedbackTip1 = tvFeedbackTip1;
    this.tvServiceQq = tvServiceQq;
    this.contentSwitcher = contentSwitcher;
  }

  @NonNull
  public static MineActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<MineActivityFeedbackBinding>inflateInternal(inflater, R.layout.mine_activity_feedback, null, false, DataBindingUtil.getDefaultComponent());
  }
}
