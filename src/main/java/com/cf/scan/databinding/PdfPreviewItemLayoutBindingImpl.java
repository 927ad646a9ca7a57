/*
 * Binds an item layout made of a RelativeLayout root, an ImageView and a TextView label, with one
 * ObservableBoolean variable deciding the value passed with the label to InfocUtils.setGone.
 * Setting the variable registers it as observed local field 0 and sets dirty bit 0x1. A
 * whole-object change of that observable sets the same bit, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the object lock, then, if either bit was set,
 * passes the label and the negated flag to InfocUtils.setGone.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

import infoc.report.InfocUtils;

public class PdfPreviewItemLayoutBindingImpl extends PdfPreviewItemLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has an id entry here; with the root in slot 0 and the label in slot 1,
        // this fills the three slots mapBindings is asked for, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.img_iv_preview, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public PdfPreviewItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PdfPreviewItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, index 0, which setObservableFlag fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Runs last so the first pass applies even when no variable has been set: the flag is then
        // null, ObservableFlagGet stays false, and setGone receives true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 stands for a full rebind, and this replaces
                // the all-ones start value on construction.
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
        // Id 10 is the same id that setObservableFlag announces through notifyPropertyChanged. Any
        // other id returns false, and a value that is not an ObservableBoolean or null throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setObservableFlag((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservableFlag(@Nullable androidx.databinding.ObservableBoolean ObservableFlag) {
        // Registering under local field 0 routes later changes of this observable to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ObservableFlag);
        this.mObservableFlag = ObservableFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFlagChanged(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other fieldId leaves the bits unchanged
     * and returns false.
     */
    public final boolean onFlagChanged(int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change that arrives while
            // the views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ObservableFlagGet = false;
        boolean javaLangBooleanTrueJavaLangBooleanFalse = false;
        androidx.databinding.ObservableBoolean ObservableFlag = mObservableFlag;

        // Mask 0x3 covers both the variable bit and the full-rebind bit. For example, a set flag
        // holding true gives ObservableFlagGet true, so setGone gets false; a null flag gives
        // true.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (ObservableFlag != null) {
                        // read ObservableFlag.get()
                        ObservableFlagGet = ObservableFlag.get();
                    }


                    // read !ObservableFlag.get()
                    javaLangBooleanTrueJavaLangBooleanFalse = !ObservableFlagGet;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            InfocUtils.setGone(this.label, javaLangBooleanTrueJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): observableFlag
        flag 1 (0x2L): null
    flag mapping end*/
}
