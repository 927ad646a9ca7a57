/*
 * Exposes the views of the result screen together with one bindable variable, vm. A generated
 * subclass finds the views, passes them to the constructor and implements setVm. Screen code reads
 * the view fields directly, while layout expressions read the model through vm.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.talrotor.resultpage.ResultViewModel;
import com.cf.scan.modules.talrotor.view.CircleProgress;
import com.cf.scan.modules.talrotor.view.CircleTickView;

/**
 * Binding of the conversion result screen (doc_convert_result_activity) with the vm variable.
 * Constructor arguments follow TalroTorResultActivityBindingImpl: openButton, btn_preview (openBtn),
 * btn_share (updateBtn), converted_container, converted_view, converting_container,
 * converting_view, desc_container, img_target_file (iconView), iv_converting_success,
 * progress_container, title_bar, txt_convert_state, targetFileName2, targetDisplayName,
 * targetFileName, txt_go_to_record.
 */
public abstract class TalroTorResultActivityBinding extends ViewDataBinding {
    @NonNull
    public final AlphaTextView openButton;
    @NonNull
    public final AlphaTextView openBtn;
    @NonNull
    public final AlphaTextView updateBtn;
    @NonNull
    public final LinearLayout convertedContainer;
    @NonNull
    public final CircleTickView convertedView;
    @NonNull
    public final LinearLayout convertingContainer;
    @NonNull
    public final CircleProgress convertingView;
    @NonNull
    public final RelativeLayout descContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView ivConvertingSuccess;
    @NonNull
    public final RelativeLayout progressContainer;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView txtConvertState;
    @NonNull
    public final TextView targetFileName2;
    @NonNull
    public final TextView targetDisplayName;
    @NonNull
    public final TextView targetFileName;
    @NonNull
    public final TextView txtGoToRecord;

    /**
     * Protected, so outside code reads it through getVm and changes it through setVm; it stays
     * null until a model is assigned.
     */
    @Bindable
    protected ResultViewModel vm;

    /**
     * Every view is assigned once, so the fields always point at the views of this inflated
     * layout. Arguments are positional: swapping two of the same type still compiles but wires the
     * wrong view to a field, for example among the three AlphaTextView buttons or the four
     * TextViews at the end. The local field count goes straight to ViewDataBinding.
     */
    protected TalroTorResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AlphaTextView openButton, AlphaTextView btnPreview, AlphaTextView btnShare,
            LinearLayout convertedContainer, CircleTickView convertedView, LinearLayout convertingContainer,
            CircleProgress convertingView, RelativeLayout descContainer, ImageView imgTargetFile,
            ImageView ivConvertingSuccess, RelativeLayout progressContainer, TitleBar titleBar,
            TextView txtConvertState, TextView targetFileName2, TextView targetDisplayName,
            TextView targetFileName, TextView txtGoToRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openButton = openButton;
        this.openBtn = btnPreview;
        this.updateBtn = btnShare;
        this.convertedContainer = convertedContainer;
        this.convertedView = convertedView;
        this.convertingContainer = convertingContainer;
        this.convertingView = convertingView;
        this.descContainer = descContainer;
        this.iconView = imgTargetFile;
        this.ivConvertingSuccess = ivConvertingSuccess;
        this.progressContainer = progressContainer;
        this.titleBar = titleBar;
        this.txtConvertState = txtConvertState;
        this.targetFileName2 = targetFileName2;
        this.targetDisplayName = targetDisplayName;
        this.targetFileName = targetFileName;
        this.txtGoToRecord = txtGoToRecord;
    }

    /**
     * Implemented by the generated subclass; the annotation allows null, which leaves the layout
     * with no model to read.
     */
    public abstract void setVm(@Nullable ResultViewModel vm);

    /**
     * Returns the current vm field, which is null until something assigns it.
     */
    @Nullable
    public ResultViewModel getVm() {
        return vm;
    }
}
