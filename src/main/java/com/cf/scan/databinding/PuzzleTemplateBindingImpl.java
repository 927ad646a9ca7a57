/*
 * Puts a PuzzleTemplate and a selection flag onto the template item layout. setSelected and
 * setItem store the value, set a dirty bit and request a rebind, and executeBindings applies only
 * the parts whose bits were set. Bits: 0x1 selection, 0x2 item, 0x4 full rebind. Nothing here is
 * observable, so no fields are registered and onFieldChange ignores every call.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.puzzle.template.PuzzleTemplate;

public class PuzzleTemplateBindingImpl extends PuzzleTemplateBinding  {

    public long mDirtyFlags;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PuzzleTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all filled from layout tags; no views are located by id alone, hence the
        // null map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private PuzzleTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields can be registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        // All bits pending until invalidateAll narrows this to 0x4.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.checkedMark.setTag(null);
        this.uncheckedMark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        // Bit 0x1 refreshes only the two marks on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = mSelected;
        PuzzleTemplate item = mItem;
        int checkedMarkVisibility = 0;
        int uncheckedMarkVisibility = 0;
        java.lang.String itemName = null;
        int itemResId = 0;

        // 0x5 is selection or full rebind. Selected true gives checkedMark VISIBLE and
        // uncheckedMark GONE, and false swaps them, so exactly one mark shows.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read selected ? View.VISIBLE : View.GONE
                checkedMarkVisibility = ((selected) ? (View.VISIBLE) : (View.GONE));

                // read !selected ? View.VISIBLE : View.GONE
                uncheckedMarkVisibility = ((!selected) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x6 is item or full rebind; a null item leaves the name null and the resource id 0.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.resId
                    itemResId = item.resId;
                }
        }
        // Thumbnail and title are always set together from the same item snapshot.
        if ((dirtyFlags & 0x6L) != 0) {
            this.thumbnail.setImageResource(itemResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.checkedMark.setVisibility(checkedMarkVisibility);
            this.uncheckedMark.setVisibility(uncheckedMarkVisibility);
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
                // 0x4 alone covers both the selection mask and the item mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setSelected and 9 to setItem, and other ids return false; the boolean cast
        // unboxes, so the value must be a non-null Boolean.
        if (7 == variableId) {
            setSelected((boolean) variable);
        }
        else if (9 == variableId) {
            setItem((PuzzleTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PuzzleTemplate Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 refreshes the thumbnail and title only.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
