/*
 * Builds a HeaderTypeOrderBinding from an existing view tree. It locates 32 child views by id,
 * passes them to the superclass constructor, and keeps the root ConstraintLayout privately. The
 * binding has no variables or expressions. The usual cycle still runs (invalidateAll sets
 * mDirtyFlags and calls requestRebind, and executeBindings runs later), but that pass only resets
 * the flags and changes no view.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.Nullable;

import com.torsalor.mop.R;

public class ItemMenuBinding extends HeaderTypeOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root is held here rather than in the superclass, and its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot in the bindings array, from 1 to 32. Slot 0 is not listed
        // because mapBindings always puts the root there.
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
        sViewsWithIds.put(R.id.titleTextView, 16);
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

    public ItemMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots hold the root at index 0 plus the 32 ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the order of the superclass constructor's parameters. If an id is absent
     * from the tree, its slot stays null and the cast passes the null through.
     */
    private ItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root view given to mapBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // No observable fields are watched, so no change notification reaches this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply. Zeroing the flags records that bindings are current,
        // so hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags; 0x1L means everything must be rebound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
