/*
 * Binds a ColorStyleState to a single-select header, where four ObservableField<Integer> values
 * give the left and right icon backgrounds, the title string and the title text color.
 * setViewModel and the field-change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits under the lock, re-registers the fields it re-reads and updates
 * only the affected views. Bits: 0x1 right icon, 0x2 title, 0x4 text color, 0x8 left icon, 0x10
 * state object, 0x20 full rebind.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import lib.view.binding.adapter.common.BindingAdapters;

import app.ui.select.ColorStyleState;

public class SelectSingleViewBindingImpl extends SelectSingleViewBinding  {

    /**
     * Only the recycler is located by id, in slot 4; slots 0 to 3 come from layout tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pic_quality_recycler, 4);
    }
    public long mDirtyFlags;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;

    public SelectSingleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the root layout, the two icons, the title and the
        // recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SelectSingleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Up to 4 observable fields can be registered, matching ids 0 to 3 in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // All bits pending until invalidateAll replaces them with 0x20.
        this.mDirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ColorStyleState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask, so a new state re-reads and re-registers all four
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * A whole-value change (fieldId 0) of leftIcon, registered under id 3, sets bit 0x8; other
     * field ids are ignored.
     */
    public final boolean onChangeViewModelLeftIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    /**
     * A whole-value change of textColor, registered under id 2, sets bit 0x4.
     */
    public final boolean onChangeViewModelTitleDrawable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * A whole-value change of title, registered under id 1, sets bit 0x2.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during this pass set new bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorStyleState viewModel = mViewModel;
        int viewModelRightIconGetInt = 0;
        int viewModelTitleGetInt = 0;
        int viewModelTitleDrawableGetInt = 0;
        int viewModelLeftIconGetInt = 0;

        // 0x3f covers every bit; each inner mask is one field's own bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<Integer> viewModelRightIcon = null;
                        if (viewModel != null) {
                            // read viewModel.rightIcon
                            viewModelRightIcon = viewModel.rightIcon;
                        }
                        // Id 0 replaces any listener on the previous state's rightIcon; a missing
                        // state or null value becomes 0.
                        updateRegistration(0, viewModelRightIcon);

                        // read viewModel.rightIcon.get()
                        viewModelRightIconGetInt = ViewDataBinding.safeUnbox(viewModelRightIcon != null ? viewModelRightIcon.get() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableField<Integer> viewModelTitle = null;
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // The title's int is passed to TextView.setText(int), so it is a string
                        // resource id.
                        updateRegistration(1, viewModelTitle);

                        // read viewModel.title.get()
                        viewModelTitleGetInt = ViewDataBinding.safeUnbox(viewModelTitle != null ? viewModelTitle.get() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableField<Integer> viewModelTitleDrawable = null;
                        if (viewModel != null) {
                            // read viewModel.textColor
                            viewModelTitleDrawable = viewModel.textColor;
                        }
                        // Registered under id 2; its int goes to BindingAdapters.setTextColorRes
                        // for titleText.
                        updateRegistration(2, viewModelTitleDrawable);

                        // read viewModel.textColor.get()
                        viewModelTitleDrawableGetInt = ViewDataBinding.safeUnbox(viewModelTitleDrawable != null ? viewModelTitleDrawable.get() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        ObservableField<Integer> viewModelLeftIcon = null;
                        if (viewModel != null) {
                            // read viewModel.leftIcon
                            viewModelLeftIcon = viewModel.leftIcon;
                        }
                        // Registered under id 3; its int becomes the left icon's background
                        // through BindingAdapters.setBackgroundRes.
                        updateRegistration(3, viewModelLeftIcon);

                        // read viewModel.leftIcon.get()
                        viewModelLeftIconGetInt = ViewDataBinding.safeUnbox(viewModelLeftIcon != null ? viewModelLeftIcon.get() : null);
                }
        }
        // Each view update runs only when its own mask is dirty; for example, with only bit 0x2
        // set, just the title's setText call runs.
        if ((dirtyFlags & 0x38L) != 0) {
            BindingAdapters.setBackgroundRes(this.leftIcon, viewModelLeftIconGetInt);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setBackgroundRes(this.rightIcon, viewModelRightIconGetInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.titleText.setText(viewModelTitleGetInt);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setTextColorRes(this.titleText, viewModelTitleDrawableGetInt);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, since every mask includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 right icon, 1 title, 2 text color, 3
        // left icon.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightIcon(fieldId);
            case 1 :
                return onChangeViewModelTitle(fieldId);
            case 2 :
                return onChangeViewModelTitleDrawable(fieldId);
            case 3 :
                return onChangeViewModelLeftIcon(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14, the state, is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((ColorStyleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A whole-value change of rightIcon, registered under id 0, sets bit 0x1.
     */
    public final boolean onChangeViewModelRightIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
}
