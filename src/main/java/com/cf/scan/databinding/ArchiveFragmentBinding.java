package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.modules.archive.ArchiveFragment;
import com.cmcm.notemaster.R;

/**
 * Binding for the archive_fragment layout. The seven action items are, by number: 1 save to
 * album, 2 QQ, 3 Word, 4 PDF, 5 OCR, 6 share more, 7 WeChat. The title (renameArchive) opens the
 * rename dialog, the preview card (openDocument) and the edit button (editDocument) open the
 * document screen.
 */
public abstract class ArchiveFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ArchiveActionItemBinding archiveAction1;

  @NonNull
  public final ArchiveActionItemBinding archiveAction2;

  @NonNull
  public final ArchiveActionItemBinding archiveAction3;

  @NonNull
  public final ArchiveActionItemBinding archiveAction4;

  @NonNull
  public final ArchiveActionItemBinding archiveAction5;

  @NonNull
  public final ArchiveActionItemBinding archiveAction6;

  @NonNull
  public final ArchiveActionItemBinding archiveAction7;

  @NonNull
  public final TextView renameArchive;

  @NonNull
  public final AppCompatImageView archiveImage;

  @NonNull
  public final CardView openDocument;

  @NonNull
  public final LinearLayout archiveMoreDivider;

  @NonNull
  public final LinearLayout archiveInfo;

  @NonNull
  public final LinearLayout archiveShareDivider;

  @NonNull
  public final LinearLayout archiveTopbar;

  @NonNull
  public final AlphaTextView editDocument;

  @NonNull
  public final View dashLine;

  @Bindable
  protected ArchiveFragment.EventHandler mEventHandler;

  public ArchiveFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArchiveActionItemBinding archiveAction1, ArchiveActionItemBinding archiveAction2,
      ArchiveActionItemBinding archiveAction3, ArchiveActionItemBinding archiveAction4,
      ArchiveActionItemBinding archiveAction5, ArchiveActionItemBinding archiveAction6,
      ArchiveActionItemBinding archiveAction7, TextView renameArchive,
      AppCompatImageView archiveImage, CardView openDocument, LinearLayout archiveMoreDivider,
      LinearLayout archiveInfo, LinearLayout archiveShareDivider, LinearLayout archiveTopbar,
      AlphaTextView editDocument, View dashLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveAction1 = archiveAction1;
    setContainedBinding(this.archiveAction1);
    this.archiveAction2 = archiveAction2;
    setContainedBinding(this.archiveAction2);
    this.archiveAction3 = archiveAction3;
    setContainedBinding(this.archiveAction3);
    this.archiveAction4 = archiveAction4;
    setContainedBinding(this.archiveAction4);
    this.archiveAction5 = archiveAction5;
    setContainedBinding(this.archiveAction5);
    this.archiveAction6 = archiveAction6;
    setContainedBinding(this.archiveAction6);
    this.archiveAction7 = archiveAction7;
    setContainedBinding(this.archiveAction7);
    this.renameArchive = renameArchive;
    this.archiveImage = archiveImage;
    this.openDocument = openDocument;
    this.archiveMoreDivider = archiveMoreDivider;
    this.archiveInfo = archiveInfo;
    this.archiveShareDivider = archiveShareDivider;
    this.archiveTopbar = archiveTopbar;
    this.editDocument = editDocument;
    this.dashLine = dashLine;
  }

  public abstract void setEventHandler(@Nullable ArchiveFragment.EventHandler eventHandler);

  @Nullable
  public ArchiveFragment.EventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ArchiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ArchiveFragmentBinding>inflateInternal(inflater, R.layout.archive_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
