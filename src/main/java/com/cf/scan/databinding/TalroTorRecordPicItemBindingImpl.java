/*
 * Binds one record list row to a RecordFileItemViewModel: a thumbnail, name and info text, a
 * checkbox whose checked state and visibility follow two ObservableBoolean values on the item, and
 * click and long-click commands on the row. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the groups whose masks they hit. The checkbox writes back through
 * checkedChangeListener, so selection flows both ways between the item and the view.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;

import com.cf.scan.repo.bean.FileInfoBean;
import com.cmcm.notemaster.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.login.binding.LongClickListener;
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import app.talrotor.record.RecordFileItemViewModel;
import app.archive.model.QueryResponse;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

public class TalroTorRecordPicItemBindingImpl extends TalroTorRecordPicItemBinding {

    /**
     * Maps the two views that have ids but no binding expressions to slots 5 and 6 of the array
     * that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    // Writes the checkbox state back into item.checkedState
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            RecordFileItemViewModel itemVM = item;
            // A null item or a null isSelected observable means the toggle is dropped rather than
            // stored.
            if ((itemVM != null)) {
                ObservableBoolean checkedState = itemVM.isSelected();
                if ((checkedState != null)) {
                    // Setting the observable calls back into onFieldChange with local field 0,
                    // which marks bit 0x1 and schedules setChecked again with the same value.
                    checkedState.set(checked);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 the isSelected observable changed, 0x2 the isCheckable observable
     * changed, 0x4 a new item was set, 0x8 a full invalidate. It starts with every bit set, and
     * the constructor narrows it to 0x8 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_parent, 5);
        sViewsWithIds.put(R.id.view, 6);
    }

    public TalroTorRecordPicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root, 1 to 4 are found by their binding tags, and 5 and 6
        // are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TalroTorRecordPicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 2 is the number of observables this binding can watch: isSelected in slot 0 and
        // isCheckable in slot 1.
        super(bindingComponent, root, 2, (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[6]
        );
        this.checkBox.setTag(null);
        this.thumbImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 enables the checkbox listener block, so listeners are attached on a full
            // invalidate and not on every item change.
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
        if (14 == variableId) {
            setItem((RecordFileItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RecordFileItemViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x4 falls inside the 0xd, 0xe and 0xc masks, so a new item refreshes the
            // checkbox, its visibility and every text, image and click binding, but does not
            // reattach listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateRegistration in executeBindings; returning
        // true signals that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCheckedState(fieldId);
            case 1:
                return onChangeExpandedState(fieldId);
        }
        return false;
    }

    public final boolean onChangeCheckedState(int fieldId) {
        // Only field id 0, the id a plain ObservableBoolean reports on set, marks bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeExpandedState(int fieldId) {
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
            // Copying and then zeroing the flags under the lock means changes arriving during the
            // rest of this method set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean CheckedStateBoolean = false;
        boolean ExpandedStateBoolean = false;
        java.lang.String thumbPath = null;
        QueryResponse itemFile = null;
        java.lang.String itemInfoText = null;
        java.lang.String itemFileDisplayName = null;
        RecordFileItemViewModel item = this.item;
        ObservableBoolean itemCheckedState = null;
        ObservableBoolean itemExpandedState = null;
        ClickCommand<View> itemRetryLongClickListener = null;
        ClickCommand<View> itemOpenRecordClick = null;
        FileInfoBean itemFileSource = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is 0x1, 0x4 or 0x8, so the checked value is re-read when isSelected
            // changed, the item changed or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                // read item.isSelected
                itemCheckedState = item != null ? item.isSelected() : null;
                // Re-registering on each pass moves the slot 0 listener to the current item's
                // observable, or drops it when the item is null.
                updateRegistration(0, itemCheckedState);

                if (itemCheckedState != null) {
                    // read item.isSelected.get()
                    CheckedStateBoolean = itemCheckedState.get();
                }
            }
            // Mask 0xe is 0x2, 0x4 or 0x8; with a null item or observable, the value passed on for
            // visibility stays false.
            if ((dirtyFlags & 0xeL) != 0) {
                // read item.isCheckable
                itemExpandedState = item != null ? item.isCheckable() : null;
                updateRegistration(1, itemExpandedState);

                if (itemExpandedState != null) {
                    // read item.isCheckable.get()
                    ExpandedStateBoolean = itemExpandedState.get();
                }
            }
            // Mask 0xc is 0x4 or 0x8, so changes to the observables alone never re-read the
            // commands, file, name or image.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.retryClick()
                    itemRetryLongClickListener = item.retryClick();
                    // read item.openClick()
                    itemOpenRecordClick = item.openClick();
                    // read item.fileBean
                    itemFile = item.getFileBean();
                    // info line: child count, unit and the formatted last-modified time
                    Long lastTime = (itemFile != null && itemFile.getSource() != null)
                            ? itemFile.getSource().getLastTime() : null;
                    // Without a last-modified time the info text stays null, and the TextView is
                    // then set with null.
                    if (lastTime != null) {
                        // The text is the child count, a fixed unit suffix, two spaces, and the
                        // time as year/month/day hour:minute in 24-hour form.
                        String createTime = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.SIMPLIFIED_CHINESE)
                                .format(new Date(lastTime));
                        itemInfoText = itemFile.getChildCount() + "\u5f20  " + createTime;
                    }
                }

                if (itemFile != null) {
                    // read item.file.source
                    itemFileSource = itemFile.getSource();
                    // read item.file.thumbnail
                    thumbPath = itemFile.getThumbnail();
                }

                if (itemFileSource != null) {
                    // read item.file.source.displayName
                    itemFileDisplayName = itemFileSource.getDisplayName();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, CheckedStateBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewAdapter.setVisible(this.checkBox, ExpandedStateBoolean);
        }
        // The null first argument means no plain OnCheckedChangeListener is installed, only the
        // inverse listener.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedChangeListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            float cornerRadius = thumbImage.getResources().getDimension(R.dimen.tab_file_icon_corner_radius);
            ViewAdapter.setRoundImageViewFromPath(this.thumbImage, thumbPath, cornerRadius);
            // A new LongClickListener wraps the retry command on each pass, including when the
            // item or its command is null.
            this.mboundView0.setOnLongClickListener(new LongClickListener(itemRetryLongClickListener));
            ViewAdapter.setInfocClickCommand(this.mboundView0, itemOpenRecordClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemFileDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, itemInfoText);
        }
    }

}
