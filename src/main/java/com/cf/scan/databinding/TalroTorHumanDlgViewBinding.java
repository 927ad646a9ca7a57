/*
 * Holds the views of a dialog layout as public final fields, filled once when a generated subclass
 * passes in the views it found. Screen code reads these fields to set texts and attach click
 * listeners. The class binds no data and keeps no other state.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaLinearLayout;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.common.ui.widget.HtmlTextView;

/**
 * Views of the human-conversion dialog (doc_convert_human_dlg_view): the VIP background and tip,
 * two feature rows, the open-yearly-VIP and contact-customer-service buttons and the close button.
 * Constructor arguments are in the alphabetical order of the fields.
 */
public abstract class TalroTorHumanDlgViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AlphaLinearLayout btnContactCustomer;

  @NonNull
  public final AlphaRelativeLayout btnOpenYearVip;

  @NonNull
  public final TextView docConvertMaxSizeLimit;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final HtmlTextView txtVipTip;

  @NonNull
  public final ImageView vipBg;

  /**
   * Each view is stored exactly as received, so argument order must match the order in which the
   * subclass passes them. Swapping two views of the same type, such as tvTitle1 and tvTitle2,
   * still compiles but wires the wrong view to a field.
   */
  public TalroTorHumanDlgViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, AlphaLinearLayout btnContactCustomer, AlphaRelativeLayout btnOpenYearVip,
      TextView docConvertMaxSizeLimit, ImageView ivIcon1, ImageView ivIcon2, TextView tvSubTitle2,
      TextView tvTitle1, TextView tvTitle2, HtmlTextView txtVipTip, ImageView vipBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContactCustomer = btnContactCustomer;
    this.btnOpenYearVip = btnOpenYearVip;
    this.docConvertMaxSizeLimit = docConvertMaxSizeLimit;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.txtVipTip = txtVipTip;
    this.vipBg = vipBg;
  }
}
