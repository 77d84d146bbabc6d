/*
 * A concrete binding for a layout of three views: a ConstraintLayout at slot 0, headerContainer at
 * slot 1 and fragmentContainer at slot 2. The fields for these views are declared in
 * GiftItemListBinding. The constructor maps the views into a three-slot array, passes them to the
 * superclass, tags the root and schedules a first rebind. With no variables or observed fields,
 * mDirtyFlags is its only state, and executeBindings just resets it to 0.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class HeaderFragmentContainerBinding extends GiftItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two ids take slots 1 and 2 because slot 0 is kept for the root, which makes the
        // three slots requested from mapBindings.
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }

    private long mDirtyFlags = -1;

    public HeaderFragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id but stores nothing; no variable is read anywhere in this class.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private HeaderFragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, which is the reverse of slot
        // order: slot 2 (the FrameLayout), then slot 1, then slot 0.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
        );

        // rootLayout is inherited from GiftItemListBinding and must already be set by the super
        // call, or this line throws. Its tag is cleared before setRootTag attaches this binding to
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets mDirtyFlags to 1 and requests a rebind, so executeBindings runs once even though
        // nothing has changed.
        invalidateAll();
    }

}
