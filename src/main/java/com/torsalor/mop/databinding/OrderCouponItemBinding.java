/*
 * Concrete binding for the coupon row layout: it maps eleven view ids to array slots, casts each
 * slot into the matching parent field and keeps one dirty flag. Construction runs mapBindings with
 * twelve slots, passes the views up, stores this binding on the root and calls invalidateAll.
 * Since nothing is bound, executeBindings only resets the flag, and hasPendingBindings turns false
 * after it.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.MeasuredConstraintLayout;

public class OrderCouponItemBinding extends OrderCouponHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Ids differ from field names in two places. R.id.checkbox lands in checkboxImageView.
        // R.id.optionChangeLayout, slot 3, is cast to TextView for optionChangeTextView, so the
        // view with that id must be a TextView or construction throws ClassCastException.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.checkbox, 1);
        sparseIntArray.put(R.id.itemTextView, 2);
        sparseIntArray.put(R.id.optionChangeLayout, 3);
        sparseIntArray.put(R.id.couponDateTextView, 4);
        sparseIntArray.put(R.id.priceTitleTextView, 5);
        sparseIntArray.put(R.id.priceTextView, 6);
        sparseIntArray.put(R.id.optionDetailLayout, 7);
        sparseIntArray.put(R.id.dividerImageView, 8);
        sparseIntArray.put(R.id.soldOutLayout, 9);
        sparseIntArray.put(R.id.soldOutArrowImageView, 10);
        sparseIntArray.put(R.id.soldOutTextView, 11);
    }

    public OrderCouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve slots are slot 0 for the root plus the eleven ids above; the count must stay one
        // above the highest slot number in the map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock, but the rebind request is made after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private OrderCouponItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts read slots in the parent's argument order, for example checkboxImageView from
        // 1, couponDateTextView from 4 and dividerImageView from 8, while root slot 0 becomes
        // rootLayout.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (LinearLayoutCompat) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (MeasuredConstraintLayout) bindings[0], (ImageView) bindings[10], (LinearLayoutCompat) bindings[9], (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
