/*
 * Binds egg_activity, which has six mapped views and nothing to observe. Ids are mapped to array
 * slots, and the constructor hands a LinearLayout and four text views to the parent by slot index,
 * then schedules a single rebind. executeBindings only clears the one dirty bit, so this class
 * never writes text into the views; callers fill the exposed text views directly.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public class EggActivityBindingImpl extends EggActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The LinearLayout takes slot 1, while the root ConstraintLayout fills slot 0.
        sViewsWithIds.put(R.id.linearLayout, 1);
        // The text views take slots 2 to 5: tvUid 2, tvToken 3, tvChannel 4, tvDevice 5.
        sViewsWithIds.put(R.id.tv_uid, 2);
        sViewsWithIds.put(R.id.tv_token, 3);
        sViewsWithIds.put(R.id.tv_channel, 4);
        sViewsWithIds.put(R.id.tv_device, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EggActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five ids mapped above. Another id would need a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EggActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] includes) {
        // The arguments index the slots above: tvChannel 4, tvDevice 5, tvToken 3, tvUid 2. Changing the
        // id order means updating these indices to match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) includes[1]
            , (android.widget.TextView) includes[4]
            , (android.widget.TextView) includes[5]
            , (android.widget.TextView) includes[3]
            , (android.widget.TextView) includes[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) includes[0];
        // The root's marker tag is cleared once it has been read out of includes, before the
        // binding is stored on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises bit 0x1 and asks for a rebind, which makes hasPendingBindings true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the entire pass, as no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
