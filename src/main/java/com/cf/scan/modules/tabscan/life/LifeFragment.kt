/*
 * Shows the life tab's grid of scan tiles and hooks each one to a listener built with this
 * fragment. The flow matches the learn tab: onCreateView inflates and binds the layout, and
 * startPhotoGraph launches PhotoGraphActivity with the chosen mode and HOME_TAB as the source.
 * Unlike the learn tab there is no companion helper, so startPhotoGraph is the only launch entry
 * point this class offers.
 */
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
import app.scan.life.listeners.IdCardClick
import app.scan.life.listeners.PhotoMovieTicketClick
import app.scan.life.listeners.AccountBookClick
import app.scan.life.listeners.BankCardClick
import app.scan.life.listeners.SmallTicketClick
import app.scan.life.listeners.DriverLicenseClick
import app.scan.life.listeners.TakePhotoClick
import app.scan.life.listeners.TalroTorClick

class LifeFragment : Fragment(){
    /**
     * Set in onCreateView before any listener is attached, and not cleared when the view is
     * destroyed.
     */
    lateinit var viewBinding: TabScanFragmentLifeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing null as parent with attachToRoot false leaves the view unattached, and the
        // fragment machinery places the returned root in the container.
        val rootView = inflater.inflate(R.layout.tab_scan_fragment_life, null, false)
        viewBinding = TabScanFragmentLifeBinding.bind(rootView)
        // Each tile opens capture from HOME_TAB in its own mode (see its listener).
        viewBinding.tabScanIdCard.setOnClickListener(IdCardClick(this))
        viewBinding.tabScanMoveTicket.setOnClickListener(PhotoMovieTicketClick(this))
        viewBinding.tabScanAccountBook.setOnClickListener(AccountBookClick(this))
        viewBinding.tabScanBankCard.setOnClickListener(BankCardClick(this))
        viewBinding.tabScanSmallTicket.setOnClickListener(SmallTicketClick(this))
        viewBinding.tabScanDriverLicense.setOnClickListener(DriverLicenseClick(this))
        viewBinding.tabScanOther.setOnClickListener(TakePhotoClick(this))
        viewBinding.tabScanTalroTorBanner.setOnClickListener(TalroTorClick(this))
        return viewBinding.root
    }

    /**
     * FILE_SCAN is used when no mode is given.
     */
    fun startPhotoGraph(pictureMode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
        // Does nothing when the fragment is not attached to an activity, since there is then no
        // context to launch from.
        activity?.let {
            PhotoGraphActivity.startTakePicture(it, pictureMode, Mode.PictureFrom.HOME_TAB)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
