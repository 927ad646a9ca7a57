/*
 * Inflating photograph_activity yields a FrameLayout root, and the child FrameLayout found by id
 * photograph_frag_container is kept beside it. Both inflate overloads end in bind, which looks up
 * the child and casts the root.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cmcm.notemaster.R;

/**
 * View binding of the photograph_activity layout.
 */
public final class PhotographActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout photographFragContainer;

  public PhotographActivityBinding(@NonNull FrameLayout root, @NonNull FrameLayout photographFragContainer) {
    this.root = root;
    this.photographFragContainer = photographFragContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PhotographActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotographActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the view handed to bind is the layout root, not the
    // parent. Attaching happens afterwards, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.photograph_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotographActivityBinding bind(@NonNull View rootView) {
    FrameLayout photographFragContainer = rootView.findViewById(R.id.photograph_frag_container);
    // The cast throws ClassCastException if rootView is not a FrameLayout.
    return new PhotographActivityBinding((FrameLayout) rootView, photographFragContainer);
  }
}
