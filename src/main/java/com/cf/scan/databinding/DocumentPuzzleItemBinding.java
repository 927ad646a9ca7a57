/*
 * Declares the binding for the document_puzzle_item layout. Its inflate helper builds the item
 * with the default binding component against an optional parent, and the attach flag decides
 * whether the item is added to that parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class DocumentPuzzleItemBinding extends ViewDataBinding {
  public DocumentPuzzleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView documentCaptureImg) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DocumentPuzzleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is passed so the item's layout parameters come from it even when attachToRoot is
    // false.
    return ViewDataBinding.<DocumentPuzzleItemBinding>inflateInternal(inflater, R.layout.document_puzzle_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
