/*
 * Provides the concrete ErrorTimeoutBinding for error_timeout, which has no bound expressions. The
 * public constructor has mapBindings place the root at slot 0 and the ten views with ids at slots
 * 1 to 10. The private constructor passes them to the superclass in its field order, keeps the
 * RelativeLayout root and queues the first rebind. After that, only mDirtyFlags changes: it is set
 * by invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * object's lock.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class ErrorTimeoutBindingImpl extends ErrorTimeoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number is where mapBindings places the view. R.id.errorViewUrl maps to 10, the
        // highest slot, which is why the array has 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerError, 1);
        sViewsWithIds.put(R.id.layoutErrorContent, 2);
        sViewsWithIds.put(R.id.imgError, 3);
        sViewsWithIds.put(R.id.txtErrorTitle, 4);
        sViewsWithIds.put(R.id.txtErrorCn, 5);
        sViewsWithIds.put(R.id.btnSupport, 6);
        sViewsWithIds.put(R.id.layoutErrorButton, 7);
        sViewsWithIds.put(R.id.btnPrevPage, 8);
        sViewsWithIds.put(R.id.btnRetry, 9);
        sViewsWithIds.put(R.id.errorViewUrl, 10);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits are set so the binding reads as pending before the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    public ErrorTimeoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slot 0 for the root plus slots 1 to 10 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ErrorTimeoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameters. bindings[8] becomes
        // btnPrevPage, bindings[9] btnRetry and bindings[6] btnSupport, through to bindings[4] as
        // txtErrorTitle. A view of another type in any slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[8]
            , (AppCompatButton) bindings[9]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root RelativeLayout, kept here rather than in the superclass.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called after all fields are set, so the first scheduled execution finds the binding
        // complete.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1 under the lock, then schedules the rebind after releasing it.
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
            // The only work here is the reset to 0, after which hasPendingBindings returns false.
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
        // No observable field exists, so this always returns false.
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
