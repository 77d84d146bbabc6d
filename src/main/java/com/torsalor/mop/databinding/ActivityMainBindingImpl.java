/*
 * Concrete binding for activity_main that finds its views in one pass and hands them to
 * ActivityMainBinding. The static table maps each view id to a slot in a bindings array; the
 * public constructor asks the library to fill a 19-slot array, and the private constructor casts
 * each slot to its field. The layout has no variables or observed fields, so the dirty flag only
 * records whether a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 18 are found by id; slots 0 and 1 have no id entry and are identified by tag
    // during mapping, which is why their tags are cleared in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerScreenView, 2);
    sViewsWithIds.put(R.id.drawerLayout, 3);
    sViewsWithIds.put(R.id.mainScreen, 4);
    sViewsWithIds.put(R.id.headerContainer, 5);
    sViewsWithIds.put(R.id.fragmentContainer, 6);
    sViewsWithIds.put(R.id.bottom_divider, 7);
    sViewsWithIds.put(R.id.bottom_layout, 8);
    sViewsWithIds.put(R.id.home, 9);
    sViewsWithIds.put(R.id.homeIconView, 10);
    sViewsWithIds.put(R.id.homeText, 11);
    sViewsWithIds.put(R.id.booking, 12);
    sViewsWithIds.put(R.id.order, 13);
    sViewsWithIds.put(R.id.orderIcon, 14);
    sViewsWithIds.put(R.id.orderText, 15);
    sViewsWithIds.put(R.id.navigationView, 16);
    sViewsWithIds.put(R.id.splashImageView, 17);
    sViewsWithIds.put(R.id.bannerLayout, 18);
  }

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // 19 is the array size, one past 18, the highest slot used in the table.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass constructor order, not slot order: bannerLayout comes from
    // slot 18 and rootLayout from slot 0. The banner view in slot 2 is wrapped in its own binding,
    // or passed as null when that slot is empty.
    super(bindingComponent, root, 0,
          (android.widget.FrameLayout)bindings[18],
          (bindings[2] != null) ? BannerScreenBinding.bind((android.view.View) bindings[2]) : null,
          (android.widget.LinearLayout)bindings[12],
          (android.widget.ImageView)bindings[7],
          (androidx.constraintlayout.widget.ConstraintLayout)bindings[8],
          (androidx.drawerlayout.widget.DrawerLayout)bindings[3],
          (android.widget.FrameLayout)bindings[6],
          (android.widget.RelativeLayout)bindings[5],
          (android.widget.LinearLayout)bindings[9],
          (android.widget.ImageView)bindings[10],
          (android.widget.TextView)bindings[11],
          (androidx.constraintlayout.widget.ConstraintLayout)bindings[4],
          (com.google.android.material.navigation.NavigationView)bindings[16],
          (android.widget.LinearLayout)bindings[13],
          (android.widget.ImageView)bindings[14],
          (android.widget.TextView)bindings[15],
          (androidx.constraintlayout.widget.ConstraintLayout)bindings[0],
          (android.widget.ImageView)bindings[17],
          (androidx.constraintlayout.widget.ConstraintLayout)bindings[1]
          );
    // Clears the tags that let mapping find these two views, now that they are resolved.
    this.rootLayout.setTag(null);
    this.contentLayout.setTag(null);
    // Stores this binding on the root view so a later lookup on that view can return it.
    setRootTag(root);
    // Runs after the field initializer, so it replaces the all-ones start value with 1 and
    // schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value means a pass is pending; 1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the base class instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that guards writes, so a concurrent invalidate or execute is seen
    // as a whole.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the id and value are ignored, nothing is stored and true is
    // returned for any call.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields, change notices never mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to apply, so clearing the flag is the whole pass;
        // hasPendingBindings returns false afterward.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
