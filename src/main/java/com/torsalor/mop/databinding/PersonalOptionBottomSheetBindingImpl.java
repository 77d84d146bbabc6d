/*
 * Maps the fragment_personal_option_bottom_sheet views into the PersonalOptionBottomSheetBinding
 * fields. mapBindings fills a 20-slot array from the id table below. The private constructor then
 * reorders those slots into the superclass's alphabetical parameter list, and the root slot
 * becomes rootLayout. The class keeps no variables and observes no fields, so the dirty flags only
 * track whether one executeBindings pass is still pending.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalor.mop.R;

public class PersonalOptionBottomSheetBindingImpl extends PersonalOptionBottomSheetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each view id gets a fixed slot from 1 to 19, and slot 0 is the root. These numbers must
    // agree with the indices read in the constructor below.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.recyclerViewHeaderLayout, 2);
    sViewsWithIds.put(R.id.bottomSheetHandle, 3);
    sViewsWithIds.put(R.id.textLayout, 4);
    sViewsWithIds.put(R.id.titleTextView, 5);
    sViewsWithIds.put(R.id.descriptionTextView, 6);
    sViewsWithIds.put(R.id.favoriteImageView, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.toolTipLayout, 9);
    sViewsWithIds.put(R.id.topShadow, 10);
    sViewsWithIds.put(R.id.bottomLayout, 11);
    sViewsWithIds.put(R.id.countLayout, 12);
    sViewsWithIds.put(R.id.minusButton, 13);
    sViewsWithIds.put(R.id.countTextView, 14);
    sViewsWithIds.put(R.id.plusButton, 15);
    sViewsWithIds.put(R.id.amountTextView, 16);
    sViewsWithIds.put(R.id.bottomButtonLayout, 17);
    sViewsWithIds.put(R.id.basketButton, 18);
    sViewsWithIds.put(R.id.orderButton, 19);
  }

  public PersonalOptionBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the 19 mapped ids plus the root slot, so adding an id to the table means raising this
    // count too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private PersonalOptionBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's alphabetical order, not slot order. For example,
    // amountTextView is the first argument but is read from slot 16, where R.id.amountTextView was
    // placed in the table.
    super(bindingComponent, root, 0
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (LinearLayoutCompat) bindings[17]
        , (ConstraintLayout) bindings[11]
        , (ImageView) bindings[3]
        , (LinearLayoutCompat) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[7]
        , (ImageView) bindings[13]
        , (TextView) bindings[19]
        , (ImageView) bindings[15]
        , (RecyclerView) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearLayoutCompat) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayoutCompat) bindings[9]
        , (ImageView) bindings[10]
        );
    // The root's mapping tag is cleared once the root has been resolved.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones mDirtyFlags is replaced by 0x1 and a
    // rebind is scheduled straight away.
    invalidateAll();
  }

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
    // There are no variables to set, and every id is reported as accepted.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to the superclass, so no observable field is
        // registered and there is no change to react to.
        return false;
    }

    @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, and hasPendingBindings returns false afterward.
      mDirtyFlags = 0;
    }
    // batch finished
  }

}
