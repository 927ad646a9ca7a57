/*
 * Builds a puzzle page item in code: a full-width frame with 16dp side padding and 8dp vertical
 * padding, holding one PuzzlePageView for the given editor and optionally added to a parent.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.puzzle.model.PuzzleEditor;
import com.cf.scan.modules.puzzle.ui.puzzle.PuzzlePageView;

/**
 * View binding for a puzzle page item: a frame holding one PuzzlePageView, built in code because
 * the page view needs the editor.
 */
public final class PuzzlePageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PuzzlePageView puzzlePageView;

  private PuzzlePageItemBinding(@NonNull FrameLayout rootView, @NonNull PuzzlePageView puzzlePageView) {
    this.rootView = rootView;
    this.puzzlePageView = puzzlePageView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PuzzlePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @NonNull PuzzleEditor editor) {
    Context context = inflater.getContext();
    // Converts 16dp to pixels; at density 2.0 that gives 32 px on the sides and 16 px above and
    // below.
    int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
    FrameLayout root = new FrameLayout(context);
    // The frame gets layout params here so it has them even when it is not attached to a parent.
    root.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    root.setPadding(margin, margin / 2, margin, margin / 2);
    PuzzlePageView page = new PuzzlePageView(context, editor);
    root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    // Attached only when asked and a parent exists; otherwise the caller must add getRoot()
    // itself.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new PuzzlePageItemBinding(root, page);
  }
}
