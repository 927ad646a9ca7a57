/*
 * Binding for the student main screen that keeps the toolbar, a rules text button and the binding
 * of an included content layout as final fields. The static inflate builds it without a parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class StudentMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonRules;

  @NonNull
  public final StudentMainContentBinding studentMainContent;

  @NonNull
  public final Toolbar toolbar;

  public StudentMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView buttonRules, StudentMainContentBinding studentMainContent,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRules = buttonRules;
    this.studentMainContent = studentMainContent;
    // Registers the included content binding as contained by this one, so the child's rebind
    // requests are routed through this outer binding.
    setContainedBinding(this.studentMainContent);
    this.toolbar = toolbar;
  }

  @NonNull
  public static StudentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates student_main_activity with no parent and without attaching, using the default
    // binding component; the cast relies on that layout yielding this binding type.
    return (StudentMainActivityBinding)ViewDataBinding.<StudentMainActivityBinding>inflateInternal(inflater, R.layout.student_main_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
