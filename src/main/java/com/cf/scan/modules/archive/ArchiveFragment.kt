/*
 * Runs the archive action screen. onAttach fetches the activity-scoped ArchiveViewModel.
 * onCreateView inflates the binding, observes the archive response and title, and gives seven
 * action tiles their icons and labels. EventHandler is set on the binding: it maps share keys to
 * export actions and passes the view model's selected file to them, and shareToWord turns the
 * first stored recognition result into a Word export. The view model must be set before
 * onCreateView, because the observers and the handler both read it.
 */
package com.cf.scan.modules.archive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.archive.binding.ArchiveImageObserver
import app.archive.binding.ArchiveResponseObserver
import app.share.export.ArchivePdfExport
import app.share.export.ImageShare
import app.share.export.QqShare
import app.share.export.ShareActionBase
import app.share.export.WechatShare
import com.cf.scan.common.Mode
import com.cf.scan.databinding.ArchiveFragmentBinding
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.share.action.ArchiveSave2Album
import com.cf.scan.share.action.ObtainWordPathCallback
import com.cf.scan.share.action.OCRShare2Word
import com.cf.scan.share.action.WordSharePerformCallback
import com.cmcm.notemaster.R

class ArchiveFragment : Fragment() {
    /**
     * Scoped to the host activity, so it outlives this fragment's view; the export and rename
     * callbacks reach shared state through this property.
     */
    lateinit var viewModel: ArchiveViewModel
    /**
     * Root of the Word export tile, assigned in onCreateView; reading it before the view is
     * created throws.
     */
    lateinit var exportWordRoot: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the fragment has no activity, since the view model is scoped to the
        // activity.
        viewModel = activity?.let {
            ViewModelProviders.of(it).get(ArchiveViewModel::class.java)
        } ?: throw NullPointerException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ArchiveFragmentBinding = ArchiveFragmentBinding.inflate(inflater, container, false)
        binding.eventHandler = EventHandler()
        // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on each onCreateView without piling up.
        viewModel.archiveResponse.observe(viewLifecycleOwner,
            ArchiveResponseObserver(
                this,
                binding
            )
        )
        viewModel.title.observe(viewLifecycleOwner,
            ArchiveImageObserver(
                binding
            )
        )
        // Tile numbers don't follow screen roles in order: archiveAction7 is WeChat and
        // archiveAction3 is Word export.
        binding.archiveAction7.run {
            icon.setImageResource(R.drawable.common_ic_wechat)
            archiveActionName.text = getString(R.string.archive_action_share_wechat)
        }
        binding.archiveAction2.run {
            icon.setImageResource(R.drawable.common_ic_qq)
            archiveActionName.text = getString(R.string.archive_action_share_qq)
        }
        binding.archiveAction1.run {
            icon.setImageResource(R.drawable.common_ic_save)
            archiveActionName.text = getString(R.string.archive_action_share_save)
        }
        binding.archiveAction6.run {
            icon.setImageResource(R.drawable.common_ic_more)
            archiveActionName.text = getString(R.string.archive_action_share_more)
        }
        binding.archiveAction4.run {
            icon.setImageResource(R.drawable.common_ic_pdf)
            archiveActionName.text = getString(R.string.archive_action_export_pdf)
        }
        binding.archiveAction5.run {
            icon.setImageResource(R.drawable.common_ic_ocr)
            archiveActionName.text = getString(R.string.archive_action_ocr)
        }
        binding.archiveAction3.run {
            icon.setImageResource(R.drawable.common_ic_word)
            archiveActionName.text = getString(R.string.archive_action_export_word)
        }
        exportWordRoot = binding.archiveAction3.root
        return binding.root
    }

    /**
     * A single file comes back unchanged without the preview check. Otherwise each file becomes a
     * picture bean and is kept only if it has a preview path, so three files with one lacking a
     * preview yield two. An empty input gives a new empty list.
     */
    fun filterFiles(files: List<ResponseFileInfo>): List<ResponseFileInfo> {
        if (files.size == 1) return files
        val printableFiles = mutableListOf<ResponseFileInfo>()
        for (f in files) {
            val pictureFile = GCoreWrapper.Ins.featureHelper.createPictureBean(f, Mode.PictureFrom.HOME_TAB)
            if (pictureFile.getPreviewPath() != null) {
                printableFiles.add(f)
            }
        }
        return printableFiles
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class EventHandler {
        /** The fragment this handler belongs to, for the binding's click listeners. */
        val fragment: ArchiveFragment
            get() = this@ArchiveFragment

        /**
         * Holds five handlers under fixed string keys; Word export and OCR run through their own
         * callbacks, not this map.
         */
        val shareHandlers = mutableMapOf<String, ShareActionBase<List<ResponseFileInfo>>>()

        init {
            shareHandlers["Share_to_WeChat"] = WechatShare()
            shareHandlers["Share_to_QQ"] = QqShare()
            shareHandlers["Save_to_Album"] = ArchiveSave2Album(1)
            shareHandlers["Share_to_More"] = ImageShare()
            shareHandlers["Export_to_PDF"] = ArchivePdfExport()
        }

        fun shareTo(c: Context, shareHandler: ShareActionBase<List<ResponseFileInfo>>) {
            // Does nothing when no file is selected; otherwise only the selected file is shared,
            // as a one-item list.
            viewModel.selectedFile.value?.let {
                shareHandler.shareFiles(c, listOf(it))
            }
        }

        fun shareToWord() {
            // The early return when detached keeps requireContext below from throwing.
            if (context == null) return
            val word = OCRShare2Word()
            val ctx = requireContext()
            // Reads the first stored recognition result, which the OCR and Word export callbacks
            // fill; an empty list throws here.
            val fileId = viewModel.recognizeResults[0].fileInfo.fileId
            word.showLoading(ctx, "请稍候...")
            val performCallback = WordSharePerformCallback(word, ctx)
            // The loading message shows before the request starts; the same OCRShare2Word instance
            // and context go into the perform callback that ObtainWordPathCallback forwards to.
            word.obtainOcrResult(fileId, ObtainWordPathCallback(performCallback))
        }
    }
}
