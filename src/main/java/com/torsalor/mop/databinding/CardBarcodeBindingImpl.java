/*
 * Provides a concrete GiftCardHeaderHolderBinding for a layout with twelve views that have ids and
 * no bound expressions. The public constructor has mapBindings fill a 13-slot array, with the root
 * in slot 0 and the table's views in slots 1 to 12. The private constructor casts each slot to its
 * widget type, passes them to the superclass and queues the first rebind. The remaining methods
 * only move mDirtyFlags between pending and clear under the object's lock.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.ui.widget.RoundedImageView;

public class CardBarcodeBindingImpl extends GiftCardHeaderHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide where each view lands. For example, R.id.cardBarcodeImageView maps
        // to 7, so bindings[7] is the view cast to ImageView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardTitleLayout, 1);
        sViewsWithIds.put(R.id.cardNameTextView, 2);
        sViewsWithIds.put(R.id.arrowImageView, 3);
        sViewsWithIds.put(R.id.cardImageView, 4);
        sViewsWithIds.put(R.id.cardBalanceTitleTextView, 5);
        sViewsWithIds.put(R.id.cardBalanceTextView, 6);
        sViewsWithIds.put(R.id.cardBarcodeImageView, 7);
        sViewsWithIds.put(R.id.cardNumberTextView, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.autoChargeTextView, 10);
        sViewsWithIds.put(R.id.normalChargeTextView, 11);
        sViewsWithIds.put(R.id.verticalDivider, 12);
    }

    /**
     * The value -1 keeps the binding pending until the constructor calls invalidateAll and the first
     * execution clears it.
     */
    private long mDirtyFlags = -1L;

    public CardBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids in the table, so a new id needs both a table
        // entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. The root
        // ConstraintLayout from bindings[0] goes sixth, and bindings[4], from R.id.cardImageView,
        // is the RoundedImageView. A view of another type in any slot makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RoundedImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayoutCompat) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[12]
            );
        // No separate root field is kept; the tag is cleared on headerLayout, which the superclass
        // holds.
        this.headerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flag from -1 to 1. Any nonzero value counts as pending.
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
            // Reset under the lock so that a concurrent hasPendingBindings sees either the old
            // flag or 0.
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
        // No observable field is registered, so no change ever requests a rebind.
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
