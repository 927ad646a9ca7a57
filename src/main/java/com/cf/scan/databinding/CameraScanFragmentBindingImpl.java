/*
 * Binds a camera-scan view model's nine LiveData values to the camera scan screen's views, using a
 * bit mask of pending changes. Setting the view model, invalidating, or a LiveData change ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the LiveData whose masks match, and updates only the views those values feed. Bits
 * 0x1 to 0x100 stand for LiveData slots 0 to 8, 0x200 for the view model and 0x400 for a full
 * invalidation. Several views combine a value with the loading flag, so a loading change also
 * re-reads those values.
 */
package com.cf.scan.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cf.scan.common.ui.util.DataBindingAdapterKt;
import com.cmcm.notemaster.R;

public class CameraScanFragmentBindingImpl extends CameraScanFragmentBinding {

    /**
     * Maps the ids of views reached only by id to fixed slots 15 to 28 of the 29-entry array that
     * mapBindings fills and the private constructor unpacks by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_scan_gesture_intercept, 15);
        sViewsWithIds.put(R.id.camera_scan_top_bar_for_guide, 16);
        sViewsWithIds.put(R.id.camera_scan_preview_root, 17);
        sViewsWithIds.put(R.id.camera_scan_surface_view_preview, 18);
        sViewsWithIds.put(R.id.camera_scan_img_anim, 19);
        sViewsWithIds.put(R.id.camera_scan_render_overlay_view, 20);
        sViewsWithIds.put(R.id.camera_open_top_anim_view, 21);
        sViewsWithIds.put(R.id.camera_open_bottom_anim_view, 22);
        sViewsWithIds.put(R.id.camera_scan_guide_container, 23);
        sViewsWithIds.put(R.id.camera_scan_bottom_toolbar, 24);
        sViewsWithIds.put(R.id.camera_scan_img_photograph, 25);
        sViewsWithIds.put(R.id.camera_scan_img_close, 26);
        sViewsWithIds.put(R.id.camera_scan_top_intercept, 27);
        sViewsWithIds.put(R.id.camera_scan_hd_container, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * Starts as all ones, then the constructor's invalidateAll replaces it with 0x400; every later
     * read and write holds this binding's lock.
     */
    public long mDirtyFlags = -1L;

