/*
 * Provides a concrete ErrorDisconnectBinding for a layout whose root is a RelativeLayout, with
 * eight views that have ids and no bound expressions. mapBindings fills a 9-slot array. The
 * private constructor casts the slots and passes them to the superclass in that constructor's
 * parameter order, keeps the root itself and queues the first rebind. invalidateAll,
 * executeBindings and hasPendingBindings share only mDirtyFlags, and each accesses it under the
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class ErrorRetryBindingImpl extends ErrorDisconnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root. For example, R.id.btnRetry maps to 8, so
        // bindings[8] is the second AppCompatButton passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerError, 1);
        sViewsWithIds.put(R.id.layoutErrorContent, 2);
        sViewsWithIds.put(R.id.imgError, 3);
        sViewsWithIds.put(R.id.txtErrorTitle, 4);
        sViewsWithIds.put(R.id.txtErrorCn, 5);
        sViewsWithIds.put(R.id.layoutErrorButton, 6);
        sViewsWithIds.put(R.id.btnPrevPage, 7);
        sViewsWithIds.put(R.id.btnRetry, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's invalidateAll
     * call narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ErrorRetryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ErrorRetryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor rather than slot numbers, so slots 7 and 8
        // come first. A view of the wrong type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[8]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Slot 0 is the RelativeLayout root, and this class keeps it in its own field.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, so the queued execution sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flag to 1, which is nonzero and so pending, before the rebind is scheduled
            // outside the lock.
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
            // Clearing to 0 is the only work, so hasPendingBindings turns false after one
            // execution.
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
        // No field is observed, so every call returns false.
        boolean result = false;
        return result;
    }
    @Override
    public boolean setVariable(int flag, @Nullable Object object) {
        // Ignores the object and reports true for any flag.
        boolean variableSet = true;
        return variableSet;
    }
}
