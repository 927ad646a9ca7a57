/*
 * Binds a layout for an archived document to an ArchiveFragment.EventHandler, turning taps on
 * seven included action rows and four other views into share, export, rename, open, edit and close
 * actions. The public constructor maps 19 view slots, and invalidateAll then marks a full rebind.
 * setEventHandler stores the handler and sets its own dirty bit; executeBindings later copies the
 * handler into cached listener objects and attaches them to the views. Dirty bits live in
 * mDirtyFlags under the instance lock: one bit per included row, one for the handler and one for a
 * full rebind. Each listener reads the fragment's view model at click time, so archive and
 * recognition data come from whatever the LiveData holds when the user taps.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cf.scan.common.ui.widget.ActionType;
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog;
import com.cf.scan.modules.archive.ArchiveFragment;
import com.cf.scan.modules.archive.ExportToOcrCallback;
import com.cf.scan.modules.archive.ExportToWordCallback;
import com.cf.scan.modules.archive.RenameArchiveCallback;
import com.cf.scan.modules.archive.RenameCancelCallback;
import com.cf.scan.modules.archive.RenameDismissCallback;
import com.cf.scan.modules.docedit.DocumentActivity;
import com.cf.scan.modules.file.data.ArchiveResponse;
import com.cf.scan.modules.file.data.ResponseFileInfo;
import com.cf.scan.modules.ocr.OcrResultActivity;
import com.cf.scan.modules.pdf.edit.PdfEditActivity;
import com.cmcm.notemaster.R;

import java.util.List;

import app.scan.vip.gate.OcrGate;
import app.share.export.ShareActionBase;
import app.base.core.stats.PageClickReport;
import app.base.core.stats.ShareReport;

/**
 * Extends the abstract ArchiveFragmentBinding, whose constructor receives the seven
 * ArchiveActionItemBinding rows and the named views. This subclass adds the root, the ImageView
 * that finishes the activity and the second row container. mDirtyFlags starts with every bit set
 * until the constructor's invalidateAll replaces it with 0x100.
 */
public class ArchiveFragmentBindingImpl extends ArchiveFragmentBinding  {

    /**
     * Static layout tables shared by all instances. mapBindings reads them to learn where included
     * layouts and id-only views go in the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to fixed slots 14 to 18, so mapBindings can
     * place them by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the slot count passed to mapBindings in the public constructor;
        // changing one without the other misplaces or drops views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The container in slot 5 gets four archive_action_item rows, placed in slots 7 to 10 of
        // the bindings array.
        sIncludes.setIncludes(5, 
            new String[] {"archive_action_item", "archive_action_item", "archive_action_item", "archive_action_item"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.archive_action_item, R.layout.archive_action_item, R.layout.archive_action_item,
                R.layout.archive_action_item});
        // The container in slot 6, kept as mboundView6, gets the remaining three rows in slots 11
        // to 13.
        sIncludes.setIncludes(6, 
            new String[] {"archive_action_item", "archive_action_item", "archive_action_item"},
            new int[] {11, 12, 13},
            new int[] {R.layout.archive_action_item, R.layout.archive_action_item, R.layout.archive_action_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.archive_topbar, 14);
        sViewsWithIds.put(R.id.dash_line, 15);
        sViewsWithIds.put(R.id.archive_image, 16);
        sViewsWithIds.put(R.id.archive_share_divider, 17);
        sViewsWithIds.put(R.id.archive_more_divider, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView from slot 1. executeBindings gives it the listener that reports a click and
     * finishes the host activity.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Second row container from slot 6. Only its tag is cleared; no listener is ever set on it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    // listeners
    public OnClickListenerImpl5 mAndroidViewViewOnClickListenerImpl;
    /**
     * Listener caches, one per click action. Each is created on the first bind with a non-null
     * handler and reused afterwards. The field suffixes do not follow the class numbers; for
     * example, this field holds an OnClickListenerImpl6.
     */
    public OnClickListenerImpl6 mAndroidViewViewOnClickListenerImpl1;
    public OnClickListenerImpl mAndroidViewViewOnClickListenerImpl2;
    public OnClickListenerImpl12 mAndroidViewViewOnClickListenerImpl3;
    public OnClickListenerImpl1 mAndroidViewViewOnClickListenerImpl4;
    public OnClickListenerImpl4 mAndroidViewViewOnClickListenerImpl5;
    public OnClickListenerImpl10 mAndroidViewViewOnClickListenerImpl6;
    public OnClickListenerImpl9 mAndroidViewViewOnClickListenerImpl7;
    public OnClickListenerImpl3 mAndroidViewViewOnClickListenerImpl8;
    public OnClickListenerImpl11 mAndroidViewViewOnClickListenerImpl9;
    public OnClickListenerImpl2 mAndroidViewViewOnClickListenerImpl10;

