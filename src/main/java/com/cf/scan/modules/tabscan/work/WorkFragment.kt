/*
 * Builds the work scan tab by inflating its layout, looking up each required view by ID and
 * constructing TabScanFragmentWorkBinding by hand from them. If every lookup succeeds, each
 * tappable card gets a listener object that is handed this fragment, and the binding's root
 * becomes the fragment view. If any lookup fails, the first missing view is named in a
 * NullPointerException. launchPhotoGraph opens PhotoGraphActivity with a picture mode and HOME_TAB
 * as the source, and does nothing when the fragment has no activity.
 */
package com.cf.scan.modules.tabscan.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.cf.scan.common.Mode
import com.cf.scan.common.ui.widget.AlphaImageView
import com.cf.scan.common.ui.widget.AlphaLinearLayout
import com.cf.scan.databinding.TabScanFragmentWorkBinding
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R
import app.scan.work.listeners.BrainstormingClick
import app.scan.work.listeners.BusinessCardClick
import app.scan.work.listeners.BusinessLicenseClick
import app.scan.work.listeners.ContractClick
import app.scan.work.listeners.DesignClick
import app.scan.work.listeners.StaffInfoClick
import app.scan.work.listeners.WorkTalroTorClick
import app.scan.work.listeners.WorkTakePhotoClick

class WorkFragment : Fragment(){
    /**
     * Assigned only on the success path of onCreateView; reading it before then, or after a lookup
     * failed, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding : TabScanFragmentWorkBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // With a null parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams; the fragment container supplies its own when it adds the returned view.
        val root = inflater.inflate(R.layout.tab_scan_fragment_work, null, false);
        val id = R.id.bottom_space;
        val bottomSpace: Space? = root.findViewById(id);
        // Holds the binding property name of the first view that was not found; every failing else
        // branch sets it before control falls through to the throw at the end.
        var missingId: String
        // Views are checked in a fixed chain, bottomSpace first and staff info last, so when
        // several are missing only the first one in this chain is reported.
        if (bottomSpace != null) {
            val id2 = R.id.tab_scan_brainstorming;
            val tabScanBrainstorming: AlphaLinearLayout? = root.findViewById(id2);
            if (tabScanBrainstorming != null) {
                val id3 = R.id.tab_scan_business_card;
                val tabScanBusinessCard: AlphaImageView? = root.findViewById(id3);
                if (tabScanBusinessCard != null) {
                    val id4 = R.id.tab_scan_business_license;
                    val tabScanBusinessLicense: AlphaImageView? = root.findViewById(id4);
                    if (tabScanBusinessLicense != null) {
                        val id5 = R.id.tab_scan_contract;
                        val tabScanContract: AlphaLinearLayout? = root.findViewById(id5);
                        if (tabScanContract != null) {
                            val id6 = R.id.tab_scan_design;
                            val tabScanDesign: AlphaLinearLayout? = root.findViewById(id6);
                            if (tabScanDesign != null) {
                                val id7 = R.id.tab_scan_doc_convert_banner;
                                // The doc_convert_banner and doc_convert_title IDs fill the
                                // binding's TalroTor banner and title slots.
                                val tabScanTalroTorBanner: AlphaImageView? = root.findViewById(id7);
                                if (tabScanTalroTorBanner != null) {
                                    val id8 = R.id.tab_scan_doc_convert_title;
                                    val tabScanTalroTorTitle: TextView? = root.findViewById(id8);
                                    if (tabScanTalroTorTitle != null) {
                                        val id9 = R.id.tab_scan_other;
                                        val tabScanOther: AlphaLinearLayout? = root.findViewById(id9);
                                        if (tabScanOther != null) {
                                            val id10 = R.id.tab_scan_staff_info;
                                            val tabScanStaffInfo: AlphaImageView? = root.findViewById(id10);
                                            if (tabScanStaffInfo != null) {
                                                // Arguments are positional and must follow the
                                                // binding constructor's order; the cast throws
                                                // ClassCastException if the layout root is not a
                                                // NestedScrollView.
                                                viewBinding = TabScanFragmentWorkBinding(
                                                    root as NestedScrollView, bottomSpace,
                                                    tabScanBrainstorming, tabScanBusinessCard,
                                                    tabScanBusinessLicense, tabScanContract,
                                                    tabScanDesign, tabScanTalroTorBanner,
                                                    tabScanTalroTorTitle, tabScanOther,
                                                    tabScanStaffInfo
                                                );

                                                // Listeners are attached only after the binding is
                                                // complete. tabScanTalroTorTitle gets no listener;
                                                // only the banner reacts to taps.
                                                viewBinding.tabScanBusinessLicense.setOnClickListener(BusinessLicenseClick(this))
                                                viewBinding.tabScanBusinessCard.setOnClickListener(BusinessCardClick(this))
                                                viewBinding.tabScanStaffInfo.setOnClickListener(StaffInfoClick(this))
                                                viewBinding.tabScanContract.setOnClickListener(ContractClick(this))
                                                viewBinding.tabScanDesign.setOnClickListener(DesignClick(this))
                                                viewBinding.tabScanBrainstorming.setOnClickListener(BrainstormingClick(this))
                                                // The "other" card uses WorkTakePhotoClick rather
                                                // than a listener named after the card.
                                                viewBinding.tabScanOther.setOnClickListener(WorkTakePhotoClick(this))
                                                viewBinding.tabScanTalroTorBanner.setOnClickListener(WorkTalroTorClick(this))
                                                // Returns the same view that was inflated above, now
                                                // held by the binding.
                                                return viewBinding.root;
                                            } else {
                                                missingId = "tabScanStaffInfo"
                                            }
                                        } else {
                                            missingId = "tabScanOther"
                                        }
                                    } else {
                                        missingId = "tabScanTalroTorTitle"
                                    }
                                } else {
                                    missingId = "tabScanTalroTorBanner"
                                }
                            } else {
                                missingId = "tabScanDesign"
                            }
                        } else {
                            missingId = "tabScanContract"
                        }
                    } else {
                        missingId = "tabScanBusinessLicense"
                    }
                } else {
                    missingId = "tabScanBusinessCard"
                }
            } else {
                missingId = "tabScanBrainstorming"
            }
        } else {
            missingId = "bottomSpace"
        }
        // Reached only when a lookup returned null; for example, a layout without tab_scan_design
        // yields "Missing required view with ID: tabScanDesign".
        throw NullPointerException("Missing required view with ID: ".plus(missingId));
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Mode defaults to FILE_SCAN, and the picture source is always HOME_TAB.
     */
    fun launchPhotoGraph(mode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN) {
        val it = this@WorkFragment.activity;
        // activity is null when the fragment is not attached, and in that case the launch is
        // silently skipped.
        if (it != null) {
            PhotoGraphActivity.startTakePicture(it, mode, Mode.PictureFrom.HOME_TAB);
        }
    }
}
