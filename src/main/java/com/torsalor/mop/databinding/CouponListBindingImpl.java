/*
 * Concrete data binding for the coupon list layout. The public constructor walks the inflated tree
 * once with mapBindings, which fills an array with the root at slot 0 and each id from
 * sViewsWithIds at its mapped slot. The private constructor then hands those slots to the parent's
 * view fields. mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings
 * under the instance lock: setting it requests a rebind, and running the bindings clears it. With
 * no variables or observed fields, a rebind only resets the flag.
 */
package com.torsalor.mop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalor.mop.R;

public class CouponListBindingImpl extends CouponListBinding {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // slots run from 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.locationLayout, 2);
        sViewsWithIds.put(R.id.theaterTitleTextView, 3);
        sViewsWithIds.put(R.id.theaterChangeTextView, 4);
        sViewsWithIds.put(R.id.selectLayout, 5);
        sViewsWithIds.put(R.id.selectAllLayout, 6);
        sViewsWithIds.put(R.id.selectAllImageView, 7);
        sViewsWithIds.put(R.id.totalCouponCount, 8);
        sViewsWithIds.put(R.id.addCoupon, 9);
        sViewsWithIds.put(R.id.couponRecyclerView, 10);
        sViewsWithIds.put(R.id.bottomLayout, 11);
        sViewsWithIds.put(R.id.orderButton, 12);
        sViewsWithIds.put(R.id.countTextView, 13);
        sViewsWithIds.put(R.id.priceTextView, 14);
        sViewsWithIds.put(R.id.topShadow, 15);
        sViewsWithIds.put(R.id.emptyLayout, 16);
        sViewsWithIds.put(R.id.buyingCoupon, 17);
    }

    public CouponListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CouponListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so each index comes from the id table.
        // For example, addCouponView comes first and takes bindings[9] because R.id.addCoupon maps
        // to 9; the local field count is 0 since nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's view tag, which the tree walk read, leaving it free for other use.
        this.rootLayout.setTag(null);
        // Records this binding on the root, so library lookups by view return this instance.
        setRootTag(root);
        // Runs after the field initializer has set the flags to all ones, replaces them with 0x1
        // and schedules the first rebind.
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
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and stores nothing, since this class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, which makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
