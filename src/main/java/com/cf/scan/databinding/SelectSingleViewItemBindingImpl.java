/*
 * Binds one TextItemState to a single-choice row: a radio button and a title text inside an
 * AlphaFrameLayout root. Setting the item, or a change in one of its three observable fields
 * (level, title, checked), sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Listeners on the item's fields use local field ids 0 to 2 and are re-registered through
 * updateRegistration each time the matching field is re-read.
 */
package com.cf.scan.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.common.ui.widget.AlphaFrameLayout;

import app.ui.select.TextItemState;

import util.ui.text.binding.adapter.TextItemStateKt;

public class SelectSingleViewItemBindingImpl extends SelectSingleViewItemBinding  {

    @NonNull
    public final AlphaFrameLayout rootView;

    public SelectSingleViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the three tagged views into slots: the root in 0, the title in 1 and
        // the radio button in 2. No included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SelectSingleViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed on is the count of observable local fields (level, title, checked), not the
        // count of views.
        super(bindingComponent, root, 3
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (com.cf.scan.common.ui.widget.AlphaFrameLayout) bindings[0];
        // Clears the binding tags left by mapBindings; setRootTag then ties this binding to the
        // root view so it can be looked up from it.
        this.rootView.setTag(null);
        this.radioButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starting with every input dirty forces a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the flag the mapping lists as null, the catch-all bit. Every mask tested
                // in executeBindings (0x1f, 0x19, 0x1a, 0x1c) includes it, so setting it rebinds
                // all three outputs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the all-ones initial value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the item, is accepted; any other id returns false so the caller
        // knows this layout does not declare it.
        if (8 == variableId) {
            setItem((TextItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable TextItemState Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 marks the item itself. Since 0x8 is in the masks 0x19, 0x1a and 0x1c, a new item
            // makes the next pass re-read all three fields and re-register their listeners.
            // Example: a new item with no field changes gives dirty 0x8, and all three blocks run.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is level, 1 is title, 2 is
        // checked. Any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLevel(fieldId);
            case 1 :
                return onChangeTitle(fieldId);
            case 2 :
                return onChangeChecked(fieldId);
        }
        return false;
    }
    public final boolean onChangeLevel(int fieldId) {
        // Only a whole-value change (fieldId 0) marks the level bit; other property ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeChecked(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during the
        // bind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int levelGet = 0;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> item2Level = null;
        androidx.databinding.ObservableField<java.lang.String> item2Title = null;
        TextItemState item = this.mItem;
        boolean checkedGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> item2Checked = null;

        // 0x1f is the union of all five flags; if none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is level (0x1), item (0x8) and catch-all (0x10): the level is re-read when
                // it changed, when the item was replaced, or when everything was invalidated.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (item != null) {
                            // read item.level
                            item2Level = item.level;
                        }
                        // Registering a null field drops the listener on the previous item's
                        // level, so a replaced item no longer marks this binding dirty. safeUnbox
                        // then turns a missing level into 0.
                        updateRegistration(0, item2Level);

                        // read item.level.get()
                        levelGet = androidx.databinding.ViewDataBinding.safeUnbox((item2Level != null) ? item2Level.get() : null);
                }
                // 0x1a is title (0x2), item and catch-all. A null item or a null title leaves
                // titleGet null.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (item != null) {
                            // read item.title
                            item2Title = item.title;
                        }
                        updateRegistration(1, item2Title);

                        // read item.title.get()
                        titleGet = (item2Title != null) ? item2Title.get() : null;
                }
                // 0x1c is checked (0x4), item and catch-all. A null checked value unboxes to
                // false, so the button is unchecked and the title is not bold.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (item != null) {
                            // read item.checked
                            item2Checked = item.checked;
                        }
                        updateRegistration(2, item2Checked);

                        // read item.checked.get()
                        checkedGet = androidx.databinding.ViewDataBinding.safeUnbox((item2Checked != null) ? item2Checked.get() : null);
                }
        }
        // The same checked mask guards both the radio button and the title's typeface, so the two
        // always change together.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedGet);
            // the checked item's title is shown bold
            if (checkedGet) {
                this.titleText.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.titleText.setTypeface(Typeface.DEFAULT);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The level integer is passed to setTextColorRes to set the title's color; with no
            // item it receives 0.
            TextItemStateKt.setTextColorRes(this.titleText, levelGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.level
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.checked
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
