/*
 * Binds three ObservableInt values of a PdfConvertVM to the convert screen. totalPages and
 * currentPage are formatted into the progress text, and convertProgress drives the progress bar.
 * Each observable change, or a new view model, sets a dirty bit through onFieldChange.
 * executeBindings snapshots the bits, re-reads only the affected values, and updates only the
 * views those bits cover.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM;
import com.cmcm.notemaster.R;

public class PdfConvertActivityBindingImpl extends PdfConvertActivityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The close button goes to slot 3. Slots 0 to 2 hold the root, the progress text and the
        // progress bar, found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Bits: 0x1 totalPages, 0x2 currentPage, 0x4 convertProgress, 0x8 view model replaced, 0x10
     * full refresh. Initially -1.
     */
    public long dirtyFlags = -1L;
    public PdfConvertActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three tagged views and the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PdfConvertActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 totalPages, 1 currentPage, 2 convertProgress.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // progressText was assigned by the base constructor, so its tag can only be cleared after
        // super returns.
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Field id 0 marks the slot 0 observable dirty. Other ids return false without a rebind. The
     * two handlers below follow the same rule for slots 1 and 2.
     */
    public final boolean onTotalChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onProgressChanged(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside both 0x1b and 0x1c, so a full refresh updates the text and the bar.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is viewModel here. Any other id returns false.
        if (14 == variableId) {
            setViewModel((com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside both 0x1b and 0x1c, so all three observables are re-read and
            // re-registered for the new model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is currentPage, despite the handler's name. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTotalChanged(fieldId);
            case 1 :
                return onCountChanged(fieldId);
            case 2 :
                return onProgressChanged(fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock so changes that arrive during the pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String progressAndTotal = null;
        ObservableInt viewModelConvertProgress = null;
        ObservableInt total = null;
        ObservableInt progress = null;
        PdfConvertVM viewModel = this.mViewModel;
        int javaLangObjectsProgress = 0;
        int javaLangObjectsTotalGet = 0;
        int convertProgressValue = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Mask 0x1b covers a full refresh, a new model, totalPages or currentPage.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalPages
                    total = viewModel.getTotalPages();
                    // read viewModel.currentPage
                    progress = viewModel.getCurrentPage();
                }
                // Registering null releases any observer kept from an earlier model in that slot.
                updateRegistration(0, total);
                updateRegistration(1, progress);


                // A missing observable leaves its value at 0.
                if (total != null) {
                    // read viewModel.totalPages.get()
                    javaLangObjectsTotalGet = total.get();
                }
                if (progress != null) {
                    // read viewModel.currentPage.get()
                    javaLangObjectsProgress = progress.get();
                }


                // String.format(progressText.getResources().getString(R.string.pdf_local_convert_progress), (progress), (total))
                progressAndTotal = java.lang.String.format(progressText.getResources().getString(R.string.pdf_local_convert_progress), Integer.valueOf(javaLangObjectsProgress), Integer.valueOf(javaLangObjectsTotalGet));
            }
            // Mask 0x1c covers a full refresh, a new model or convertProgress.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.convertProgress
                    viewModelConvertProgress = viewModel.getConvertProgress();
                }
                updateRegistration(2, viewModelConvertProgress);


                // With no model or observable, the bar receives 0.
                if (viewModelConvertProgress != null) {
                    // read viewModel.convertProgress.get()
                    convertProgressValue = viewModelConvertProgress.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // ProgressBar clamps the value to its own range.
            this.progressBar.setProgress(convertProgressValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Runs under the same mask that computed progressAndTotal, so the string is never
            // stale here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressAndTotal);
        }
    }

}
