/*
 * Binds the file-tab fragment layout. A static table sends one included controller layout to slot
 * 1 and fourteen view ids to slots 2–15, and the constructor resolves all 16 slots through
 * mapBindings before handing them to the superclass. Work is tracked in mDirtyFlags: invalidateAll
 * sets bit 0x4, and a change reported by the included controller (local field 0, field 0) sets bit
 * 0x1. executeBindings clears the flags and then runs the controller's pending bindings. The
 * binding counts as pending whenever either this binding or the included controller has work left.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cf.scan.modules.tabfile.viewmodel.FileTabViewModel;

public class TabFileFragmentBindingImpl extends TabFileFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all: slot 0 is the contentLayout view, slot 1 the included controller
        // binding, and slots 2–15 the id-tagged views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Include entry 0 places the controller layout inside slot 0 and stores its binding in
        // slot 1, which the constructor reads as the TabFileLayoutFileControllerBinding argument.
        sIncludes.setIncludes(0, 
            new String[] {"tab_file_layout_file_controller"},
            new int[] {1},
            new int[] {com.cmcm.notemaster.R.layout.tab_file_layout_file_controller});
        // Each value is a bindings[] index that the private constructor reads back, so the two
        // must stay in step; for example tab_file_back_btn goes to 3, which becomes the
        // ImageButton argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_toolbar, 2);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_file_back_btn, 3);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_file_title, 4);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_file_main_title, 5);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_btn_select_file, 6);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_btn_new_file, 7);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_layout_search, 8);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_edittext_search, 9);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_file_layout_convert_file, 10);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tab_file_image_fold, 11);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_item_title, 12);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_view_item_divider, 13);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_swipe_refresh, 14);
        sViewsWithIds.put(com.cmcm.notemaster.R.id.tabfile_recyclerview_file_list, 15);
    }

    public TabFileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 16-entry array filled according
        // to the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TabFileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 reserves one observed local field, which onFieldChange sees as local field
        // 0, the controller. Arguments are positional, so their order must match the superclass
        // constructor, and a slot holding a view of another class fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.cf.scan.modules.tabfile.view.CustomConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.cf.scan.databinding.TabFileLayoutFileControllerBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[13]
            );
        this.contentLayout.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first bind pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so any earlier bits are replaced by
                // the single full-invalidate bit.
                mDirtyFlags = 0x4L;
        }
        // The included controller keeps its own flags, so it has to be invalidated separately or
        // it would miss the rebind.
        fileControllerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flags may be clear while the included binding still has work, so both are
        // checked.
        if (fileControllerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 12 is accepted. Any other id returns false, which tells the caller the
        // variable was not handled.
        boolean variableSet = true;
        if (12 == variableId) {
            FileTabViewModel viewModel = (FileTabViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included controller binding. Any other local field reports no
        // change.
        switch (localFieldId) {
            case 0 :
                com.cf.scan.databinding.TabFileLayoutFileControllerBinding fileController = (com.cf.scan.databinding.TabFileLayoutFileControllerBinding) object;
                return onChangeFileController(fieldId);
        }
        return false;
    }
    public final boolean onChangeFileController(int fieldId) {
        // Only field id 0 from the controller sets bit 0x1 and returns true. Other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the included binding follow the same lifecycle as this one.
        fileControllerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so a change that arrives
            // meanwhile sets fresh bits. This binding writes no view values itself; it only drives
            // the controller's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fileControllerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
