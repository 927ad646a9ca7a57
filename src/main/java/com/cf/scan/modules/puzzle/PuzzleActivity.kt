/*
 * Hosts the puzzle screen. On a fresh launch it copies the file paths and file type from the
 * launching intent into a PuzzleViewModel scoped to this activity, sets up the title bar and
 * attaches a PuzzleFragment. In every other case it finishes at once. When the user presses back
 * after touching the puzzle, a confirmation dialog appears before the activity leaves.
 */
package com.cf.scan.modules.puzzle

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.databinding.PuzzleActivityBinding
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import unnamed.PaperSizeClickListener

class PuzzleActivity : BaseActivity() {
    /**
     * puzzleFragment is assigned only on the successful launch path. onBackPressed reads it, so it
     * must not run on an activity that took the finish() branch.
     */
    lateinit var binding: PuzzleActivityBinding
    lateinit var puzzleVM: PuzzleViewModel
    lateinit var puzzleFragment: PuzzleFragment

    override fun onBackPressed() {
        // Ask for confirmation before leaving once the puzzle has been edited
        if (puzzleFragment.userTouched) {
            val context = puzzleFragment.requireContext()
            val message = puzzleFragment.getString(R.string.puzzle_lost_tips)
            val builder = CommonDialogBuilder(context)
            builder.setTitle(context.getString(R.string.common_tip))
            builder.message = message
            // The cancel action has an empty body, so choosing it keeps the user on the screen.
            builder.addAction(context.getString(R.string.common_cancel), ActionType.NEGATIVE) { }
            builder.addAction(context.getString(R.string.common_confirm), ActionType.POSITIVE) {
                // Calling super here runs the default back handling, which leaves the activity
                // only after the user confirms.
                super.onBackPressed()
            }
            builder.create().show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.puzzle_activity)
        puzzleVM = ViewModelProviders.of(this).get(PuzzleViewModel::class.java)
        // A restored activity (savedInstanceState non-null) skips setup and reaches finish(), so
        // it closes instead of rebuilding its state.
        if (savedInstanceState == null) {
            intent?.getStringArrayExtra("extra_file_path_list")?.let { paths ->
                val fileType = intent.getIntExtra("extra_file_type", FileType.NORMAL.value)
                // Clearing first makes the list hold exactly the intent's paths, never leftovers
                // from an earlier run.
                puzzleVM.filePaths.clear()
                puzzleVM.filePaths.addAll(paths.toList())
                puzzleVM.fileType = fileType
                binding.titleBar.setBackButton(PaperSizeClickListener(0, this))
                binding.titleBar.setTitle(R.string.puzzle)
                binding.titleBar.setMoreButton(PaperSizeClickListener(1, this), R.drawable.puzzle_icon_page_size)
                puzzleFragment = PuzzleFragment()
                // commitNow attaches the fragment synchronously, so it is in place before onCreate
                // returns.
                supportFragmentManager.beginTransaction().replace(R.id.puzzle_container, puzzleFragment).commitNow()
                return
            }
        }
        // Reached when the state is restored or the path-list extra is absent.
        finish()
    }
}
