/*
 * Holds typed references to the views of a scrolling layout of tiles, built by bind from a root
 * that is already inflated. bind looks up each view by id and passes it by position to the
 * constructor. The constructor stores the tiles in fields and drops the spacer and the text view.
 * The root given to bind must be a NestedScrollView, since bind casts it without a check.
 */
package com.cf.scan.databinding;

import com.cmcm.notemaster.R;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;

public final class TabScanFragmentLifeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final AlphaLinearLayout tabScanBankCard;
    @NonNull
    public final AlphaLinearLayout tabScanDriverLicense;
    @NonNull
    public final AlphaLinearLayout tabScanOther;
    @NonNull
    public final AlphaLinearLayout tabScanSmallTicket;
    @NonNull
    public final AlphaImageView tabScanAccountBook;
    @NonNull
    public final AlphaImageView tabScanTalroTorBanner;
    @NonNull
    public final AlphaImageView tabScanIdCard;
    @NonNull
    public final AlphaImageView tabScanMoveTicket;

    /**
     * Parameter order must match the argument order in bind. There, scanHeadSpace receives
     * bottom_space and secondText receives tab_scan_doc_convert_title, and neither is kept.
     * secondImage receives tab_scan_doc_convert_banner and becomes tabScanTalroTorBanner.
     */
    public TabScanFragmentLifeBinding(@NonNull NestedScrollView rootView,
            @NonNull Space scanHeadSpace, @NonNull AlphaImageView firstImage,
            @NonNull AlphaLinearLayout firstLayout, @NonNull AlphaImageView secondImage,
            @NonNull TextView secondText, @NonNull AlphaLinearLayout secondLayout,
            @NonNull AlphaImageView thirdImage, @NonNull AlphaImageView fourthImage,
            @NonNull AlphaLinearLayout thirdLayout, @NonNull AlphaLinearLayout fourth) {
        this.rootView = rootView;
        // Fields are assigned by position, not by name: firstImage becomes tabScanAccountBook and
        // firstLayout becomes tabScanBankCard, in the order that bind looks them up.
        this.tabScanAccountBook = firstImage;
        this.tabScanBankCard = firstLayout;
        this.tabScanTalroTorBanner = secondImage;
        this.tabScanDriverLicense = secondLayout;
        this.tabScanIdCard = thirdImage;
        this.tabScanMoveTicket = fourthImage;
        this.tabScanOther = thirdLayout;
        this.tabScanSmallTicket = fourth;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static TabScanFragmentLifeBinding bind(@NonNull View rootView) {
        return new TabScanFragmentLifeBinding((NestedScrollView) rootView,
                rootView.findViewById(R.id.bottom_space),
                rootView.findViewById(R.id.tab_scan_account_book),
                rootView.findViewById(R.id.tab_scan_bank_card),
                rootView.findViewById(R.id.tab_scan_doc_convert_banner),
                rootView.findViewById(R.id.tab_scan_doc_convert_title),
                rootView.findViewById(R.id.tab_scan_driver_license),
                rootView.findViewById(R.id.tab_scan_id_card),
                rootView.findViewById(R.id.tab_scan_move_ticket),
                rootView.findViewById(R.id.tab_scan_other),
                rootView.findViewById(R.id.tab_scan_small_ticket));
    }
}
