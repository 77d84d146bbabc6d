/*
 * Provides a concrete RecommendMenuHolderBinding for a layout whose root is a ConstraintLayout,
 * with six views that have ids and no bound expressions. mapBindings fills a 7-slot array. The
 * private constructor casts each slot, passes the views to the superclass, keeps the root and
 * queues the first rebind. After that, invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and read mDirtyFlags under the object's lock.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.RoundedImageView;

public class StoreItemBindingImpl extends RecommendMenuHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.storeImageView maps to 2, so bindings[2] is the second RoundedImageView passed to
        // the superclass. backgroundImageView takes slot 1 and is also cast to RoundedImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 1);
        sViewsWithIds.put(R.id.storeImageView, 2);
        // Slot 3 is cast to LinearLayout in the constructor, so the view with R.id.basketImageView
        // must be a LinearLayout or a subclass of it, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.basketImageView, 3);
        sViewsWithIds.put(R.id.storeTitleTextView, 4);
        sViewsWithIds.put(R.id.priceTextView, 5);
        sViewsWithIds.put(R.id.soldOutTextView, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding reads as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public StoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, 1, 3, 5, 6, 2, 4, rather than in
        // table order.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout, which this class holds in its own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Queues the first execution only after every field is set.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1, which is nonzero and so pending. requestRebind runs after the
            // lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is bound from expressions, so executing the bindings only clears the dirty flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, since nothing is bound from expressions.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while the dirty flag is set
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports false.
        boolean result = false;
        return result;
    }
    @Override
    public boolean setVariable(int flag, @Nullable Object object) {
        // Ignores the object and returns true for any flag.
        boolean variableSet = true;
        return variableSet;
    }
}
