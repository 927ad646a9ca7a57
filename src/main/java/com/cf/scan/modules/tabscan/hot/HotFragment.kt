/*
 * Hosts a grid of scan tools and gives each tile of the inflated layout its own click listener,
 * which receives this fragment. Listeners can open the camera screen in a chosen picture mode
 * through openPhotoGraph.
 */
package com.cf.scan.modules.tabscan.hot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tabscan.hot.HotDesignClickListener
import app.tabscan.hot.HotTalroTorClickListener
import app.tabscan.hot.HotExcelOcrClickListener
import app.tabscan.hot.HotFileScanClickListener
import app.tabscan.hot.HotIdCardClickListener
import app.tabscan.hot.HotMovieTicketClickListener
import app.tabscan.hot.HotNotesClickListener
import app.tabscan.hot.HotOcrClickListener
import app.tabscan.hot.HotStaffInfoClickListener
import app.tabscan.hot.HotTeachingClickListener
import app.tabscan.hot.HotTranslateClickListener
import com.cf.scan.common.Mode
import com.cf.scan.databinding.TabScanFragmentHotBinding
import com.cf.scan.modules.photograph.PhotoGraphActivity

class HotFragment : Fragment() {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: TabScanFragmentHotBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so no parent layout is involved here; the fragment
        // manager attaches the returned root.
        viewBinding = TabScanFragmentHotBinding.inflate(inflater)
        viewBinding.let {
            // Each listener receives the fragment itself, so it can reach the fragment's activity
            // when clicked.
            it.tabScanStaffInfo.setOnClickListener(HotStaffInfoClickListener(this))
            it.tabScanDesign.setOnClickListener(HotDesignClickListener(this))
            it.tabScanTalroTor.setOnClickListener(HotTalroTorClickListener(this))
            it.tabScanOcr.setOnClickListener(HotOcrClickListener(this))
            it.tabScanNotes.setOnClickListener(HotNotesClickListener(this))
            it.tabScanPhoto.setOnClickListener(HotMovieTicketClickListener(this))
            it.tabScanIdCard.setOnClickListener(HotIdCardClickListener(this))
            it.tabScanFileScan.setOnClickListener(HotFileScanClickListener(this))
            it.tabScanTeaching.setOnClickListener(HotTeachingClickListener(this))
            it.tabScanTranslate.setOnClickListener(HotTranslateClickListener(this))
            it.tabScanTableOcr.setOnClickListener(HotExcelOcrClickListener(this))
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    companion object {
        @JvmStatic
        fun openPhotoGraph(fragment: HotFragment, mode: Mode.PictureMode) {
            fragment.activity?.apply {
                PhotoGraphActivity.startTakePicture(this, mode, Mode.PictureFrom.HOME_TAB)
            }
        }
    }
}
