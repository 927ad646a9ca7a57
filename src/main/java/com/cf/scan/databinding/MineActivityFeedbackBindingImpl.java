/*
 * Builds the feedback screen binding and keeps it in step with its two included sub-layouts.
 * Static tables assign slots to the id-tagged views and to the included feedback and invoice
 * layouts inside the content switcher. The tree walk fills a 12-slot array, which the constructor
 * distributes. Dirty bits 0x1 and 0x2 record changes reported by the invoice and feedback child
 * bindings, and 0x4 marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then forward to both children.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.cmcm.notemaster.R;

public class MineActivityFeedbackBindingImpl extends MineActivityFeedbackBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized for the same 12 slots as the tree walk, though only slot 1 has includes.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    // Inside the view in slot 1 (the content switcher), the two layout names map in order to slots
    // 2 and 3. So the feedback layout's binding lands in slot 2 and the invoice layout's in slot
    // 3.
    sIncludes.setIncludes(1, 
        new String[] {"mine_cs_feedback", "mine_cs_invoice"},
        new int[] {2, 3},
        new int[] {R.layout.mine_cs_feedback,
            R.layout.mine_cs_invoice});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.feedback_title_bar, 4);
    sViewsWithIds.put(R.id.scroll_content, 5);
    sViewsWithIds.put(R.id.tv_feedback_tip1, 6);
    sViewsWithIds.put(R.id.tv_service_qq, 7);
    sViewsWithIds.put(R.id.iv_arrow, 8);
    sViewsWithIds.put(R.id.feedback_radio_group, 9);
    sViewsWithIds.put(R.id.radio_feedback, 10);
    sViewsWithIds.put(R.id.radio_invoice, 11);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public MineActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 12 covers slots 0 to 11: the root, the switcher, the two includes and the eight
    // id-mapped views in slots 4 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MineActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two local fields. Field 0 is csInvoice and field 1 is csFeedback,
    // matching onFieldChange and flags 0x1 and 0x2.
    super(bindingComponent, root, 2
        , (MineCsFeedbackBinding) bindings[2]
        , (MineCsInvoiceBinding) bindings[3]
        , (RadioGroup) bindings[9]
        , (com.cf.scan.common.ui.widget.TitleBar) bindings[4]
        , (ImageView) bindings[8]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (ViewSwitcher) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The switcher fills slot 1 but has no entry in the id table, so its tag is cleared here like
    // the root's.
    this.contentSwitcher.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the invalidate-all bit and drops the child bits, because the children are
      // invalidated directly on the next lines.
      mDirtyFlags = 0x4L;
    }
    // The children are invalidated before requestRebind, so the pass it schedules refreshes them
    // as well.
    csFeedback.invalidateAll();
    csInvoice.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included layout counts as pending for this binding, even when its own
    // flag is zero.
    if (csFeedback.hasPendingBindings()) {
      return true;
    }
    if (csInvoice.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded so that both included layouts observe the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    csFeedback.setLifecycleOwner(lifecycleOwner);
    csInvoice.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the order given in the constructor's comment. Any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        MineCsInvoiceBinding invoiceBinding = (MineCsInvoiceBinding) object;
        return onChangeInvoiceBinding(fieldId);
      case 1 :
        MineCsFeedbackBinding feedbackBinding = (MineCsFeedbackBinding) object;
        return onChangeFeedbackBinding(fieldId);
    }
    return false;
  }
  public final boolean onChangeInvoiceBinding(int fieldId) {
    // Field id 0 signals a change to the whole object, and other field ids return false. For
    // example, the invoice binding reporting field 0 sets bit 0x1, and the method returns true.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFeedbackBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears all three bits at once; no view here reads them, so the remaining work is the two
    // child passes.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending pass now, inside this pass, instead of leaving
    // it to the child's own schedule.
    executeBindingsOn(csFeedback);
    executeBindingsOn(csInvoice);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): csInvoice
      flag 1 (0x2L): csFeedback
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
