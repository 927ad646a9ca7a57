/*
 * Binds a RecordVM to the record screen. Each observable the view model exposes sets its own bit
 * in mDirtyFlags when it changes: the count from getSelectedStatus, the flag from getSelectMode,
 * the item list, and the edit mode. executeBindings later reads and clears those bits and updates
 * only the views that depend on them. The count controls two views, the three commands are
 * attached to three text views, and the list feeds the RecyclerView and the empty view. The edit
 * mode and the item count together decide whether rootLayout is shown. Setting a view model or
 * calling invalidateAll marks every group dirty, so the next pass rebinds all views.
 */
package com.cf.scan.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.bindingadapter.recyclerview.BindingRecyclerViewAdapter;
import com.cf.scan.common.ui.bindingadapter.recyclerview.WrapContentLinearLayoutManager;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.talrotor.record.RecordVM;
import com.cmcm.notemaster.R;

import mvvm.binding.viewadapter.view.common.ViewAdapter;

import app.login.binding.RecyclerBindingAdapter;
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import com.cf.scan.common.ui.bindingadapter.itembinding.ItemBinding;

public class TalroTorRecordActivityBindingImpl extends TalroTorRecordActivityBinding  {

    /**
     * Maps views that have no binding expression to their slots in the bindings array: title_bar
     * goes to slot 9 and empty_logo to slot 10. mapBindings can then place them in the 11-slot
     * array next to the tagged views 0 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.empty_logo, 10);
    }
    /**
     * Pending-update bits: 0x1 count, 0x2 select-mode flag, 0x4 item list, 0x8 edit mode, 0x10
     * view model, 0x20 full rebind. Bits 0x40 and 0x80 are only added to the local copy inside
     * executeBindings. The field starts at -1, which is all bits set, and the constructor's
     * invalidateAll replaces that with 0x20. Every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds the root view. The five fields below hold tagged views that have no field in the base
     * class: 3 and 4 follow the count, and 5 to 7 carry the filter, share and delete commands.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final View mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final TextView mboundView5;
    @NonNull
    public final TextView mboundView6;
    @NonNull
    public final TextView mboundView7;

    /**
     * Finds all 11 views in a single mapBindings pass and hands the resulting array to the private
     * constructor.
     */
    public TalroTorRecordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private TalroTorRecordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding can register, local ids 0 to 3 in
        // onFieldChange. Slots 8, 10, 1, 2 and 9 fill the base class's view fields in its
        // parameter order.
        super(bindingComponent, root, 4
            , (AlphaRelativeLayout) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[9]
            );
        // Each tagged view has its tag cleared once it has been located. This removes the layout
        // markers that mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.contentLayout.setTag(null);
        this.recordList.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in. Every mask tested in executeBindings includes 0x20,
     * so the next pass rebinds every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is, between a change and the executeBindings call
     * that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 14 is accepted, and its value is cast to RecordVM, so a value of another
     * type throws ClassCastException. Any other id leaves the binding untouched and returns false,
     * which tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((RecordVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is part of every group mask in executeBindings, so a new or null view model
     * refreshes all bound views. notifyPropertyChanged(14) reports the bindable change, and
     * requestRebind schedules the pass instead of running it immediately.
     */
    @Override
    public void setViewModel(@Nullable RecordVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the id passed to updateRegistration in executeBindings: 0 count, 1
     * select-mode flag, 2 item list, 3 edit mode. Returning true asks the base class for a rebind;
     * an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged(fieldId);
            case 1 :
                return onFlagChanged(fieldId);
            case 2 :
                return onListChanged(fieldId);
            case 3 :
                return onEditModeChanged(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id observables report when their whole value changes, marks the count
     * dirty; any other id returns false. The three handlers below apply the same rule for bits
     * 0x2, 0x4 and 0x8.
     */
    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onEditModeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change arriving during the pass sets
     * fresh bits and leads to another pass. Each dirty group re-reads its observable and calls
     * updateRegistration again, which moves the listener onto a different observable when the view
     * model has changed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordVM viewModel = this.viewModel;
        boolean viewModelCountVisible;
        ClickCommand<View> viewModelFilterCommand;
        ClickCommand<View> viewModelShareCommand;
        ClickCommand<View> viewModelDeleteCommand;
        boolean viewModelFlagGet;
        int viewModelItemsSize;
        boolean viewModelItemsEmpty;
        boolean viewModelEditModeGet;
        BindingRecyclerViewAdapter viewModelAdapter;
        ItemBinding viewModelItemBinding;
        ObservableArrayList viewModelItems;

        // 0x3f is the union of bits 0x1 to 0x20. When none of them is set, nothing is read and
        // every local keeps its null, false or 0 default.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableInt viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getSelectedStatus();
                } else {
                    viewModelCount = null;
                }
                updateRegistration(0, viewModelCount);
                // A missing view model or count is treated as 0 and is therefore visible; only
                // negative values hide. For example, a count of -1 gives -1 > -1, which is false
                // and hides mboundView3 and mboundView4, while a count of 0 or 5 shows them.
                viewModelCountVisible = (viewModelCount != null ? viewModelCount.get() : 0) > -1;
            } else {
                viewModelCountVisible = false;
            }
            // The commands come from plain getters, not observables, so they are refreshed only on
            // a view model change or a full rebind. They are null when no view model is set.
            if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                viewModelFilterCommand = viewModel.getFilterCommand();
                viewModelShareCommand = viewModel.getShareCommand();
                viewModelDeleteCommand = viewModel.getDeleteCommand();
            } else {
                viewModelFilterCommand = null;
                viewModelShareCommand = null;
                viewModelDeleteCommand = null;
            }
            // This flag uses registration 1 and only decides whether mboundView6 is visible.
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableBoolean viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getSelectMode();
                } else {
                    viewModelFlag = null;
                }
                updateRegistration(1, viewModelFlag);
                viewModelFlagGet = viewModelFlag != null && viewModelFlag.get();
            } else {
                viewModelFlagGet = false;
            }
            // The items, item binding and adapter are read together so that the RecyclerView
            // always receives a matching set. A null list counts as size 0 and is treated as
            // empty.
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                    viewModelItemBinding = viewModel.getItemBinding();
                    viewModelAdapter = viewModel.getAdapter();
                } else {
                    viewModelItemBinding = null;
                    viewModelAdapter = null;
                    viewModelItems = null;
                }
                updateRegistration(2, viewModelItems);
                if (viewModelItems != null) {
                    viewModelItemsSize = viewModelItems.size();
                } else {
                    viewModelItemsSize = 0;
                }
                viewModelItemsEmpty = viewModelItemsSize == 0;
            } else {
                viewModelItemBinding = null;
                viewModelAdapter = null;
                viewModelItems = null;
                viewModelItemsSize = 0;
                viewModelItemsEmpty = false;
            }
            // 0x3c covers the list bit as well as edit mode, so a list change also re-evaluates
            // whether rootLayout is visible.
            if ((dirtyFlags & 0x3cL) != 0L) {
                ObservableBoolean viewModelEditMode;
                if (viewModel != null) {
                    viewModelEditMode = viewModel.getSelectMode();
                } else {
                    viewModelEditMode = null;
                }
                updateRegistration(3, viewModelEditMode);
                viewModelEditModeGet = viewModelEditMode != null && viewModelEditMode.get();
                // outside edit mode the bottom layout depends on the item count (0x40)
                if (viewModelEditModeGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            } else {
                viewModelEditModeGet = false;
            }
        } else {
            viewModelAdapter = null;
            viewModelFilterCommand = null;
            viewModelItemBinding = null;
            viewModelShareCommand = null;
            viewModelDeleteCommand = null;
            viewModelItems = null;
            viewModelEditModeGet = false;
            viewModelCountVisible = false;
            viewModelItemsSize = 0;
            viewModelItemsEmpty = false;
            viewModelFlagGet = false;
        }

        boolean viewModelHasItems;
        // The items are fetched again because the list group may have been skipped in this pass,
        // for instance when only bit 0x8 changed; registration 2 is renewed for them. If the items
        // stay null, the fallback size is 0 as well.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                viewModelItems = viewModel.getItems();
            }
            updateRegistration(2, viewModelItems);
            viewModelHasItems = (viewModelItems != null ? viewModelItems.size() : viewModelItemsSize) > 0;
        } else {
            viewModelHasItems = false;
        }
        long editModeFlags = dirtyFlags & 0x3cL;
        // In edit mode rootLayout is shown regardless of the count. Outside edit mode it needs at
        // least one item: edit mode off with 3 items shows it, and edit mode off with 0 items
        // hides it. When editModeFlags is 0, the result is false and is never applied.
        boolean bottomLayoutVisible = editModeFlags != 0L && (viewModelEditModeGet || viewModelHasItems);

        if (editModeFlags != 0L) {
            ViewAdapter.setShown(this.rootLayout, bottomLayoutVisible);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewAdapter.setVisible(this.mboundView3, viewModelCountVisible);
            ViewAdapter.setVisible(this.mboundView4, viewModelCountVisible);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            ViewAdapter.onClickCommand(this.mboundView5, viewModelFilterCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelShareCommand, false);
            ViewAdapter.onClickCommand(this.mboundView7, viewModelDeleteCommand, false);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ViewAdapter.setVisible(this.mboundView6, viewModelFlagGet);
        }
        // contentLayout is shown exactly when the list is empty. The RecyclerView is bound to the
        // current items, item binding and adapter, with the last two arguments passed as null.
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewAdapter.setShown(this.contentLayout, viewModelItemsEmpty);
            RecyclerBindingAdapter.bindRecyclerView(this.recordList, viewModelItemBinding, viewModelItems, viewModelAdapter, null, null);
        }
        // The layout manager is created only on a full rebind (0x20), so ordinary data changes
        // keep the existing one.
        if ((dirtyFlags & 0x20L) != 0L) {
            RecyclerView recordList = this.recordList;
            Context context = recordList.getContext();
            recordList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        }
    }
}
