/*
 * Concrete binding over ActivityOrderShortcutBinding for a layout with five slots and no
 * variables. It maps four view ids to slots 1 to 4 and passes them to the parent's fields. It
 * keeps one dirty word, which invalidateAll sets and executeBindings clears.
 */
package com.torsalor.mop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HeaderLayoutBinding extends ActivityOrderShortcutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsalor.mop.R.id.imageView, 1);
        sViewsWithIds.put(com.torsalor.mop.R.id.leftButton, 2);
        sViewsWithIds.put(com.torsalor.mop.R.id.rightButton, 3);
        sViewsWithIds.put(com.torsalor.mop.R.id.headerContainer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are mapped by position. bindings[4] (id headerContainer) becomes rootLayout and
        // bindings[1] becomes imageView. The views with ids leftButton and rightButton fill
        // titleTextView and subtitleTextView, so they must be TextView instances or the casts
        // fail.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout from slot 0 is kept separately in rootLayout2 because the parent's
        // rootLayout field holds a different view.
        this.rootLayout2.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are registered (localFieldCount is 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
