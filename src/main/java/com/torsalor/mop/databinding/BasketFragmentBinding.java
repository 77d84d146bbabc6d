/*
 * Concrete binding for a layout with thirteen view slots, laid over the abstract
 * FragmentBasketBinding. A static table maps view ids to slot numbers, and the constructor
 * resolves the slots once with mapBindings and hands them to the parent's fields by position. A
 * single dirty-flag word drives the pending-binding cycle. There are no variables and no observed
 * fields, so a rebind only clears the flags.
 */
package com.torsalor.mop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BasketFragmentBinding extends FragmentBasketBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because the layout includes no other layouts. Slot 0 is the root and
        // the ids take slots 1 to 12, so mapBindings with a count of 13 fills bindings[0..12].
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsalor.mop.R.id.selectLayout, 1);
        sViewsWithIds.put(com.torsalor.mop.R.id.selectAllLayout, 2);
        sViewsWithIds.put(com.torsalor.mop.R.id.selectAllImageView, 3);
        sViewsWithIds.put(com.torsalor.mop.R.id.selectedDelete, 4);
        sViewsWithIds.put(com.torsalor.mop.R.id.basketRecyclerView, 5);
        sViewsWithIds.put(com.torsalor.mop.R.id.orderButtonLayout, 6);
        sViewsWithIds.put(com.torsalor.mop.R.id.orderButton, 7);
        sViewsWithIds.put(com.torsalor.mop.R.id.basketRecommendRecyclerView, 8);
        sViewsWithIds.put(com.torsalor.mop.R.id.titleTextView, 9);
        sViewsWithIds.put(com.torsalor.mop.R.id.recommendRecyclerView, 10);
        sViewsWithIds.put(com.torsalor.mop.R.id.favoriteEmptyLayout, 11);
        sViewsWithIds.put(com.torsalor.mop.R.id.favoriteEmptyText, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BasketFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BasketFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a slot cast to the parent's parameter type, in parameter order. For
        // example, bindings[5], the view with id basketRecyclerView, fills basketRecyclerView. A
        // view of the wrong type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker the layout used for slot mapping. setRootTag then
        // stores this binding on the root view so the binding can be found from that view.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here. Any non-zero value makes hasPendingBindings return
                // true until executeBindings resets the word to 0.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