    public CameraScanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, one more than the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private CameraScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData slots, matching cases 0 to 8 in onFieldChange; each
        // cast takes a view from the mapped array by the slot it was given.
        super(bindingComponent, root, 9
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (com.cf.scan.modules.camerascan.widget.GestureInterceptView) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[7]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[26]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[3]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[25]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[12]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (com.cf.scan.modules.camerascan.widget.RenderOverlayView) bindings[20]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[9]
            , (com.cf.scan.modules.camerascan.widget.PreviewSurfaceView) bindings[18]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[10]
            , (com.cf.scan.modules.camerascan.widget.ScrollableTabView) bindings[14]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[16]
            , (com.cf.scan.modules.camerascan.widget.TopInterceptView) bindings[27]
            , (android.widget.TextView) bindings[13]
            );
        // Resets the tags of the mapped views to null before any binding runs; mboundView0 and
        // mboundView2 get the same treatment below.
        this.logoImage.setTag(null);
        this.flashButton.setTag(null);
        this.closeButton.setTag(null);
        this.helpButton.setTag(null);
        this.scanFrame.setTag(null);
        this.toolbar.setTag(null);
        this.cameraScanImgThumbnail.setTag(null);
        this.titleText.setTag(null);
        this.modeSwitchLeft.setTag(null);
        this.modeSwitchRight.setTag(null);
        this.modeTabs.setTag(null);
        this.shutterArea.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 alone is part of every mask in executeBindings,
                // so it forces all nine LiveData reads and every view update, and any earlier bits
                // add nothing.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some change is marked and executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id is refused with false so the caller knows
        // it does not apply here.
        if (1 == variableId) {
            setViewModel((com.cf.scan.modules.camerascan.CameraScanVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.scan.modules.camerascan.CameraScanVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every LiveData mask, so a new view model re-reads all nine LiveData and
            // replaces the instance observed in each slot.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 tipVisible, 1
        // autoFocusDone, 2 hasPicTaken, 3 takePicEnabled, 4 guideVisible, 5 previewFrozen, 6
        // loading, 7 picNum, 8 processing; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onField0Changed(fieldId);
            case 1 :
                return onField1Changed(fieldId);
            case 2 :
                return onField2Changed(fieldId);
            case 3 :
                return onField3Changed(fieldId);
            case 4 :
                return onField4Changed(fieldId);
            case 5 :
                return onField5Changed(fieldId);
            case 6 :
                return onField6Changed(fieldId);
            case 7 :
                return onField7Changed(fieldId);
            case 8 :
                return onField8Changed(fieldId);
        }
        return false;
    }
    // Each handler marks its live data field dirty when any of its properties changes (field id 0).
    public final boolean onField0Changed(int fieldId) {
        // Slot n sets bit 1 << n; returning true makes the base class request a rebind, while
        // false ignores the notification.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField1Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField2Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField3Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField4Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField5Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField6Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField7Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onField8Changed(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works with one view model.
        com.cf.scan.modules.camerascan.CameraScanVM viewModel = mViewModel;
        Drawable flashButtonDrawable = null;
        MutableLiveData<Boolean> viewModelLoading = null;
        boolean tipVisible;
        boolean autoFocusDone;
        boolean hasPicTaken;
        boolean takePicEnabled;
        boolean notTakePicEnabled;
        float flashButtonMargin;
        float closeButtonMargin;
        float helpButtonMargin;
        Boolean loadingValue;
        boolean picNumIsZero;
        boolean picNumPositive;
        int shutterAreaVisibility;
        String picNumText;
        boolean previewFrozen;
        int modeTabsVisibility;

        // Only the low 11 bits are ever stored in mDirtyFlags; bits from 0x800 upward are added to
        // the local copy during this pass to record which way a condition went. If no low bit is
        // set, the defaults in the else branch are used and no view is touched.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                // A null view model yields a null LiveData, which clears slot 0's registration,
                // and safeUnbox turns the missing value into false.
                LiveData<Boolean> viewModelTipVisible = viewModel != null ? viewModel.tipVisible : null;
                updateLiveDataRegistration(0, viewModelTipVisible);
                tipVisible = ViewDataBinding.safeUnbox(viewModelTipVisible != null ? viewModelTipVisible.getValue() : null);
            } else {
                tipVisible = false;
            }

            // Mask 0x642 includes the loading bit 0x40 because titleText and modeSwitchLeft
            // combine this value with loading; for example, if only loading changes, autoFocusDone
            // is still read again here.
            long autoFocusDirty = dirtyFlags & 0x642L;
            if (autoFocusDirty != 0L) {
                LiveData<Boolean> viewModelAutoFocusDone = viewModel != null ? viewModel.autoFocusDone : null;
                updateLiveDataRegistration(1, viewModelAutoFocusDone);
                autoFocusDone = ViewDataBinding.safeUnbox(viewModelAutoFocusDone != null ? viewModelAutoFocusDone.getValue() : null);
                if (autoFocusDirty != 0L) {
                    // A true value sets 0x40000000, one of the bits that later causes the loading
                    // flag to be read.
                    dirtyFlags |= autoFocusDone ? 0x40000000L : 0x20000000L;
                }
            } else {
                autoFocusDone = false;
            }

            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<Boolean> viewModelHasPicTaken = viewModel != null ? viewModel.hasPicTaken : null;
                updateLiveDataRegistration(2, viewModelHasPicTaken);
                hasPicTaken = ViewDataBinding.safeUnbox(viewModelHasPicTaken != null ? viewModelHasPicTaken.getValue() : null);
            } else {
                hasPicTaken = false;
            }

