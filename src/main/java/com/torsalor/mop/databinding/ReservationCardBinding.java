/*
 * Concrete binding over ReservationHolderBinding for a layout with eight slots: seven found by
 * view id and the root in slot 0. The constructor passes every slot, including the root, to the
 * parent, so this class keeps no view field of its own. A single dirty word is set by
 * invalidateAll and cleared by executeBindings. There are no variables and no observed fields.
 */
package com.torsalor.mop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReservationCardBinding extends ReservationHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsalor.mop.R.id.frontLayout, 1);
        sViewsWithIds.put(com.torsalor.mop.R.id.samsung_pay_line, 2);
        sViewsWithIds.put(com.torsalor.mop.R.id.frontLayoutBackground, 3);
        sViewsWithIds.put(com.torsalor.mop.R.id.reservationType, 4);
        sViewsWithIds.put(com.torsalor.mop.R.id.addSamsungPay, 5);
        sViewsWithIds.put(com.torsalor.mop.R.id.reservationTitle, 6);
        sViewsWithIds.put(com.torsalor.mop.R.id.reservationDate, 7);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReservationCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReservationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional: bindings[1] (id frontLayout) comes second, and the root in
        // bindings[0] comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // containerLayout is an inherited field. Its tag is cleared before setRootTag records this
        // binding on root.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so hasPendingBindings stays true from
                // construction until the first executeBindings.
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
        // Returns true for any variableId and stores nothing.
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
