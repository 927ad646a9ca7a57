/*
 * Base for a data binding of the translate_fragment layout. It keeps typed references to the
 * source and destination text fields, their language check boxes, the options list and its cover
 * view, the submit button, the title text and the root layout. inflate builds the layout and the
 * binding in one step through the data-binding library, using the default binding component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.notemaster.R;

public abstract class TranslateFragmentBinding extends ViewDataBinding {

  @NonNull
  public final Button translateSubmit;

  @NonNull
  public final CheckBox translateSrcLanguage;

  @NonNull
  public final AppCompatEditText translateSrcContent;

  @NonNull
  public final RecyclerView translateOptions;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText translateDestContent;

  @NonNull
  public final CheckBox translateDestLanguage;

  @NonNull
  public final View translateOptionsCover;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional: input1 fills translateSrcContent, translateInput1CheckLang fills
   * translateSrcLanguage, input2 fills translateDestContent, translateInput2CheckLang fills
   * translateDestLanguage, listView fills translateOptions and titleDivider fills
   * translateOptionsCover.
   */
  public TranslateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, AppCompatEditText input1,
      CheckBox translateInput1CheckLang, ImageView translateListIndictor, RecyclerView listView,
      View titleDivider, AppCompatEditText input2, CheckBox translateInput2CheckLang,
      Button actionButton, LinearLayout langIndictorLayout) {
    // translateListIndictor and langIndictorLayout are accepted but not assigned to any field.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.translateSrcContent = input1;
    this.translateSrcLanguage = translateInput1CheckLang;
    this.translateOptions = listView;
    this.translateOptionsCover = titleDivider;
    this.translateDestContent = input2;
    this.translateDestLanguage = translateInput2CheckLang;
    this.translateSubmit = actionButton;
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the inflated layout is added to root
    // at once. When it is false, root, which may be null, only supplies layout parameters.
    return ViewDataBinding.<TranslateFragmentBinding>inflateInternal(inflater, R.layout.translate_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
