/*
 * Links the grid cell's selection flag to its check box. setSelected, or setVariable with id 2,
 * stores the value, raises dirty bit 0x1 and schedules a rebind. executeBindings later reads a
 * snapshot of the bits and passes the inverse of the flag to InfocUtils.setGone for the check box.
 * The constructor raises bit 0x2, so the first pass runs even if no value was ever set.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import infoc.report.InfocUtils;

public class DocumentGridItemBindingImpl extends DocumentGridItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views looked up by id take slots 2 to 5. Slots 0 and 1 hold the container and the check
        // box, whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.document_grid_img, 3);
        sViewsWithIds.put(R.id.scan_complete_txt, 4);
        sViewsWithIds.put(R.id.excel_finish, 5);
    }

    public DocumentGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots match indices 0 to 5 as assigned here and used in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DocumentGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] includes) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) includes[3]
            , (android.widget.CheckBox) includes[1]
            , (android.widget.TextView) includes[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) includes[0]
            , (android.widget.RelativeLayout) includes[2]
            , (android.widget.TextView) includes[5]
            );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask tested in executeBindings. The first pass
                // therefore updates the check box from whatever mSelected holds, null included.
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
        // 2: the "selected" variable
        if (2 == variableId) {
            // A non-null value that is not a Boolean throws ClassCastException at this cast.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id setVariable accepts, so registered property callbacks hear
        // about the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a setter that runs during this
            // pass sets its bit again for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean invertBooleanValue = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox maps null to false. An unset selection gives invertBooleanValue true,
                // and selected TRUE gives false.
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                invertBooleanValue = !androidxDatabindingViewDataBindingSafeUnboxSelected;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // InfocUtils.setGone receives true for an unselected cell and false for a selected
            // one.
            InfocUtils.setGone(this.checkBox, invertBooleanValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
    flag mapping end*/
}
