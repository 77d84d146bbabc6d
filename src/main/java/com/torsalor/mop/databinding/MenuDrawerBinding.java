/*
 * Builds the header binding for its layout by mapping thirty-three slots of an inflated hierarchy
 * and handing thirty-two of them to the HeaderTypeBinding constructor. The public constructor asks
 * ViewDataBinding.mapBindings to fill an Object array using sViewsWithIds, which turns each view
 * id into a slot index. The private constructor casts each slot to the type the base expects and
 * keeps slot 0, the root ConstraintLayout, for itself. The dirty flag only tracks whether a rebind
 * is pending: construction sets it, executeBindings clears it, and no view content is written by
 * the binding.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class MenuDrawerBinding extends HeaderTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array; indices run from 1 to 32, leaving 0
     * for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0, held here because it is not one of the views passed to the base
     * constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public MenuDrawerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 33 is the array size, slot 0 for the root plus the 32 ids in the static block; an id
        // added there needs this count raised so that its index stays in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags happens under this same lock.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 before asking the library to schedule a rebind, so
            // hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The argument is ignored and true is returned for any variableId.
        boolean variableSet = false;
        {
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields and this returns false for any id, so a field change
        // never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the pending flag; no view is written, so running a rebind costs just
            // this lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each cast has to match the view found in that slot. For example, R.id.btnLeft is registered
     * as slot 2, so bindings[2] is the seventh view argument and is cast to LinearLayout.
     */
    private MenuDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapBindings has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that the library can find the existing binding
        // for that view later.
        setRootTag(root);
        // The field initializer ran just after the super call and left the flag at all ones; this
        // resets it to 1 and requests the first rebind.
        invalidateAll();
    }
    static {
        sIncludes = null;

        // An id's number here is its slot. The numbers run from 1 to 32 without gaps, which
        // matches the 33 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLeft, 1);
        sViewsWithIds.put(R.id.btnLeft, 2);
        sViewsWithIds.put(R.id.iconLeft, 3);
        sViewsWithIds.put(R.id.txtLeft, 4);
        sViewsWithIds.put(R.id.badgeLeft, 5);
        sViewsWithIds.put(R.id.layoutLeftSub, 6);
        sViewsWithIds.put(R.id.btnLeftSub, 7);
        sViewsWithIds.put(R.id.iconLeftSub, 8);
        sViewsWithIds.put(R.id.txtLeftSub, 9);
        sViewsWithIds.put(R.id.badgeLeftSub, 10);
        sViewsWithIds.put(R.id.layoutLeftSub2, 11);
        sViewsWithIds.put(R.id.btnLeftSub2, 12);
        sViewsWithIds.put(R.id.iconLeftSub2, 13);
        sViewsWithIds.put(R.id.txtLeftSub2, 14);
        sViewsWithIds.put(R.id.badgeLeftSub2, 15);
        sViewsWithIds.put(R.id.centerContainer, 16);
        sViewsWithIds.put(R.id.layoutRightSub2, 17);
        sViewsWithIds.put(R.id.btnRightSub2, 18);
        sViewsWithIds.put(R.id.iconRightSub2, 19);
        sViewsWithIds.put(R.id.txtRightSub2, 20);
        sViewsWithIds.put(R.id.badgeRightSub2, 21);
        sViewsWithIds.put(R.id.layoutRightSub, 22);
        sViewsWithIds.put(R.id.btnRightSub, 23);
        sViewsWithIds.put(R.id.iconRightSub, 24);
        sViewsWithIds.put(R.id.txtRightSub, 25);
        sViewsWithIds.put(R.id.badgeRightSub, 26);
        sViewsWithIds.put(R.id.layoutRight, 27);
        sViewsWithIds.put(R.id.btnRight, 28);
        sViewsWithIds.put(R.id.iconRight, 29);
        sViewsWithIds.put(R.id.txtRight, 30);
        sViewsWithIds.put(R.id.badgeRight, 31);
        sViewsWithIds.put(R.id.division, 32);
    }
}
