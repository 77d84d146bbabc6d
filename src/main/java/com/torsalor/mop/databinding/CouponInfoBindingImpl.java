/*
 * Fills the CouponInfoBinding fields for activity_coupon_info. mapBindings collects the root and
 * the headerContainer view into an array, and the private constructor hands them to the superclass
 * by slot. No variables or observed fields exist, so the dirty flags only mark a pending pass that
 * executeBindings clears.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class CouponInfoBindingImpl extends CouponInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // headerContainer goes to slot 1. Slot 0 holds the root view, which the constructor passes on
    // as rootLayout.
    sViewsWithIds.put(R.id.headerContainer, 1);
  }

  public CouponInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 2 is the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CouponInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the tag that marked the root for mapping, now that the root has been resolved.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll at once replaces it with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings report false until the next invalidateAll.
      mDirtyFlags = 0;
    }
    // batch finished
  }

}
