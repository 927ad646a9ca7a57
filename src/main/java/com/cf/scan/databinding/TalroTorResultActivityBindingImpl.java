/*
 * Binds the result screen to a ResultViewModel. The display name observable feeds two text views,
 * the file name observable feeds a third, and the view model's click command goes to the open
 * button. Bits in mDirtyFlags record what changed: 0x1 display name, 0x2 file name, 0x4 a new view
 * model, 0x8 a full invalidate. executeBindings takes and clears them before refreshing only the
 * matching groups. Most views in the layout are only exposed as fields and carry no bound values.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.modules.talrotor.resultpage.ResultViewModel;
import com.cmcm.notemaster.R;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class TalroTorResultActivityBindingImpl extends TalroTorResultActivityBinding {

    /**
     * Thirteen views with ids but no bound values, mapped to slots 5 to 17 and handed to the
     * superclass constructor as plain fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.txt_go_to_record, 6);
        sViewsWithIds.put(R.id.progress_container, 7);
        sViewsWithIds.put(R.id.converting_view, 8);
        sViewsWithIds.put(R.id.converted_view, 9);
        sViewsWithIds.put(R.id.iv_converting_success, 10);
        sViewsWithIds.put(R.id.desc_container, 11);
        sViewsWithIds.put(R.id.converting_container, 12);
        sViewsWithIds.put(R.id.txt_convert_state, 13);
        sViewsWithIds.put(R.id.converted_container, 14);
        sViewsWithIds.put(R.id.img_target_file, 15);
        sViewsWithIds.put(R.id.btn_preview, 16);
        sViewsWithIds.put(R.id.btn_share, 17);
    }

    public TalroTorResultActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, the bound views at 1 to 4 via tags, and the rest through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private TalroTorResultActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 reserves watch slots 0 and 1 for the display name and file name observables; the
        // argument order follows the superclass constructor, not the slot order.
        super(bindingComponent, root, 2, (com.cf.scan.common.ui.widget.AlphaTextView) bindings[3]
                , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[16]
                , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (com.cf.scan.modules.talrotor.view.CircleTickView) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (com.cf.scan.modules.talrotor.view.CircleProgress) bindings[8]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.cf.scan.common.ui.widget.TitleBar) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.openButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.targetDisplayName.setTag(null);
        this.targetFileName.setTag(null);
        this.targetFileName2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside all three masks used below, so a full invalidate refreshes every
            // bound view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 14 is the only variable accepted; the cast throws ClassCastException for a non-null
        // object of another type.
        if (14 == variableId) {
            setVm((ResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ResultViewModel Vm) {
        this.vm = Vm;
        synchronized (this) {
            // 0x4 hits masks 0xc, 0xd and 0xe, so a new view model rebinds the button and all
            // three texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle(fieldId);
            case 1:
                return onChangeSubtitle(fieldId);
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        // Only field id 0, the id ObservableField.set reports, marks the display name dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a change that lands during binding sets new bits and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> Title = null;
        ClickCommand<View> vmClickCommand = null;
        java.lang.String SubtitleGet = null;
        java.lang.String TitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> Subtitle = null;
        ResultViewModel vm = this.vm;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc is 0x4 or 0x8, so the click command is re-read only on a new view model or
            // a full invalidate, not on text changes.
            if ((dirtyFlags & 0xcL) != 0) {
                    // read vm.clickCommand
                    vmClickCommand = vm != null ? vm.getClickCommand() : null;
            }

            // Example: a display name change alone gives 0x1; 0x1 & 0xd is nonzero, but 0x1 & 0xe
            // and 0x1 & 0xc are 0, so only the two display-name views are set.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read vm.displayName
                    Title = vm != null ? vm.getDisplayName() : null;
                    // Moves the slot 0 listener to the current view model's display name
                    // observable, or clears it when the view model is null.
                    updateRegistration(0, Title);

                if (Title != null) {
                    // read vm.title.get()
                    TitleGet = Title.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read vm.fileName
                    Subtitle = vm != null ? vm.getFileName() : null;
                    updateRegistration(1, Subtitle);

                if (Subtitle != null) {
                    // read vm.subtitle.get()
                    SubtitleGet = Subtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.setInfocClickCommand(this.openButton, vmClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetDisplayName, TitleGet);
            // Both views receive the same display name string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetFileName2, TitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetFileName, SubtitleGet);
        }
    }

}
