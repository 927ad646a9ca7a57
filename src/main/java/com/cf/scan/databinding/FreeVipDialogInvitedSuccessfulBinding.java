/*
 * Declares the abstract binding for a dialog, exposing the close image, the receive button and a
 * congratulation text view. It also holds a bindable vipDays value that subclasses render through
 * setVipDays.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FreeVipDialogInvitedSuccessfulBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView congratulationText;

    @NonNull
    public final Button receiveButton;

    @Bindable
    public Integer vipDays;

    public FreeVipDialogInvitedSuccessfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeImage, ImageView giftImage, Button receiveButton, ImageView ruleImgHeader,
        TextView ruleTvCongratulation, TextView ruleTvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.receiveButton = receiveButton;
        // congratulationText holds the last view argument, ruleTvContent. The gift image, header
        // image and ruleTvCongratulation are accepted but not kept.
        this.congratulationText = ruleTvContent;
    }

    public abstract void setVipDays(@Nullable Integer vipDays);
}
