/*
 * Binds the puzzle screen's layout to an event handler and a PuzzleViewModel. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and refreshes only the views whose inputs
 * changed. The page counter shows pageCount plus one, the watermark button's label and the
 * template button's top icon follow two ObservableBoolean values, and three reusable
 * click-listener objects forward clicks to the handler. Bits: 0x1 page count, 0x2 isEmpty, 0x4
 * isProcessing, 0x8 callback, 0x10 view model, 0x20 full rebind.
 */
package com.cf.scan.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.scan.modules.puzzle.PuzzleFragment;
import com.cf.scan.modules.puzzle.PuzzleViewModel;
import com.cmcm.notemaster.R;


public class PuzzleFragmentBindingImpl extends PuzzleFragmentBinding  {

    /**
     * Views that have an id but no binding expression, mapped from layout id to their slot in the
     * bindings array; slots 0 to 4 hold tagged views, so these fill slots 5 to 10 of the 11 that
     * mapBindings allocates.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.puzzle_recycler_view, 5);
        sViewsWithIds.put(R.id.puzzle_paper_size, 6);
        sViewsWithIds.put(R.id.puzzle_template_recycler_view, 7);
        sViewsWithIds.put(R.id.puzzle_tab_bar_divider, 8);
        sViewsWithIds.put(R.id.puzzle_tab_bar, 9);
        sViewsWithIds.put(R.id.puzzle_action_save, 10);
    }
    // listeners
    public WaterMarkClickListener watermarkClickListener;
    /**
     * The three listener fields start null and are created once, on the first rebind with a
     * non-null callback, then kept; later rebinds only replace the handler in their value field.
     */
    public SaveClickListener saveClickListener;
    public TemplateClickListener templateClickListener;
    /**
     * Pending-change bits, read and written only while holding this object's lock; any nonzero
     * value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootView;

    /**
     * mapBindings walks root and fills an 11-slot array from layout tags and sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public PuzzleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private PuzzleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching the
        // registration ids 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // All bits set, so the binding counts as pending from the start; invalidateAll below then
        // narrows this to the full-rebind bit 0x20.
        this.mDirtyFlags = -1L;
        this.rootView = (android.widget.RelativeLayout) bindings[4];
        // Layout tags are needed only to locate views during mapBindings, and are cleared once the
        // views are held in fields.
        this.rootView.setTag(null);
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.puzzlePageIndex.setTag(null);
        // invalidateAll comes last because it requests a rebind, and executeBindings needs every
        // view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCallback(@Nullable com.cf.scan.modules.puzzle.PuzzleFragment.EventHandler Callback) {
        // The field is written before bit 0x8 is set, so the rebind this triggers reads the new
        // handler.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for the pageCount field registered under id 0. Only fieldId 0,
     * the whole-value notification an observable sends when set, marks bit 0x1; returning true
     * tells the framework a rebind is needed.
     */
    public final boolean onChangeViewModelPageCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Same whole-value check for the isProcessing boolean registered under id 2, marking bit 0x4.
     */
    public final boolean onChangeViewModelTemplateMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means changes that arrive while views
        // are updating set fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass consistent if setCallback or setViewModel runs at the same
        // time.
        PuzzleFragment.EventHandler callback = mCallback;
        PuzzleViewModel viewModel = mViewModel;
        WaterMarkClickListener watermarkListener = null;
        SaveClickListener saveListener = null;
        TemplateClickListener templateListener = null;
        String pageText = null;
        String watermarkText = null;
        Drawable templateIcon = null;

