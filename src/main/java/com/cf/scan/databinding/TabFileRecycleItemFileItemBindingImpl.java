/*
 * Fills one file-list row from a FileInfoHolder. setFileItem stores the item, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, then derives the name, child count, time, thumbnail, pin state and select
 * state from the item's PathItem and QueryResponse. It writes them to the views whenever either
 * bit is set, and the folder test also picks the icon container's background.
 */
package com.cf.scan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cmcm.notemaster.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import infoc.report.InfocUtils;

import app.archive.model.QueryResponse;
import app.file.model.PathItem;
import app.file.state.FileInfoHolder;

import kotlin.jvm.internal.Intrinsics;

public class TabFileRecycleItemFileItemBindingImpl extends TabFileRecycleItemFileItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the divider has an entry in the id table. mapBindings resolves slots 0–5 without
        // it, and the constructor reads all seven slots by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_view_item_divider, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabFileRecycleItemFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TabFileRecycleItemFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields the item is not observed, so a change inside it shows only after
        // setFileItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.infoText.setTag(null);
        this.iconContainer.setTag(null);
        this.checkBox.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 routes to setFileItem. A value of another type fails the FileInfoHolder cast with
        // ClassCastException.
        if (12 == variableId) {
            setFileItem((FileInfoHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileItem(@Nullable FileInfoHolder FileItem) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item.
        this.mFileItem = FileItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding's property 12 that the item changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under one lock means a concurrent setFileItem lands in
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileInfoHolder fileItem = mFileItem;
        // Bit 0x1 (item set) and bit 0x2 (invalidate) both lead to a full recompute of every view
        // value.
        long changedFlags = dirtyFlags & 0x3L;
        String displayName;
        boolean selected;
        String modifyTime;
        String thumbnail;
        boolean checkBoxGone;
        Drawable iconBackground;
        int childCount;
        if (changedFlags != 0) {
            boolean showFolderIcon;
            boolean selectMode;
            if (fileItem != null) {
                // A display name that comes back null is shown as "untitled".
                displayName = fileItem.getFileInfo().getData().getSource().getDisplayName();
                if (displayName == null) {
                    displayName = "untitled";
                }
                // Only directories carry a child count; for example, a folder with 3 children
                // yields 3, while a file yields -1.
                QueryResponse data = fileItem.getFileInfo().getData();
                // a negative count leaves the count text out
                childCount = data.isDir() ? data.getChildCount() : -1;
                PathItem fileInfo = fileItem.getFileInfo();
                // The checked state is read from getPinned. getSelected is read separately below
                // and drives the checkbox's visibility instead.
                selected = fileInfo.getPinned();
                Long lastTime = fileInfo.getData().getSource().getLastTime();
                // A missing last time gives an empty time string. Otherwise the millisecond value
                // is formatted as year/month/day hour:minute, using the default locale and time
                // zone.
                if (lastTime != null) {
                    long lastTimeValue = lastTime;
                    Date date = new Date(lastTimeValue);
                    modifyTime = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
                    Intrinsics.checkNotNullExpressionValue(modifyTime, "SimpleDateFormat(\"yyyy/M\u2026etDefault()).format(date)");
                } else {
                    modifyTime = "";
                }
                PathItem itemInfo = fileItem.getFileInfo();
                QueryResponse itemData = itemInfo.getData();
                thumbnail = itemData.getThumbnail();
                selectMode = itemInfo.getSelected();
                // Archives get the item background even when their source is a directory; only
                // plain folders get the transparent one.
                showFolderIcon = itemData.getSource().isDir() && !fileItem.getFileInfo().getData().isArchive();
            } else {
                modifyTime = null;
                displayName = null;
                showFolderIcon = false;
                thumbnail = null;
                childCount = 0;
                selected = false;
                selectMode = false;
            }
            if (changedFlags != 0) {
                dirtyFlags |= showFolderIcon ? 0x8L : 0x4L;
            }
            // The checkbox is hidden whenever the item is not in select mode.
            checkBoxGone = !selectMode;
            // Folders get the transparent drawable, and every other item gets
            // tab_file_item_icon_bg.
            iconBackground = ViewDataBinding.getDrawableFromResource(iconContainer,
                    showFolderIcon ? R.drawable.common_transparent : R.drawable.tab_file_item_icon_bg);
        } else {
            checkBoxGone = false;
            modifyTime = null;
            iconBackground = null;
            displayName = null;
            childCount = 0;
            thumbnail = null;
            selected = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextView infoText = this.infoText;
            if (infoText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            if (modifyTime == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modify");
                throw null;
            }
            // The text is the count and unit string, then a space, then the time. For example, a
            // folder with 3 children gives "3" plus the unit, a space and the time, while a file
            // (count -1) gives just a space followed by the time.
            infoText.setText((childCount >= 0 ? childCount + infoText.getContext().getString(R.string.tabfile_file_unit) : "") + " " + modifyTime);
            ViewBindingAdapter.setBackground(this.iconContainer, iconBackground);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            InfocUtils.setGone(this.checkBox, checkBoxGone);
            ImageView iconImage = this.iconImage;
            // getDimension turns tab_file_icon_corner_radius into pixels, which are passed as the
            // thumbnail's corner radius.
            InfocUtils.loadThumbnail(iconImage, thumbnail, Float.valueOf(iconImage.getResources().getDimension(R.dimen.tab_file_icon_corner_radius)));
            TextViewBindingAdapter.setText(this.nameText, displayName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
