/*
 * Fills the abstract dialog binding from its layout and turns the bindable vipDays into text.
 * setVipDays stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * formats the free_vip_vip_days_format string with that value and writes the result into
 * congratulationText. Bit 0x2 marks a full invalidation, and either bit triggers the same single
 * text update.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cmcm.notemaster.R;

public class FreeVipDialogInvitedSuccessfulBindingImpl extends FreeVipDialogInvitedSuccessfulBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_vip_rule_img_header, 2);
        sViewsWithIds.put(R.id.free_vip_img_member_card, 3);
        sViewsWithIds.put(R.id.free_vip_img_close, 4);
        sViewsWithIds.put(R.id.free_vip_tv_congratulation, 5);
        // Five views are found by id into slots 2 to 6. Slot 1, the text view that becomes
        // congratulationText, is found by its layout tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.free_vip_recv_button, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FreeVipDialogInvitedSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FreeVipDialogInvitedSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go, in the base constructor's parameter order, to: close image 4, gift image 3,
        // receive button 6, header 2, the id-found congratulation view 5 and the tagged text view
        // 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.congratulationText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Variable id 4 is vipDays. Other ids return false, and a non-Integer value throws
        // ClassCastException.
        if (4 == variableId) {
            setVipDays((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipDays(@Nullable Integer VipDays) {
        this.vipDays = VipDays;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setVipDays call during binding
            // marks them again for another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vipDays
        Integer vipDays = this.vipDays;
        // vip days text built from the format resource
        String viewModelCongratulation = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // This runs on every dirty pass. For example, setVipDays(7) sets 0x1 and the
                // format string receives 7. A null vipDays is handed to String.format unchanged.
                viewModelCongratulation = String.format(congratulationText.getResources().getString(R.string.free_vip_vip_days_format), vipDays);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.congratulationText, viewModelCongratulation);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipDays
        flag 1 (0x2L): null
    flag mapping end*/
}
