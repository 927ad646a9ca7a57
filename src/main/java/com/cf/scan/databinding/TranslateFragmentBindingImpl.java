/*
 * Turns the inflated translate_fragment view tree into typed fields. The static id table tells
 * mapBindings which array slot each view lands in, and the private constructor casts the slots and
 * hands them to the superclass. The dirty-flag methods keep the usual ViewDataBinding rebind cycle
 * running.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.notemaster.R;

/**
 * Binding of translate_fragment: views only, no variables or expressions. Index 0 is the root
 * ConstraintLayout; the others are looked up by id.
 */
public class TranslateFragmentBindingImpl extends TranslateFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number must match the index cast in the private constructor; slot 0 is left
        // out because mapBindings stores the root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.translate_copy, 1);
        sViewsWithIds.put(R.id.translate_src_content, 2);
        sViewsWithIds.put(R.id.translate_src_language, 3);
        sViewsWithIds.put(R.id.translate_exchange, 4);
        sViewsWithIds.put(R.id.translate_options, 5);
        sViewsWithIds.put(R.id.translate_options_cover, 6);
        sViewsWithIds.put(R.id.translate_dest_content, 7);
        sViewsWithIds.put(R.id.translate_dest_language, 8);
        sViewsWithIds.put(R.id.translate_submit, 9);
        sViewsWithIds.put(R.id.translate_tool_bar, 10);
    }

    public TranslateFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 11 covers slots 0 to 10, one more than the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TranslateFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. If the view under one of these ids changes
        // type in the layout, its cast throws ClassCastException while the binding is created.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (CheckBox) bindings[3]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[5]
                , (View) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (CheckBox) bindings[8]
                , (Button) bindings[9]
                , (LinearLayout) bindings[10]
        );
        // Removes the tag the root carried for mapping; setRootTag then attaches this binding to
        // the root so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until executeBindings
     * clears it; invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