    public ArchiveFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 19-entry array using sIncludes and sViewsWithIds.
        // The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ArchiveFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of observed local fields, matching the localFieldId
        // values 0 to 6 that onFieldChange handles for the included rows.
        super(bindingComponent, root, 7
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[11]
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[13]
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[12]
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[10]
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[8]
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[9]
            , (com.cf.scan.databinding.ArchiveActionItemBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[4]
            , (android.view.View) bindings[15]
            );
        // Views located through layout tags have their tag cleared once mapped, leaving getTag
        // free for other uses. The id-only views in slots 14 to 18 are not touched.
        this.renameArchive.setTag(null);
        this.openDocument.setTag(null);
        this.archiveInfo.setTag(null);
        this.editDocument.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so that every field is assigned before the full-rebind bit is set and the
        // first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending row bits are replaced by 0x100, which
                // executeBindings treats the same as a handler change.
                mDirtyFlags = 0x100L;
        }
        // Each included row is invalidated as well, because the rows' own bindings run separately
        // through executeBindingsOn.
        archiveAction7.invalidateAll();
        archiveAction2.invalidateAll();
        archiveAction1.invalidateAll();
        archiveAction6.invalidateAll();
        archiveAction4.invalidateAll();
        archiveAction5.invalidateAll();
        archiveAction3.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock, then each row in turn; the
        // first pending one ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (archiveAction7.hasPendingBindings()) {
            return true;
        }
        if (archiveAction2.hasPendingBindings()) {
            return true;
        }
        if (archiveAction1.hasPendingBindings()) {
            return true;
        }
        if (archiveAction6.hasPendingBindings()) {
            return true;
        }
        if (archiveAction4.hasPendingBindings()) {
            return true;
        }
        if (archiveAction5.hasPendingBindings()) {
            return true;
        }
        if (archiveAction3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId n sets bit 1<<n in its handler. For example, 4 (archiveAction2) sets
        // 0x10 and 6 (archiveAction3) sets 0x40, so this mapping and the handlers' bits must stay
        // in step.
        switch (localFieldId) {
            case 0 :
                return onArchiveAction7(fieldId);
            case 1 :
                return onArchiveAction4(fieldId);
            case 2 :
                return onArchiveAction5(fieldId);
            case 3 :
                return onArchiveAction6(fieldId);
            case 4 :
                return onArchiveAction2(fieldId);
            case 5 :
                return onArchiveAction1(fieldId);
            case 6 :
                return onArchiveAction3(fieldId);
        }
        // Unknown ids report no change.
        return false;
    }
    public final boolean onArchiveAction7(int fieldId) {
        // Only fieldId 0 marks the row dirty; any other fieldId returns false and leaves the flags
        // alone. Bit 0x1 is not among the bits executeBindings tests, so it only keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArchiveAction4(int fieldId) {
        // Same pattern as onArchiveAction7. Each of these seven handlers owns one distinct bit,
        // from 0x1 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArchiveAction5(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArchiveAction6(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArchiveAction2(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArchiveAction1(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onArchiveAction3(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every included row so their observations follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        archiveAction7.setLifecycleOwner(lifecycleOwner);
        archiveAction2.setLifecycleOwner(lifecycleOwner);
        archiveAction1.setLifecycleOwner(lifecycleOwner);
        archiveAction6.setLifecycleOwner(lifecycleOwner);
        archiveAction4.setLifecycleOwner(lifecycleOwner);
        archiveAction5.setLifecycleOwner(lifecycleOwner);
        archiveAction3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this binding accepts, and it is the same id setEventHandler
        // passes to notifyPropertyChanged. Any other id returns false, so callers can tell the
        // variable was not applied.
        if (6 == variableId) {
            setEventHandler((com.cf.scan.modules.archive.ArchiveFragment.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable com.cf.scan.modules.archive.ArchiveFragment.EventHandler EventHandler) {
        // The field is written before the dirty bit, so the pass that requestRebind schedules
        // reads the new handler. Null is accepted and leads executeBindings to detach every
        // listener.
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        // The rebind is scheduled, not immediate, so several setter calls before it runs collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during this pass remain
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all eleven listeners receive the same handler even if setEventHandler runs
        // during this pass.
        com.cf.scan.modules.archive.ArchiveFragment.EventHandler eventHandler = mEventHandler;
        OnClickListenerImpl5 eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl = null;
        OnClickListenerImpl6 eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1 = null;
        OnClickListenerImpl eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2 = null;
        OnClickListenerImpl12 eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3 = null;
        OnClickListenerImpl1 eventHandlerFinishAndroidViewViewOnClickListenerImpl4 = null;
        OnClickListenerImpl4 eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5 = null;
        OnClickListenerImpl10 eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6 = null;
        OnClickListenerImpl9 eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7 = null;
        OnClickListenerImpl3 eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8 = null;
        OnClickListenerImpl11 eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9 = null;
        OnClickListenerImpl2 eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10 = null;

        // 0x80L: event handler changed, 0x100L: full rebind
        long dirtyFlagsAny = dirtyFlags & 0x180L;
        // Example: after setEventHandler, dirtyFlags is 0x80 and 0x80 & 0x180 is nonzero, so
        // listeners are refreshed. If only archiveAction3 changed, dirtyFlags is 0x40, the mask
        // gives 0, and only the rows' own bindings run below.
        if (dirtyFlagsAny != 0) {
            // event handler not null
            if (eventHandler != null) {
                // Each listener object is created once and kept in its field; later passes only
                // reassign its value, so views keep the same listener instances across rebinds.
                eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1 = mAndroidViewViewOnClickListenerImpl1;
                if (eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1 == null) {
                    eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1 = new OnClickListenerImpl6();
                    mAndroidViewViewOnClickListenerImpl1 = eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1;
                }
                eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1.value = eventHandler;

                eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2 = mAndroidViewViewOnClickListenerImpl2;
                if (eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2 == null) {
                    eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2 = new OnClickListenerImpl();
                    mAndroidViewViewOnClickListenerImpl2 = eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2;
                }
                eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2.value = eventHandler;

                eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3 = mAndroidViewViewOnClickListenerImpl3;
                if (eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3 == null) {
                    eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3 = new OnClickListenerImpl12();
                    mAndroidViewViewOnClickListenerImpl3 = eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3;
                }
                eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3.value = eventHandler;

                eventHandlerFinishAndroidViewViewOnClickListenerImpl4 = mAndroidViewViewOnClickListenerImpl4;
                if (eventHandlerFinishAndroidViewViewOnClickListenerImpl4 == null) {
                    eventHandlerFinishAndroidViewViewOnClickListenerImpl4 = new OnClickListenerImpl1();
                    mAndroidViewViewOnClickListenerImpl4 = eventHandlerFinishAndroidViewViewOnClickListenerImpl4;
                }
                eventHandlerFinishAndroidViewViewOnClickListenerImpl4.value = eventHandler;

                eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5 = mAndroidViewViewOnClickListenerImpl5;
                if (eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5 == null) {
                    eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5 = new OnClickListenerImpl4();
                    mAndroidViewViewOnClickListenerImpl5 = eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5;
                }
                eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5.value = eventHandler;

                eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6 = mAndroidViewViewOnClickListenerImpl6;
                if (eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6 == null) {
                    eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6 = new OnClickListenerImpl10();
                    mAndroidViewViewOnClickListenerImpl6 = eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6;
                }
                eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6.value = eventHandler;

                eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl = mAndroidViewViewOnClickListenerImpl;
                if (eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl == null) {
                    eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl5();
                    mAndroidViewViewOnClickListenerImpl = eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl;
                }
                eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl.value = eventHandler;

                eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7 = mAndroidViewViewOnClickListenerImpl7;
                if (eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7 == null) {
                    eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7 = new OnClickListenerImpl9();
                    mAndroidViewViewOnClickListenerImpl7 = eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7;
                }
                eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7.value = eventHandler;

                eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8 = mAndroidViewViewOnClickListenerImpl8;
                if (eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8 == null) {
                    eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8 = new OnClickListenerImpl3();
                    mAndroidViewViewOnClickListenerImpl8 = eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8;
                }
                eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8.value = eventHandler;

                eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9 = mAndroidViewViewOnClickListenerImpl9;
                if (eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9 == null) {
                    eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9 = new OnClickListenerImpl11();
                    mAndroidViewViewOnClickListenerImpl9 = eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9;
                }
                eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9.value = eventHandler;

                eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10 = mAndroidViewViewOnClickListenerImpl10;
                if (eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10 == null) {
                    eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10 = new OnClickListenerImpl2();
                    mAndroidViewViewOnClickListenerImpl10 = eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10;
                }
                eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10.value = eventHandler;
            }
        }
        // When the handler is null, the locals above stay null, so this block detaches every click
        // listener. Row 1 saves to album, 2 shares to QQ, 3 exports to Word, 4 exports to PDF, 5
        // runs OCR, 6 shares to more targets and 7 shares to WeChat.
        if ((dirtyFlags & 0x180L) != 0) {
            this.archiveAction1.getRoot().setOnClickListener(eventHandlerOnSaveToAlbumAndroidViewViewOnClickListenerImpl2);
            this.archiveAction2.getRoot().setOnClickListener(eventHandlerOnShareToQqAndroidViewViewOnClickListenerImpl6);
            this.archiveAction3.getRoot().setOnClickListener(eventHandlerOnExport2WordAndroidViewViewOnClickListenerImpl3);
            this.archiveAction4.getRoot().setOnClickListener(eventHandlerOnExport2PDFAndroidViewViewOnClickListenerImpl8);
            this.archiveAction5.getRoot().setOnClickListener(eventHandlerOnExport2OCRAndroidViewViewOnClickListenerImpl9);
            this.archiveAction6.getRoot().setOnClickListener(eventHandlerOnShareToMoreAndroidViewViewOnClickListenerImpl7);
            this.archiveAction7.getRoot().setOnClickListener(eventHandlerOnShareToWeChatAndroidViewViewOnClickListenerImpl1);
            this.renameArchive.setOnClickListener(eventHandlerOnRenameArchiveAndroidViewViewOnClickListenerImpl);
            this.openDocument.setOnClickListener(eventHandlerOpenDocumentAndroidViewViewOnClickListenerImpl10);
            this.editDocument.setOnClickListener(eventHandlerEditDocumentAndroidViewViewOnClickListenerImpl5);
            this.mboundView1.setOnClickListener(eventHandlerFinishAndroidViewViewOnClickListenerImpl4);
        }
        // The rows' bindings run on every pass regardless of the flags tested above, letting each
        // child apply its own pending changes.
        executeBindingsOn(archiveAction7);
        executeBindingsOn(archiveAction2);
        executeBindingsOn(archiveAction1);
        executeBindingsOn(archiveAction6);
        executeBindingsOn(archiveAction4);
        executeBindingsOn(archiveAction5);
        executeBindingsOn(archiveAction3);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Must be non-null when a click arrives. executeBindings attaches this listener only after
         * assigning it.
         */
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            // Looks up the share action by key. When the map has no "Save_to_Album" entry, the tap
            // does nothing and nothing is reported.
            ShareActionBase<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Save_to_Album");
            if (action != null) {
                Context context = view.getContext();
                handler.shareTo(context, action);
                PageClickReport.Companion.report((byte) 4, (byte) 7, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            // The click is reported before finish, so the report goes out even though the activity
            // is closing.
            PageClickReport.Companion.report((byte) 4, (byte) 2, (byte) 0, null, (byte) 0, 0);
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            handler.getFragment().requireActivity().finish();
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            // Takes the archive LiveData's value at tap time; when no archive is loaded yet, the
            // tap is ignored.
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveResponse().getValue();
            if (archive != null) {
                FragmentActivity activity = handler.getFragment().requireActivity();
                // Passes mode 2, where the edit listener passes 1, together with the view model's
                // picture mode.
                DocumentActivity.Companion.startDocumentActivity(activity, archive, 2, handler.getFragment().getViewModel().getPictureMode());
                // The current activity finishes right after starting the next one, so it is not
                // left on the back stack.
                handler.getFragment().requireActivity().finish();
                PageClickReport.Companion.report((byte) 4, (byte) 4, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            ShareActionBase<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Export_to_PDF");
            if (action != null) {
                // The static PDF mode is set before shareTo is called, and only when the action
                // exists.
                PdfEditActivity.Companion.setMode((byte) 1);
                Context context = view.getContext();
                handler.shareTo(context, action);
                PageClickReport.Companion.report((byte) 4, (byte) 9, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            // Unlike the open listener, this one reports before starting DocumentActivity, and it
            // reads the archive a second time after the null check.
            if (handler.getFragment().getViewModel().getArchiveResponse().getValue() != null) {
                PageClickReport.Companion.report((byte) 4, (byte) 5, (byte) 0, null, (byte) 0, 0);
                FragmentActivity activity = handler.getFragment().requireActivity();
                ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveResponse().getValue();
                DocumentActivity.Companion.startDocumentActivity(activity, archive, 1, handler.getFragment().getViewModel().getPictureMode());
                handler.getFragment().requireActivity().finish();
            }
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            // The dialog needs the fragment's context, which requireContext provides only while
            // the fragment is attached.
            Context context = handler.getFragment().requireContext();
            AwesomeBSDialog.InputBuilder builder = new AwesomeBSDialog.InputBuilder(context);
            builder.setTitle("\u91cd\u547d\u540d");
            builder.hint = "\u8bf7\u8f93\u5165\u65b0\u7684\u6587\u6863\u540d\u79f0";
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveResponse().getValue();
            String name;
            // The prefill falls back to an empty string when no archive is loaded or it has no
            // name, so the input text is never null.
            if (archive == null || (name = archive.getName()) == null) {
                name = "";
            }
            builder.text = name;
            // The input callback receives the fragment, while the two buttons share singleton
            // callbacks.
            builder.callback = new RenameArchiveCallback(handler.getFragment());
            builder.addAction("\u53d6\u6d88", ActionType.NEGATIVE, RenameCancelCallback.INSTANCE);
            builder.addAction("\u786e\u5b9a", ActionType.POSITIVE, RenameDismissCallback.INSTANCE);
            // The dialog is shown immediately, and this listener reports no click.
            builder.build().show();
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            ShareActionBase<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Share_to_WeChat");
            if (action != null) {
                Context context = view.getContext();
                handler.shareTo(context, action);
                PageClickReport.Companion.report((byte) 4, (byte) 6, (byte) 0, null, (byte) 0, 0);
            }
            // ShareReport runs whether or not the WeChat action exists, while the page click is
            // reported only when it does.
            ShareReport.report((byte) 1, (byte) 1, (byte) 1, (byte) 0);
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            ShareActionBase<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Share_to_More");
            if (action != null) {
                Context context = view.getContext();
                handler.shareTo(context, action);
                PageClickReport.Companion.report((byte) 4, (byte) 8, (byte) 0, null, (byte) 0, 0);
            }
            // Same split as the WeChat listener: ShareReport always fires, with a different third
            // code.
            ShareReport.report((byte) 1, (byte) 1, (byte) 4, (byte) 0);
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            // Same pattern as the WeChat listener, using the "Share_to_QQ" key.
            ShareActionBase<List<ResponseFileInfo>> action = handler.getShareHandlers().get("Share_to_QQ");
            if (action != null) {
                Context context = view.getContext();
                handler.shareTo(context, action);
                PageClickReport.Companion.report((byte) 4, (byte) 11, (byte) 0, null, (byte) 0, 0);
            }
            ShareReport.report((byte) 1, (byte) 1, (byte) 2, (byte) 0);
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveResponse().getValue();
            if (archive != null) {
                // Results already recognized are shown directly. Only when the list is empty does
                // the permission gate run, handing off to ExportToOcrCallback.
                boolean empty = handler.getFragment().getViewModel().getRecognizeResults().isEmpty();
                if (!empty) {
                    FragmentActivity activity = handler.getFragment().requireActivity();
                    OcrResultActivity.Companion.start(activity, handler.getFragment().getViewModel().getRecognizeResults());
                } else {
                    // the gate is told whether the archive has more than one file
                    OcrGate gate = new OcrGate(archive.getFileInfoList().size() > 1);
                    FragmentActivity activity = handler.getFragment().requireActivity();
                    gate.checkPermission(activity, false,
                            new ExportToOcrCallback(archive, handler.getFragment()));
                }
                // Reported after either branch, but not when no archive is loaded.
                PageClickReport.Companion.report((byte) 4, (byte) 10, (byte) 0, null, (byte) 0, 0);
            }
        }
    }
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        public com.cf.scan.modules.archive.ArchiveFragment.EventHandler value;
        @Override
        public void onClick(android.view.View view) { 
            ArchiveFragment.EventHandler handler = value;
            ArchiveResponse archive = handler.getFragment().getViewModel().getArchiveResponse().getValue();
            if (archive != null) {
                // Reported before branching, so both the direct path and the gated path are
                // counted.
                PageClickReport.Companion.report((byte) 4, (byte) 12, (byte) 0, null, (byte) 0, 0);
                boolean empty = handler.getFragment().getViewModel().getRecognizeResults().isEmpty();
                if (!empty) {
                    // With recognition results already present, Word export starts without going
                    // through the gate.
                    handler.shareToWord();
                } else {
                    // The gate flag counts files after filterFiles, while the OCR listener counts
                    // the raw list. For example, three files of which filterFiles keeps one give
                    // false here but true for OCR.
                    OcrGate gate = new OcrGate(handler.getFragment().filterFiles(archive.getFileInfoList()).size() > 1);
                    FragmentActivity activity = handler.getFragment().requireActivity();
                    gate.checkPermission(activity, false,
                            new ExportToWordCallback(archive, handler.getFragment(), handler));
                }
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
