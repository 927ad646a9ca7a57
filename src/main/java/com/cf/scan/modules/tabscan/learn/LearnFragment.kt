/*
 * Shows the learn tab's grid of scan tiles and turns a tap on any of them into a launch of the
 * capture screen. onCreateView inflates and binds the layout, then gives each tile a listener
 * built with this fragment. Capture is started through startPhotoGraph, which the companion's
 * openPicture also forwards to. viewBinding is only valid once onCreateView has run.
 */
package com.cf.scan.modules.tabscan.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cf.scan.common.Mode
import com.cf.scan.databinding.TabScanFragmentLearnBinding
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R
import app.tabscan.learn.LearnTeachingClickListener
import app.tabscan.learn.LearnNotesClickListener
import app.tabscan.learn.LearnBlackboardClickListener
import app.tabscan.learn.LearnCertificateClickListener
import app.tabscan.learn.LearnArtPaintingClickListener
import app.tabscan.learn.LearnDiaryDraftClickListener
import app.tabscan.learn.LearnAllClickListener
import app.tabscan.learn.LearnTalroTorClickListener

class LearnFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: TabScanFragmentLearnBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is not passed as parent, so the root is not attached here and the
        // framework adds the returned view itself.
        val rootView = inflater.inflate(R.layout.tab_scan_fragment_learn, null, false)
        viewBinding = TabScanFragmentLearnBinding.bind(rootView)
        // Each tile opens capture from HOME_TAB in its own mode (see its listener).
        viewBinding.tabScanTeaching.setOnClickListener(LearnTeachingClickListener(this))
        viewBinding.tabScanNotes.setOnClickListener(LearnNotesClickListener(this))
        viewBinding.tabScanBlackboard.setOnClickListener(LearnBlackboardClickListener(this))
        viewBinding.tabScanCertificate.setOnClickListener(LearnCertificateClickListener(this))
        viewBinding.tabScanArtPainting.setOnClickListener(LearnArtPaintingClickListener(this))
        viewBinding.tabScanDiaryDraft.setOnClickListener(LearnDiaryDraftClickListener(this))
        viewBinding.tabScanOther.setOnClickListener(LearnAllClickListener(this))
        viewBinding.tabScanTalroTorBanner.setOnClickListener(LearnTalroTorClickListener(this))
        return viewBinding.root
    }

    /**
     * With no argument the capture opens in FILE_SCAN mode, and the source passed on is always
     * HOME_TAB.
     */
    fun startPhotoGraph(pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
        // activity is null once the fragment is detached, so a late tap launches nothing instead
        // of failing.
        activity?.let {
            PhotoGraphActivity.startTakePicture(it, pictureMode, Mode.PictureFrom.HOME_TAB)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Opens the capture screen in [mode] for the learn tiles' listeners.
         */
        @JvmStatic
        fun openPicture(fragment: LearnFragment, mode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
            // Forwards the mode unchanged, so a call with no mode also ends in FILE_SCAN.
            fragment.startPhotoGraph(mode)
        }
    }
}
