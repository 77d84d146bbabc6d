/*
 * Concrete binding that fills HeaderTypeHomeBinding's view fields from a layout with a root plus
 * nine id-mapped views: a logo, rnb with an ImageView badge, and ticket and basket entries, each
 * with a badge background and a badge TextView. It holds no variables. setVariable stores nothing
 * and executeBindings only clears the dirty word, so binding amounts to keeping view references
 * and tagging the root.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsalor.mop.R;

public class TabBarBindingImpl extends HeaderTypeHomeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow this order, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.rnb, 2);
        sViewsWithIds.put(R.id.rnbBadge, 3);
        sViewsWithIds.put(R.id.ticket, 4);
        sViewsWithIds.put(R.id.ticketBadgeBackground, 5);
        sViewsWithIds.put(R.id.ticketBadge, 6);
        sViewsWithIds.put(R.id.basket, 7);
        sViewsWithIds.put(R.id.basketBadgeBackground, 8);
        sViewsWithIds.put(R.id.basketBadge, 9);
    }

    public TabBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull
            View root) {
        // Asks for 10 slots: the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TabBarBindingImpl(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        // These casts follow the positional parameter order of HeaderTypeHomeBinding's
        // constructor, not the slot order. For example, basket (slot 7) comes first, then
        // basketBadge (slot 9) and basketBadgeBackground (slot 8), with the root (slot 0) fourth.
        super(bindingComponent
, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );

        // Clears the tag on rootLayout before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root); 
        // Runs after the field initializer, so the dirty word ends up as 1 and a rebind is
        // requested at once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, so every assignment is reported as
        // accepted even though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    
    //  --- executeBindings ---
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock that hasPendingBindings also takes; no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
