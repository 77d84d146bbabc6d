/*
 * Concrete data binding for a theater row layout that finds its views in one pass and passes them
 * to OrderTheaterHolderBinding. The static table maps view ids to slots 1 to 9 of a ten-slot
 * array; slot 0 is the root ConstraintLayout, kept here in a private field. With no variables or
 * observed fields, the dirty flag only records whether a pass is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class TheaterItemBinding extends OrderTheaterHolderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 has no id entry; the root is identified by tag during mapping, and its tag is cleared
    // in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftImageView, 1);
    sViewsWithIds.put(R.id.theaterTitleTextView, 2);
    sViewsWithIds.put(R.id.theaterInfoLayout, 3);
    sViewsWithIds.put(R.id.readyTitleTextView, 4);
    sViewsWithIds.put(R.id.tagDivider1, 5);
    sViewsWithIds.put(R.id.viewingScheduledTitleTextView, 6);
    sViewsWithIds.put(R.id.tagDivider2, 7);
    sViewsWithIds.put(R.id.lastedOrderTitleTextView, 8);
    sViewsWithIds.put(R.id.distanceTextView, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TheaterItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots, indices 0 to 9, where 9 is the highest id slot in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TheaterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order: the first is slot 9, then
    // slot 8, then slot 1.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that let mapping find the root, now that it is resolved.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so a later lookup on that view can return it.
    setRootTag(root);
    // The field initializer has already run, so this turns the all-ones start value into 1 and
    // queues the first pass.
    invalidateAll();
  }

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
    // No variables exist, so any id returns true and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so notifications never mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to apply; clearing the flag makes hasPendingBindings false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
