package com.cf.scan.modules.tabscan.life

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.cf.scan.common.Mode
import com.cf.scan.databinding.TabScanFragmentLifeBinding
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R

class LifeFragment : Fragment(){
    lateinit var viewBinding: TabScanFragmentLifeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root itself.
        val rootView = inflater.inflate(R.layout.tab_scan_fragment_life, null, false)
        viewBinding = TabScanFragmentLifeBinding.bind(rootView)
        // All eight listeners pass no mode, so ID card, bank card and the rest all open capture in
        // FILE_SCAN from HOME_TAB.
        viewBinding.tabScanIdCard.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanMoveTicket.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanAccountBook.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanBankCard.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanSmallTicket.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanDriverLicense.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanOther.setOnClickListener { startPhotoGraph() }
        viewBinding.tabScanTalroTorBanner.setOnClickListener { startPhotoGraph() }
        return viewBinding.root
    }

    fun startPhotoGraph(pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
        // A click after the fragment detaches finds activity null and starts nothing.
        activity?.let {
            PhotoGraphActivity.startTakePicture(it, pictureMode, Mode.PictureFrom.HOME_TAB)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
