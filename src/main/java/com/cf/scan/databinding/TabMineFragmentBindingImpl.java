/*
 * Maps the mine tab layout into 18 slots, with slot 0 as the root ScrollView and slots 1–17 as the
 * views in the id table, and passes slots 1–17 to the base binding in its parameter order. No view
 * values are written. The binding observes no fields, and it takes variable id 11 through a
 * MineViewModel cast. executeBindings only clears the dirty flags that invalidateAll sets to 0x2.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.modules.tabmine.viewmodel.MineViewModel;

public class TabMineFragmentBindingImpl extends TabMineFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a bindings[] index read in the private constructor; for example
        // contact_helper_container goes to 13, which is the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_mine_toolbar, 1);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tv_mine, 2);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.mine_header, 3);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_mine_img_avatar, 4);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.mine_nick, 5);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.mine_login_fr, 6);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.mine_banner_container, 7);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_mine_banner, 8);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.use_lead_container, 9);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_use_lead, 10);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.feed_back_container, 11);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_feed_back, 12);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.contact_helper_container, 13);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_contact_helper, 14);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.setting_container, 15);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.img_setting, 16);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tv_update_tips, 17);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public TabMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus 17 id-mapped views. The null argument means no layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private TabMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields there is nothing observed. The slot indexes are listed in the base
        // constructor's parameter order, not in ascending order.
        super(bindingComponent, root, 0
            , (com.cf.scan.common.ui.widget.AlphaConstraintLayout) bindings[13]
            , (com.cf.scan.common.ui.widget.AlphaConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.cf.scan.common.ui.widget.AlphaConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (com.cf.scan.common.ui.widget.AlphaConstraintLayout) bindings[9]
            );
        // The root ScrollView is held in this class because the base class has no field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets. hasPendingBindings reports true until
                // executeBindings zeros it.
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
        // Ids other than 11 return false. For id 11, a value that is not a MineViewModel fails the
        // cast with ClassCastException.
        if (11 == variableId) {
            MineViewModel viewModel = (MineViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the entire bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
