/*
 * Binds the views of the tab_scan_fragment_new layout into typed fields, either by inflating that
 * layout or by wrapping a root that is already inflated. inflate feeds the new root into bind,
 * which looks up the seven kept views by id. bind hands them to the constructor in positional
 * order, and slots whose views are not kept get null. The root must be a LinearLayout, because
 * bind casts it without a check.
 */
package com.cf.scan.databinding;

import com.cmcm.notemaster.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

public final class TabScanFragmentNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rlScannerSearchAnswer;
    @NonNull
    public final RelativeLayout tabScanFileScan;
    @NonNull
    public final LinearLayout tabContactHelper;
    @NonNull
    public final LinearLayout tabScanTableOcr;
    @NonNull
    public final LinearLayout tabScanStaffInfo;
    @NonNull
    public final LinearLayout tabScanOcr;
    @NonNull
    public final ImageView tabScannerVipBanner;

    /**
     * Parameter names do not match the fields. first fills rlScannerSearchAnswer, titleViewLayout
     * fills tabScanFileScan, indicatorLayout fills tabContactHelper, headerCenter fills
     * tabScanOcr, fourthLinear fills tabScanStaffInfo, titleTextLayout fills tabScanTableOcr and
     * iv fills tabScannerVipBanner. titleIcon, titleLayout and the three text views are not
     * stored.
     */
    public TabScanFragmentNewBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView titleIcon, @NonNull RelativeLayout first,
                                      @NonNull RelativeLayout titleViewLayout,
                                      @NonNull LinearLayout indicatorLayout,
                                      @NonNull AlphaRelativeLayout titleLayout,
                                      @NonNull LinearLayout headerCenter, @NonNull LinearLayout fourthLinear,
                                      @NonNull LinearLayout titleTextLayout, @NonNull ImageView iv,
                                      @NonNull TextView txtTitle, @NonNull TextView titleText,
                                      @NonNull TextView txtNetworkStat) {
        this.rootView = rootView;
        this.rlScannerSearchAnswer = first;
        this.tabScanFileScan = titleViewLayout;
        this.tabContactHelper = indicatorLayout;
        this.tabScanOcr = headerCenter;
        this.tabScanTableOcr = titleTextLayout;
        this.tabScanStaffInfo = fourthLinear;
        this.tabScannerVipBanner = iv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static TabScanFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back detached and its layout_
        // attributes are not applied, so the caller must attach getRoot to a container itself.
        return bind(inflater.inflate(R.layout.tab_scan_fragment_new, null, false));
    }

    @NonNull
    public static TabScanFragmentNewBinding bind(@NonNull View rootView) {
        // Only the views kept as fields are looked up; the other constructor arguments are not stored.
        return new TabScanFragmentNewBinding((LinearLayout) rootView, null,
                rootView.findViewById(R.id.rl_scanner_search_answer),
                rootView.findViewById(R.id.tab_scan_file_scan),
                rootView.findViewById(R.id.tab_contact_helper), null,
                rootView.findViewById(R.id.tab_scan_ocr),
                rootView.findViewById(R.id.tab_scan_staff_info),
                rootView.findViewById(R.id.tab_scan_table_ocr),
                rootView.findViewById(R.id.tab_scanner_vip_banner), null, null, null);
    }
}
