/*
 * Holds the views of the student main content area: verified and not-verified text views plus two
 * AlphaImageView banners, all assigned once in the constructor.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;

public abstract class StudentMainContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView notVerified;

  @NonNull
  public final AlphaImageView studentMainBanner1;

  @NonNull
  public final AlphaImageView studentMainBanner2;

  @NonNull
  public final TextView verified;

  /**
   * Argument order differs from slot order in the subclass: notVerified comes from slot 2 and
   * verified from slot 1.
   */
  public StudentMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notVerified, AlphaImageView studentMainBanner1, AlphaImageView studentMainBanner2,
      TextView verified) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notVerified = notVerified;
    this.studentMainBanner1 = studentMainBanner1;
    this.studentMainBanner2 = studentMainBanner2;
    this.verified = verified;
  }
}