            // As with autoFocusDone, loading's bit is in this mask because flashButton and
            // modeSwitchRight combine both values.
            long takePicEnabledDirty = dirtyFlags & 0x648L;
            if (takePicEnabledDirty != 0L) {
                LiveData<Boolean> viewModelTakePicEnabled = viewModel != null ? viewModel.takePicEnabled : null;
                updateLiveDataRegistration(3, viewModelTakePicEnabled);
                takePicEnabled = ViewDataBinding.safeUnbox(viewModelTakePicEnabled != null ? viewModelTakePicEnabled.getValue() : null);
                if (takePicEnabledDirty != 0L) {
                    dirtyFlags |= takePicEnabled ? 0x10000000000L : 0x8000000000L;
                }
                notTakePicEnabled = !takePicEnabled;
                if ((dirtyFlags & 0x648L) != 0L) {
                    // 0x4000000 marks notTakePicEnabled as true, another trigger for reading
                    // loading below.
                    dirtyFlags |= notTakePicEnabled ? 0x4000000L : 0x2000000L;
                }
            } else {
                takePicEnabled = false;
                notTakePicEnabled = false;
            }

            long guideVisibleDirty = dirtyFlags & 0x610L;
            if (guideVisibleDirty != 0L) {
                LiveData<Boolean> viewModelGuideVisible = viewModel != null ? viewModel.guideVisible : null;
                updateLiveDataRegistration(4, viewModelGuideVisible);
                boolean guideVisible = ViewDataBinding.safeUnbox(viewModelGuideVisible != null ? viewModelGuideVisible.getValue() : null);
                if (guideVisibleDirty != 0L) {
                    if (guideVisible) {
                        dirtyFlags |= 0x40000L | 0x400000L | 0x1000000L | 0x10000000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x200000L | 0x800000L | 0x8000000L;
                    }
                }
                // Each of the three buttons gets the all_screen margin while the guide is visible
                // and the normal margin otherwise, read from its own Resources; shutterArea is
                // shown only together with the guide.
                Resources flashButtonResources = this.flashButton.getResources();
                flashButtonMargin = guideVisible ? flashButtonResources.getDimension(R.dimen.camera_scan_flash_margin_all_screen)
                        : flashButtonResources.getDimension(R.dimen.camera_scan_flash_margin_normal);
                shutterAreaVisibility = guideVisible ? View.VISIBLE : View.GONE;
                Resources closeButtonResources = this.closeButton.getResources();
                closeButtonMargin = guideVisible ? closeButtonResources.getDimension(R.dimen.camera_scan_flash_margin_all_screen)
                        : closeButtonResources.getDimension(R.dimen.camera_scan_flash_margin_normal);
                helpButtonMargin = guideVisible ? this.helpButton.getResources().getDimension(R.dimen.camera_scan_flash_margin_all_screen)
                        : this.helpButton.getResources().getDimension(R.dimen.camera_scan_flash_margin_normal);
            } else {
                closeButtonMargin = 0.0F;
                helpButtonMargin = 0.0F;
                flashButtonMargin = 0.0F;
                // These defaults (0 is View.VISIBLE's value) never reach a view, because the apply
                // step tests the same mask 0x610 that skipped this branch.
                shutterAreaVisibility = 0;
            }

            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData<Boolean> viewModelPreviewFrozen = viewModel != null ? viewModel.previewFrozen : null;
                updateLiveDataRegistration(5, viewModelPreviewFrozen);
                previewFrozen = ViewDataBinding.safeUnbox(viewModelPreviewFrozen != null ? viewModelPreviewFrozen.getValue() : null);
            } else {
                previewFrozen = false;
            }

            long loadingDirty = dirtyFlags & 0x640L;
            if (loadingDirty != 0L) {
                // Kept in the outer locals viewModelLoading and loadingValue so the
                // combined-condition step below can fall back to them.
                viewModelLoading = viewModel != null ? viewModel.loading : null;
                updateLiveDataRegistration(6, viewModelLoading);
                loadingValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
                boolean loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 0x1000000000L : 0x800000000L;
                }
                // Mode tabs are hidden while loading.
                modeTabsVisibility = loading ? View.GONE : View.VISIBLE;
            } else {
                viewModelLoading = null;
                loadingValue = null;
                modeTabsVisibility = 0;
            }

            // Mask 0x6c0 covers picNum and loading because the logo and thumbnail views combine
            // both; the hint text itself uses the narrower 0x680.
            long picNumDirty = dirtyFlags & 0x6c0L;
            if (picNumDirty != 0L) {
                LiveData<Integer> viewModelPicNum = viewModel != null ? viewModel.picNum : null;
                updateLiveDataRegistration(7, viewModelPicNum);
                Integer picNumValue = viewModelPicNum != null ? viewModelPicNum.getValue() : null;
                int picNum = ViewDataBinding.safeUnbox(picNumValue);
                // A null value unboxes to 0 and so counts as zero; a negative count makes both
                // flags false.
                picNumIsZero = picNum == 0;
                picNumPositive = picNum > 0;
                if (picNumDirty != 0L) {
                    dirtyFlags |= picNumIsZero ? 0x100000000L : 0x80000000L;
                }
                if ((dirtyFlags & 0x6c0L) != 0L) {
                    dirtyFlags |= picNumPositive ? 0x400000000L : 0x200000000L;
                }
                // Text is built only when picNum or the view model changed, not on a loading-only
                // change; a null Integer gives null text.
                if ((dirtyFlags & 0x680L) != 0L && picNumValue != null) {
                    picNumText = picNumValue.toString();
                } else {
                    picNumText = null;
                }
            } else {
                picNumText = null;
                picNumPositive = false;
                picNumIsZero = false;
            }

            long processingDirty = dirtyFlags & 0x700L;
            if (processingDirty != 0L) {
                LiveData<Boolean> viewModelProcessing = viewModel != null ? viewModel.processing : null;
                updateLiveDataRegistration(8, viewModelProcessing);
                boolean processing = ViewDataBinding.safeUnbox(viewModelProcessing != null ? viewModelProcessing.getValue() : null);
                if (processingDirty != 0L) {
                    dirtyFlags |= processing ? 0x4000000000L : 0x2000000000L;
                }
                // Processing picks the clip_opened drawable and otherwise clip_closed, both
                // resolved against flashButton.
                flashButtonDrawable = ViewDataBinding.getDrawableFromResource(this.flashButton,
                        processing ? R.drawable.camera_scan_clip_opened_white : R.drawable.camera_scan_clip_closed_white);
            }
        } else {
            // Nothing changed in the low bits: every value takes its default, and since each apply
            // block tests a low-bit mask, no view is updated.
            flashButtonDrawable = null;
            loadingValue = null;
            picNumText = null;
            shutterAreaVisibility = 0;
            picNumPositive = false;
            tipVisible = false;
            hasPicTaken = false;
            autoFocusDone = false;
            closeButtonMargin = 0.0F;
            helpButtonMargin = 0.0F;
            flashButtonMargin = 0.0F;
            takePicEnabled = false;
            notTakePicEnabled = false;
            modeTabsVisibility = 0;
            previewFrozen = false;
            picNumIsZero = false;
        }

        // The loading flag is also needed by the combined conditions below
        boolean notLoading;
        // 0x10544000000 is the OR of the true-branch bits for takePicEnabled, notTakePicEnabled,
        // autoFocusDone, picNumIsZero and picNumPositive. Loading is read only when some combined
        // condition X ? notLoading : false could be true. For example, picNum 0 sets 0x100000000,
        // so loading is read; if all five are false, notLoading stays false, which changes no
        // result.
        if ((dirtyFlags & 0x10544000000L) != 0L) {
            // Re-registers slot 6 with the same LiveData as above; with a null view model it falls
            // back to the earlier locals, which are then null, so loading reads as false.
            LiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.loading : viewModelLoading;
            updateLiveDataRegistration(6, loadingLiveData);
            boolean loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : loadingValue);
            if ((dirtyFlags & 0x640L) != 0L) {
                dirtyFlags |= !loading ? 0x800000000L : 0x1000000000L;
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }

        long takePicDirty = dirtyFlags & 0x648L;
        boolean flashButtonVisible;
        int modeSwitchRightVisibility;
        if (takePicDirty != 0L) {
            // flashButton shows only when taking a picture is disabled and nothing is loading, and
            // modeSwitchRight only when it is enabled and nothing is loading; for example,
            // takePicEnabled true with loading false hides the flash button and makes the right
            // switch VISIBLE.
            boolean showFlashButton = notTakePicEnabled ? notLoading : false;
            boolean showModeSwitchRight = takePicEnabled ? notLoading : false;
            if (takePicDirty != 0L) {
                dirtyFlags |= showModeSwitchRight ? 0x1000L : 0x800L;
            }
            flashButtonVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(showFlashButton));
            modeSwitchRightVisibility = showModeSwitchRight ? View.VISIBLE : View.GONE;
        } else {
            modeSwitchRightVisibility = 0;
            flashButtonVisible = false;
        }

        long autoFocusViewsDirty = dirtyFlags & 0x642L;
        int autoFocusViewsVisibility;
        if (autoFocusViewsDirty != 0L) {
            // titleText and modeSwitchLeft show only once autofocus is done and while nothing is
            // loading.
            boolean showAutoFocusViews = autoFocusDone ? notLoading : false;
            if (autoFocusViewsDirty != 0L) {
                dirtyFlags |= showAutoFocusViews ? 0x100000L : 0x80000L;
            }
            autoFocusViewsVisibility = showAutoFocusViews ? View.VISIBLE : View.GONE;
        } else {
            autoFocusViewsVisibility = 0;
        }

        long picNumViewsDirty = dirtyFlags & 0x6c0L;
        int logoVisibility;
        int picNumViewsVisibility;
        if (picNumViewsDirty != 0L) {
            // For example, picNum 0 with loading false gives the logo VISIBLE and the thumbnail
            // and hint GONE; picNum 3 gives the reverse; while loading, all three are GONE.
            boolean showLogo = picNumIsZero ? notLoading : false;
            boolean showPicNumViews = picNumPositive ? notLoading : false;
            if (picNumViewsDirty != 0L) {
                dirtyFlags |= showLogo ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6c0L) != 0L) {
                dirtyFlags |= showPicNumViews ? 0x10000L : 0x8000L;
            }
            logoVisibility = showLogo ? View.VISIBLE : View.GONE;
            picNumViewsVisibility = showPicNumViews ? View.VISIBLE : View.GONE;
        } else {
            picNumViewsVisibility = 0;
            logoVisibility = 0;
        }

        // Each view setter sits behind the same mask that guarded computing its value, so views
        // whose inputs did not change are left alone.
        if ((dirtyFlags & 0x6c0L) != 0L) {
            this.logoImage.setVisibility(logoVisibility);
            this.cameraScanImgThumbnail.setVisibility(picNumViewsVisibility);
            this.hintText.setVisibility(picNumViewsVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // Passes the pixel dimension chosen above to DataBindingAdapterKt.margin for each
            // button.
            DataBindingAdapterKt.margin(this.flashButton, flashButtonMargin);
            DataBindingAdapterKt.margin(this.closeButton, closeButtonMargin);
            DataBindingAdapterKt.margin(this.helpButton, helpButtonMargin);
            this.shutterArea.setVisibility(shutterAreaVisibility);
        }
        if ((dirtyFlags & 0x648L) != 0L) {
            // flashButton's visibility is set here and its drawable under 0x700, as two
            // independent updates.
            DataBindingAdapterKt.visible(this.flashButton, flashButtonVisible);
            this.modeSwitchRight.setVisibility(modeSwitchRightVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.flashButton, flashButtonDrawable);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            DataBindingAdapterKt.visible(this.scanFrame, tipVisible);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            DataBindingAdapterKt.visible(this.toolbar, hasPicTaken);
        }
        if ((dirtyFlags & 0x642L) != 0L) {
            this.titleText.setVisibility(autoFocusViewsVisibility);
            this.modeSwitchLeft.setVisibility(autoFocusViewsVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.modeTabs.setVisibility(modeTabsVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, picNumText);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            // The TextView in slot 2 follows previewFrozen.
            DataBindingAdapterKt.visible(this.mboundView2, previewFrozen);
        }
    }
}