        // 0x28 is the callback bit plus the full-rebind bit; with a null callback the three locals
        // stay null.
        if ((dirtyFlags & 0x28L) != 0 && callback != null) {
            watermarkListener = watermarkClickListener;
            if (watermarkListener == null) {
                watermarkListener = new WaterMarkClickListener();
                watermarkClickListener = watermarkListener;
            }
            watermarkListener.value = callback;

            saveListener = saveClickListener;
            if (saveListener == null) {
                saveListener = new SaveClickListener();
                saveClickListener = saveListener;
            }
            saveListener.value = callback;

            templateListener = templateClickListener;
            if (templateListener == null) {
                templateListener = new TemplateClickListener();
                templateClickListener = templateListener;
            }
            templateListener.value = callback;
        }
        // 0x37 is the union of the three masks below. Each mask pairs one field's own bit with
        // 0x10 and 0x20, so swapping the view model re-reads all three fields.
        if ((dirtyFlags & 0x37L) != 0) {

                // A missing view model or null value unboxes to 0, so the counter shows "1"; a
                // page count of 2 shows "3".
                if ((dirtyFlags & 0x31L) != 0) {
                        ObservableField<Integer> viewModelPageCount = null;
                        if (viewModel != null) {
                            // read viewModel.pageCount
                            viewModelPageCount = viewModel.getPageCount();
                        }
                        // Registering under id 0 replaces any listener on the previous view
                        // model's pageCount, so only the current field can mark bit 0x1.
                        updateRegistration(0, viewModelPageCount);

                        // read String.valueOf((viewModel.pageCount.get()) + (1))
                        pageText = String.valueOf(ViewDataBinding.safeUnbox(viewModelPageCount != null ? viewModelPageCount.get() : null) + 1);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        ObservableBoolean viewModelEraseWatermark = null;
                        if (viewModel != null) {
                            // read viewModel.isEmpty
                            viewModelEraseWatermark = viewModel.isEmpty();
                        }
                        // Id 1 ties isEmpty to onChangeViewModelEraseWatermark and bit 0x2; a
                        // missing view model leaves the value false.
                        updateRegistration(1, viewModelEraseWatermark);

                        boolean viewModelEraseWatermarkGet = false;
                        if (viewModelEraseWatermark != null) {
                            // read viewModel.isEmpty.get()
                            viewModelEraseWatermarkGet = viewModelEraseWatermark.get();
                        }
                        if((dirtyFlags & 0x32L) != 0) {
                            if(viewModelEraseWatermarkGet) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                        // True picks the erase label and false the plain watermark label, both
                        // read from secondText's resources.
                        watermarkText = ((viewModelEraseWatermarkGet) ? (secondText.getResources().getString(R.string.puzzle_watermark_erase)) : (secondText.getResources().getString(R.string.puzzle_watermark)));
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        ObservableBoolean viewModelTemplateMode = null;
                        if (viewModel != null) {
                            // read viewModel.isProcessing
                            viewModelTemplateMode = viewModel.isProcessing();
                        }
                        // Id 2 ties isProcessing to bit 0x4; while it is true the template button
                        // shows the selected icon.
                        updateRegistration(2, viewModelTemplateMode);

                        boolean viewModelTemplateModeGet = false;
                        if (viewModelTemplateMode != null) {
                            // read viewModel.isProcessing.get()
                            viewModelTemplateModeGet = viewModelTemplateMode.get();
                        }
                        if((dirtyFlags & 0x34L) != 0) {
                            if(viewModelTemplateModeGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        templateIcon = ViewDataBinding.getDrawableFromResource(firstText, viewModelTemplateModeGet ? R.drawable.puzzle_icon_template_selected : R.drawable.puzzle_icon_template);
                }
        }
        // rootView takes the save listener, firstText the template listener and secondText the
        // watermark listener; a null callback sets all three to null.
        if ((dirtyFlags & 0x28L) != 0) {
            this.rootView.setOnClickListener(saveListener);
            this.firstText.setOnClickListener(templateListener);
            this.secondText.setOnClickListener(watermarkListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.firstText, templateIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, watermarkText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.puzzlePageIndex, pageText);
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
                // Assigns rather than ORs, since 0x20 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 page count, 1 isEmpty, 2
        // isProcessing; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageCount(fieldId);
            case 1 :
                return onChangeViewModelEraseWatermark(fieldId);
            case 2 :
                return onChangeViewModelTemplateMode(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 goes to setCallback and 14 to setViewModel; any other id returns false and changes
        // nothing. An object of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setCallback((com.cf.scan.modules.puzzle.PuzzleFragment.EventHandler) variable);
        }
        else if (14 == variableId) {
            setViewModel((com.cf.scan.modules.puzzle.PuzzleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cf.scan.modules.puzzle.PuzzleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every value mask, so a new view model refreshes page count, watermark
            // label and template icon, but not the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Same whole-value check for the isEmpty boolean registered under id 1, marking bit 0x2.
     */
    public final boolean onChangeViewModelEraseWatermark(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    // Listener Stub Implementations
    public static class TemplateClickListener implements android.view.View.OnClickListener{
        public com.cf.scan.modules.puzzle.PuzzleFragment.EventHandler value;

        /**
         * Flips the template panel of the fragment that owns the handler. value is set only by
         * executeBindings, and only when the callback is non-null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onTemplateClick();
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        /**
         * Set by executeBindings; the listener object outlives callback changes and only this
         * field is replaced.
         */
        public com.cf.scan.modules.puzzle.PuzzleFragment.EventHandler value;

        /**
         * Closes the panel, then saves; with a VIP template in use only a VIP user saves.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onSave();
        }
    }
    public static class WaterMarkClickListener implements android.view.View.OnClickListener{
        /**
         * Assigned only in executeBindings, when the callback bit is dirty and the callback is
         * non-null.
         */
        public com.cf.scan.modules.puzzle.PuzzleFragment.EventHandler value;

        /**
         * Closes the panel; erases the watermark when one is set, otherwise asks for its text.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onWaterMarkClick();
        }
    }
}
