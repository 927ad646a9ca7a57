/*
 * Handles two clicks on a PuzzleActivity: kind 0 runs back handling and kind 1 opens a paper size
 * picker. The picker path hides the template list and pairs six paper sizes with their label
 * resources. It then builds one text row per size, marking the editor's current size as selected,
 * and shows the rows in a SelectSingle inside an AlertDialog. A pick goes to a PaperSizeCallback
 * built from the fragment and the size/label pairs, through a PatternPickListener that also
 * receives the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.selectsingle.SelectSingle;
import com.cf.scan.databinding.SelectSingleViewBinding;
import com.cf.scan.modules.puzzle.PuzzleActivity;
import com.cf.scan.modules.puzzle.PuzzleFragment;
import com.cf.scan.modules.puzzle.PaperSizeCallback;
import com.cmcm.notemaster.R;

import java.util.ArrayList;

import app.ui.select.TextItemState;
import app.puzzle.model.PaperSize;
import app.puzzle.model.PuzzleEditor;
import puzzle.ui.picker.PatternPickListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PaperSizeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PaperSizeClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        // A local copy of kind is tested with if/else instead of a switch; any kind other than 0
        // or 1 throws NullPointerException.
        int kind = this.kind;
        if (kind == 0) {
            ((PuzzleActivity) this.target).onBackPressed();
        } else if (kind != 1) {
            throw null;
        } else {
            // A null puzzleFragment falls through to throwUninitializedPropertyAccessException at
            // the end of this branch, so the picker needs the fragment to exist.
            PuzzleFragment puzzleFragment = ((PuzzleActivity) this.target).puzzleFragment;
            if (puzzleFragment != null) {
                // The template list is hidden before the dialog is built, and it stays hidden even
                // if the dialog is never shown because the binding has no root.
                puzzleFragment.animateTemplateList(false);
                // The order of additions is the order of the rows in the picker, and each label is
                // a string resource id resolved later.
                ArrayList<Pair<PaperSize, Integer>> list = new ArrayList<>();
                PaperSize.A3Size a3Size = new PaperSize.A3Size();
                list.add(new Pair<>(a3Size, Integer.valueOf(R.string.puzzle_paper_a3)));
                PaperSize.A4Size a4Size = new PaperSize.A4Size();
                list.add(new Pair<>(a4Size, Integer.valueOf(R.string.puzzle_paper_a4)));
                PaperSize.A5Size a5Size = new PaperSize.A5Size();
                list.add(new Pair<>(a5Size, Integer.valueOf(R.string.puzzle_paper_a5)));
                PaperSize.B3Size b3Size = new PaperSize.B3Size();
                list.add(new Pair<>(b3Size, Integer.valueOf(R.string.puzzle_paper_b3)));
                PaperSize.B4Size b4Size = new PaperSize.B4Size();
                list.add(new Pair<>(b4Size, Integer.valueOf(R.string.puzzle_paper_b4)));
                PaperSize.B5Size b5Size = new PaperSize.B5Size();
                list.add(new Pair<>(b5Size, Integer.valueOf(R.string.puzzle_paper_b5)));
                // A null puzzleDelegate throws an uninitialized-property exception; the check is
                // made once here and again for each row.
                if (puzzleFragment.puzzleDelegate != null) {
                    ArrayList<TextItemState> arrayList = new ArrayList<>(list.size());
                    ArrayList<Pair<PaperSize, String>> named = new ArrayList<>();
                    for (Pair<PaperSize, Integer> next : list) {
                        PaperSize paperSize = next.component1();
                        int intValue = next.component2().intValue();
                        // The row text joins the size name and its localized label: a size named N
                        // with label L reads "N (L)".
                        String text = paperSize.getName() + " (" + puzzleFragment.getString(intValue) + ")";
                        PuzzleEditor puzzleEditor = puzzleFragment.puzzleDelegate;
                        if (puzzleEditor != null) {
                            // The current paper size is shown as selected
                            boolean selected = Intrinsics.areEqual(paperSize, puzzleEditor.getPaperSize());
                            // equals on PaperSize, through areEqual, decides which row is marked
                            // as selected; the third argument is false for every row.
                            arrayList.add(new TextItemState(text, selected, false, R.color.common_white));
                            // named is filled in step with arrayList, so row i and pair i always
                            // describe the same size.
                            named.add(new Pair<>(paperSize, text));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("puzzleDelegate");
                            throw null;
                        }
                    }
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached.
                    Context requireContext = puzzleFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    PaperSizeCallback callback = new PaperSizeCallback(puzzleFragment, named);
                    AlertDialog alertDialog = new AlertDialog.Builder(requireContext, R.style.Dialog_TransparentBlackStatusBar).create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "AlertDialog\n            …ar)\n            .create()");
                    SelectSingle selectSingle = new SelectSingle();
                    selectSingle.itemStyle.titleRes.set(R.string.puzzle_paper);
                    selectSingle.setItems(arrayList);
                    // The pick listener receives both the callback and the dialog it lives in.
                    selectSingle.setListener(new PatternPickListener(callback, alertDialog));
                    // The view is inflated without a parent, and the binding is set as the root
                    // before its view model and recycler are wired.
                    SelectSingleViewBinding binding = SelectSingleViewBinding.inflate(LayoutInflater.from(requireContext));
                    selectSingle.setRootBinding(binding);
                    // setupRecycler runs only when the inflated binding is non-null.
                    if (binding != null) {
                        binding.setViewModel(selectSingle.itemStyle);
                        selectSingle.setupRecycler(requireContext);
                    }
                    // The root is read back from SelectSingle, not from the local binding; if it
                    // is null, the dialog is created but never shown.
                    ViewDataBinding dataBinding = selectSingle.getRootBinding();
                    View root = dataBinding != null ? dataBinding.getRoot() : null;
                    if (root != null) {
                        alertDialog.setView(root);
                        alertDialog.show();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("puzzleDelegate");
                throw null;
            }
            // Reached only when puzzleFragment is null; this call throws.
            Intrinsics.throwUninitializedPropertyAccessException("puzzleFragment");
            throw null;
        }
    }
}
