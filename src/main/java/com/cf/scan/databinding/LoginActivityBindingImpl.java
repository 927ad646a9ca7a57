/*
 * Concrete login-screen binding that locates twelve views by id and binds no data to them.
 * mapBindings fills a thirteen-slot array from the static table, and the constructor casts each
 * slot into the parent's parameters. It then clears the root's tag, attaches itself to the root
 * and invalidates. executeBindings only clears the dirty flags, and setVariable accepts variable
 * id 13 without binding it.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view id gets a slot from 1 to 12; slot 0 is reserved for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_title_bar, 1);
        sViewsWithIds.put(R.id.iv_login_logo, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.phone_divider, 4);
        sViewsWithIds.put(R.id.et_verification_code, 5);
        sViewsWithIds.put(R.id.tv_get_verification_code, 6);
        sViewsWithIds.put(R.id.verification_code_divider, 7);
        sViewsWithIds.put(R.id.tv_login_tip, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
        sViewsWithIds.put(R.id.tv_login_wechat_logo, 10);
        sViewsWithIds.put(R.id.check_agreement, 11);
        sViewsWithIds.put(R.id.tv_login_agreement, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow parameter order, not slot order: the check box comes from slot 11 and
        // the divider views from slots 4 and 7. Any change to the table or to the parent's
        // parameters must be made on both sides.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.cf.scan.common.ui.widget.TitleBar) bindings[1]
            , (android.view.View) bindings[4]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[6]
            , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // This layout accepts variable id 13, while the other bindings here use 14; any other id
        // returns false.
        if (13 == variableId) {
            // the variable is accepted, but nothing is bound from it
            com.cf.scan.modules.login.viewmodel.LoginViewModel viewModel = (com.cf.scan.modules.login.viewmodel.LoginViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
