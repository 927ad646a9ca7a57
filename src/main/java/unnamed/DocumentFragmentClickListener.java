/*
 * Dispatches clicks for a DocumentFragment passed in as target, and kind chooses the action: kind
 * 1 starts sharing and kind 2 opens a rename dialog for the current archive. The rename path reads
 * the archive from the fragment and fills an input dialog with the name shown in the fragment's
 * layout. It then hands the entered text to a RenameArchiveCallback bound to that archive id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cf.scan.common.ui.widget.ActionType;
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog;
import com.cf.scan.databinding.DocEditDocumentFragmentBinding;
import com.cf.scan.modules.docedit.DocumentFragment;
import com.cf.scan.modules.docedit.RenameArchiveCallback;
import com.cf.scan.modules.docedit.RenameCancelAction;
import com.cf.scan.modules.docedit.RenameConfirmAction;
import com.cf.scan.modules.file.data.ArchiveResponse;
import com.cmcm.notemaster.R;

public final class DocumentFragmentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ((DocumentFragment)target).isCleanupEnabled();
                return;
            }
            case 1: {
                ((DocumentFragment)target).clickShare();
                return;
            }
            case 2: {
                ArchiveResponse archiveResponse = ((DocumentFragment)target).getArchiveResponse();
                // With no archive loaded there is nothing to rename, so the click is ignored.
                if (archiveResponse == null) return;
                String archiveId = archiveResponse.getArchiveId();
                // Rename only when the archive has a non-blank id
                if (archiveId == null || kotlin.text.StringsKt.isBlank(archiveId)) return;
                DocumentFragment fragment = (DocumentFragment)target;
                // The id is read again from the fragment; it was just checked to be non-null and
                // non-blank, so the callback receives a usable id.
                String currentArchiveId = fragment.getArchiveResponse().getArchiveId();
                Context context = fragment.requireContext();
                AwesomeBSDialog.InputBuilder inputBuilder = new AwesomeBSDialog.InputBuilder(context);
                inputBuilder.setTitle(fragment.getString(R.string.tabfile_rename));
                DocEditDocumentFragmentBinding binding = fragment.getBinding();
                TextView archiveFileName = binding.archiveFileNameView;
                // Prefills the input with the file name currently shown, so the user edits the
                // existing name instead of typing a new one from scratch.
                inputBuilder.setText(archiveFileName.getText().toString());
                inputBuilder.hint = fragment.getString(R.string.rename_holder);
                // The callback captures the fragment and the archive id at click time, so the
                // rename applies to the archive that was shown when the dialog opened.
                inputBuilder.callback = new RenameArchiveCallback(fragment, currentArchiveId);
                inputBuilder.addButton(fragment.getString(R.string.common_cancel), ActionType.NEGATIVE,
                        RenameCancelAction.INSTANCE);
                inputBuilder.addButton(fragment.getString(R.string.common_confirm), ActionType.POSITIVE,
                        RenameConfirmAction.INSTANCE);
                inputBuilder.build().show();
                return;
            }
            default: {
                // Any kind outside 0 to 2 throws a NullPointerException on click.
                throw null;
            }
        }
    }

    public DocumentFragmentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
