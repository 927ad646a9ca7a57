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

class LearnFragment : Fragment() {
    /**
     * Set only in onCreateView; reading it before then throws.
     */
    lateinit var viewBinding: TabScanFragmentLearnBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.tab_scan_fragment_learn, null, false)
        viewBinding = TabScanFragmentLearnBinding.bind(rootView)
        // Every tile, the banner included, uses the default FILE_SCAN mode, so all of them open
        // the same capture screen from HOME_TAB.
        viewBinding.tabScanTeaching.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanNotes.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanBlackboard.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanCertificate.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanArtPainting.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanDiaryDraft.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanOther.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanTalroTorBanner.setOnClickListener { startPhotoGraph() }
        return viewBinding.root
    }

    fun startPhotoGraph(pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
        // When the fragment is not attached, activity is null and the click does nothing.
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
            fragment.startPhotoGraph(mode)
        }
    }
}
