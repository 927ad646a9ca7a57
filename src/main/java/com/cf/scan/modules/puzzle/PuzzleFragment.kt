/*
 * Runs the puzzle editor screen. It builds a PuzzleEditor from the file paths in the
 * activity-scoped PuzzleViewModel, shows its pages in a vertical list and offers a horizontal
 * strip of templates. onActivityCreated depends on binding, which onCreateView sets; it sets up
 * the templates, the default selection and both lists, and only then calls selectTemplate, which
 * needs puzzleAdapter to exist. Template, paper-size and watermark changes write into
 * puzzleDelegate and then call notifyDataSetChanged on puzzleAdapter so the pages redraw. Saving
 * runs PuzzleExportTask off the main thread behind a non-cancelable progress dialog.
 */
package com.cf.scan.modules.puzzle

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.databinding.PuzzleFragmentBinding
import com.cf.scan.modules.puzzle.recycler.CenterLinearLayoutManager
import com.cf.scan.modules.puzzle.ui.puzzle.PuzzleAdapter
import com.cf.scan.modules.puzzle.ui.template.PuzzleTemplateAdapter
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import app.puzzle.PairConsumer
import app.puzzle.PuzzleExportTask
import app.puzzle.PuzzleStateObserver
import app.puzzle.model.PuzzleEditor
import app.puzzle.template.PuzzleTemplate
import app.stats.AppPuzzleEvent
import app.scan.core.util.HideViewListener
import app.scan.core.util.ShowViewListener
import app.util2.ToastUtils
import android.text.InputType
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.common.ui.widget.bottomsheet.AwesomeBSDialog
import com.cf.scan.user.User
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PuzzleFragment : Fragment() {
    /**
     * Set in onCreateView. Every other method reads it, so none of them can run before the view
     * exists.
     */
    lateinit var binding: PuzzleFragmentBinding

    /**
     * Obtained with requireActivity() as scope, so it belongs to the activity rather than to this
     * fragment.
     */
    lateinit var puzzleVM: PuzzleViewModel
    /**
     * Holds the paper size, pattern, model, pages and title. PuzzleAdapter renders these and
     * PuzzleExportTask reads them.
     */
    lateinit var puzzleDelegate: PuzzleEditor

    /**
     * Set true when the user picks a template, a paper size or a watermark. The shown code never
     * sets it back to false.
     */
    var userTouched = false
    lateinit var puzzleTemplateList: List<PuzzleTemplate>
    /**
     * A position in puzzleTemplateList, not a pattern id. It stays -1 only until onActivityCreated
     * finds the default, and reportPuzzleStats sends it as c_type.
     */
    var selectedIndex = -1
    lateinit var puzzleAdapter: PuzzleAdapter//needs to refresh

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        puzzleVM = ViewModelProviders.of(requireActivity()).get(PuzzleViewModel::class.java)
        puzzleDelegate = PuzzleEditor(requireContext(), puzzleVM.filePaths)
        val ctx = requireContext()
        // Ids 1–6 are card templates flagged requireVip; ids 101–110 are grid layouts without the
        // flag. Every id must also exist in config.config.puzzlePatterns, or selectTemplate
        // throws.
        puzzleTemplateList = arrayListOf(
            PuzzleTemplate(1, ctx.getString(R.string.common_id_card), R.drawable.puzzle_template_idcard, true),
            PuzzleTemplate(2, ctx.getString(R.string.common_credit_card), R.drawable.puzzle_template_bankcard, true),
            PuzzleTemplate(3, ctx.getString(R.string.common_house_hold), R.drawable.puzzle_template_household, true),
            PuzzleTemplate(4, ctx.getString(R.string.common_passport), R.drawable.puzzle_template_passport, true),
            PuzzleTemplate(5, ctx.getString(R.string.common_driver_id), R.drawable.puzzle_template_driver, true),
            PuzzleTemplate(6, ctx.getString(R.string.common_business_license), R.drawable.puzzle_template_bussiness, true),
            PuzzleTemplate(101, "1x2", R.drawable.puzzle_template_1x2, false),
            PuzzleTemplate(102, "1x3", R.drawable.puzzle_template_1x3, false),
            PuzzleTemplate(103, "2x1", R.drawable.puzzle_template_2x1, false),
            PuzzleTemplate(104, "2x2", R.drawable.puzzle_template_2x2, false),
            PuzzleTemplate(105, "2x3", R.drawable.puzzle_template_2x3, false),
            PuzzleTemplate(106, "3x1", R.drawable.puzzle_template_3x1, false),
            PuzzleTemplate(107, "3x2", R.drawable.puzzle_template_3x2, false),
            PuzzleTemplate(108, "3x2_left", R.drawable.puzzle_template_3x2_left, false),
            PuzzleTemplate(109, "3x3", R.drawable.puzzle_template_3x3, false),
            PuzzleTemplate(110, "8x1", R.drawable.puzzle_template_8x1, false)
        )
        puzzleVM.fileType.apply {
            // Example: FileType.DRIVER_ID gives 5, which is list index 4. Passport and any other
            // type fall to 103 ("2x1"), which is index 8.
            val tplKey =  when (this) {
                FileType.ID_CARD.value -> 1
                FileType.CREDIT_CARD.value -> 2
                FileType.HOUSEHOLD.value -> 3
                FileType.DRIVER_ID.value -> 5
                FileType.BUSINESS_LICENSE.value -> 6
                else -> 103//default
            }
            selectedIndex = puzzleTemplateList.indexOfFirst { it.patternId == tplKey }
            // Every tplKey above appears in the list, so this only throws if the list loses one of
            // those ids.
            if (selectedIndex == -1) {
                throw RuntimeException("calcDefaultIndex exception")
            }
        }

        // The layout's binding expressions read the ViewModel's flags and call the EventHandler
        // click methods.
        binding.setViewModel(puzzleVM)
        binding.setCallback(EventHandler())

        binding.puzzlePaperSize.text = puzzleDelegate.paperSize.name
        binding.puzzleRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Keeps pageCount on the page that is most visible while scrolling.
            addOnScrollListener(OnScrollListener())
            puzzleAdapter = PuzzleAdapter(puzzleDelegate)
            adapter = puzzleAdapter
        }

        binding.puzzleTemplateRecyclerView.run {
            //divider
            val itemDecoration = DividerItemDecoration(this@PuzzleFragment.context, DividerItemDecoration.HORIZONTAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.img_edit_filter_list_divider)?.let { itemDecoration.setDrawable(it) }
            addItemDecoration(itemDecoration)
            //item animation
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            layoutManager = CenterLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL)
            // The adapter receives the starting selectedIndex for its highlight. Its click lambda
            // passes the tapped position to selectTemplate.
            adapter = PuzzleTemplateAdapter(puzzleTemplateList, selectedIndex) {
                userTouched = true

                selectTemplate(it)
            }
        }
        // The screen opens with the strip shown. This also sets isProcessing to true even if no
        // animation runs.
        animateTemplateList(true)

        // This must follow the puzzleAdapter assignment above, because selectTemplate refreshes
        // that adapter.
        selectTemplate(selectedIndex)

        puzzleDelegate.dirtyFlag.observe(requireActivity(), PuzzleStateObserver(this))

        // Reports an event on opening, using the default template and the initial page count.
        reportPuzzleStats()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = PuzzleFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Every call scrolls the strip, updates the VIP flag and redraws the list. Only a changed
     * pattern id reloads the pattern and model from config and resets the pages, so choosing the
     * current template again keeps its pages.
     */
    fun selectTemplate(index: Int) {
        selectedIndex = index
        binding.puzzleTemplateRecyclerView.smoothScrollToPosition(index)
        // isLoading carries the selected template's requireVip flag, and onSave reads it. Ids 1 to
        // 6 set it true.
        puzzleVM.isLoading.set(puzzleTemplateList[index].requireVip)
        val patternId = puzzleTemplateList[index].patternId
        puzzleDelegate.run {
            if (currentPatternId != patternId) {
                currentPatternId = patternId
                puzzlePattern = config.config.puzzlePatterns.firstOrNull { it.id == patternId }
                    ?: throw RuntimeException("Invalid patternId")
                val pattern = config.config.puzzlePatterns.firstOrNull { it.id == currentPatternId }
                    ?: throw RuntimeException("Invalid patternId")
                // The model is found through the pattern's modelId, so it must be looked up after
                // the pattern.
                puzzleModel = config.config.puzzleModels.firstOrNull { it.id == pattern.modelId }
                    ?: throw RuntimeException("Invalid puzzlePattern")
                // Pages are rebuilt only for a new pattern. Edits made to the old layout are lost
                // here.
                resetPages()
            }
        }
        puzzleAdapter.notifyDataSetChanged()
    }

    /**
     * Tracks which page takes up the most screen height, and shows the page and paper-size labels
     * only while the list is moving.
     */
    inner class OnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
            var maxHeight = 0
            var maxHeightPos = 0
            // Child views are numbered from the first visible position. With firstVisiblePos 3 and
            // lastVisiblePos 5, children 0 to 2 are pages 3 to 5. If their visible heights are
            // 200, 900 and 150, maxHeightPos becomes 4. A tie keeps the earlier page, because only
            // a strictly greater height wins.
            for (i in firstVisiblePos..lastVisiblePos) {
                val itemView: View? = layoutManager.getChildAt(i - firstVisiblePos)
                if (itemView != null) {
                    val rect = Rect()
                    itemView.getLocalVisibleRect(rect)
                    if (rect.height() > maxHeight) {
                        maxHeight = rect.height()
                        maxHeightPos = i
                    }
                }
            }
            // pageCount holds the index of the most visible page here, not a count. It is written
            // only when that index changes.
            val prev = puzzleVM.pageCount.get()
            if (prev == null || prev != maxHeightPos) {
                puzzleVM.pageCount.set(maxHeightPos)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The labels show only while the list is moving and hide once it comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.puzzlePageIndex.visibility = View.INVISIBLE
                binding.puzzlePaperSize.visibility = View.INVISIBLE
            } else {
                binding.puzzlePageIndex.visibility = View.VISIBLE
                binding.puzzlePaperSize.visibility = View.VISIBLE
            }
        }
    }

    /**
     * isProcessing is set to the requested state right away, even when no animation runs, so it
     * always holds whether the strip should be shown. Showing slides the strip up from its own
     * height to 0 over 200 ms. Hiding slides it down over 150 ms. Each animation is skipped when
     * the visibility already matches.
     */
    fun animateTemplateList(show: Boolean) {
        puzzleVM.isProcessing.set(show)
        binding.puzzleTemplateRecyclerView.let {
            if (show) {
                if (it.visibility != View.VISIBLE) {
                    ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 1f*it.height, 0f).apply {
                        this.duration = 200L
                        addListener(ShowViewListener(200L, it))
                    }.start()
                }
            } else {
                if (it.visibility == View.VISIBLE) {
                    ObjectAnimator.ofFloat(it, View.TRANSLATION_Y, 0f, 1f*it.height).apply {
                        this.duration = 150L
                        addListener(HideViewListener(150L, it))
                    }.start()
                }
            }
        }
    }

    fun reportPuzzleStats() {
        // c_num is the number of source images and page is the editor's current page count. c_type
        // is the template's list position, 0 to 15, which fits in a byte.
        val imgCount  = puzzleVM.filePaths.size
        val pageCount = puzzleDelegate.pageCount

        AppPuzzleEvent().run {
            addVipStatus()
            putByte("c_type", selectedIndex.toByte())
            putInt("c_num", imgCount)
            putInt("page", pageCount)
            this
        }.report()
    }

    /** Click handlers of the tab bar (PuzzleFragmentBindingImpl). */
    inner class EventHandler {
        fun onTemplateClick() {
            // Toggles the strip based on isProcessing, the state animateTemplateList last asked
            // for.
            animateTemplateList(!puzzleVM.isProcessing.get())
        }

        fun onSave() {
            // The template strip is hidden before either a save or the VIP toast.
            animateTemplateList(false)
            // a VIP template or a VIP option (a watermark title, a moved piece) saves only for a VIP user
            if (!(puzzleVM.isLoading.get() || puzzleVM.isSelectionMode.get())) {
                doSave(this@PuzzleFragment)
            } else {
                // vipInfo may be null, and only isVip == 1 counts as VIP.
                val isVip = User.instance.vipInfo?.isVip == 1
                if (isVip) {
                    doSave(this@PuzzleFragment)
                } else {
                    // A user who is not VIP gets only the VIP-required toast, and nothing is
                    // saved.
                    VipCheckCallback(false)
                }
            }
        }

        fun onWaterMarkClick() {
            animateTemplateList(false)
            // setWaterMarkText stores !text.isBlank() here, so this flag is true while a title is
            // set. In that case the click clears the title instead of opening the input dialog.
            if (puzzleVM.isEmpty.get()) {
                setWaterMarkText(this@PuzzleFragment, "")
            } else {
                val ctx = requireContext()
                val builder = AwesomeBSDialog.InputBuilder(ctx)
                builder.setTitle(ctx.getString(R.string.img_add_water_mark_title))
                builder.hint = ctx.getString(R.string.img_input_water_mark_hint)
                builder.setInputType(InputType.TYPE_CLASS_TEXT)
                // Blank input keeps the current title and shows a hint toast. Any other text goes
                // through WaterMarkTextCallback.
                builder.callback = {
                    if (!it.isNullOrBlank()) {
                        WaterMarkTextCallback(this@PuzzleFragment)(it)
                    } else {
                        ToastUtils.showToast(ctx.getString(R.string.img_input_water_mark_tip))
                    }
                }
                builder.addAction(ctx.getString(R.string.action_positive), ActionType.POSITIVE) { dialog -> dialog.dismiss() }
                builder.addAction(ctx.getString(R.string.action_negative), ActionType.NEGATIVE) { dialog -> dialog.dismiss() }
                builder.build().show()
            }
        }
    }

    companion object {
        /**
         * A blank text makes isEmpty false, so the next watermark click opens the input again. The
         * title is stored on puzzleDelegate and flagged with refreshDirty, and then the adapter
         * redraws the pages.
         */
        fun setWaterMarkText(fragment: PuzzleFragment, text: String) {
            fragment.userTouched = true
            fragment.puzzleVM.isEmpty.set(!text.isBlank())
            fragment.puzzleDelegate.title = text
            fragment.puzzleDelegate.refreshDirty()
            fragment.puzzleAdapter.notifyDataSetChanged()
        }

        fun doSave(fragment: PuzzleFragment) {
            // Stats are reported before export starts, so a failed save is reported too.
            fragment.reportPuzzleStats()

            val context = fragment.requireContext()
            // Back presses and outside touches can't close this dialog, so it stays up until
            // onResult dismisses it.
            val dialog = AwesomeDialog.MessageBuilder(context).apply {
                contentText = context.getString(R.string.common_processing)
                cancelable = false
                canceledOnTouchOutside = false
            }.build().apply {
                show()
            }
            val exportTask = PuzzleExportTask(fragment.puzzleVM, fragment.requireContext(), fragment.puzzleDelegate)
            // On failure only the dialog closes and the toast shows, and the editor stays open.
            // Success finishes the activity.
            val onResult: (Boolean, String) -> Unit = { success, toastMessage ->
                dialog.dismiss()
                ToastUtils.showToast(toastMessage)
                if (success) {
                    fragment.requireActivity().finish()
                }
            }
            // The export runs on an io thread and its result comes back on the main thread. There
            // PairConsumer passes its two values to onResult, which casts them to a Boolean and a
            // String.
            Observable.fromCallable(exportTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairConsumer { success, message -> onResult(success as Boolean, message as String) })
        }
    }
}
