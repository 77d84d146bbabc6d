/*
 * Fills ActivityItemDetailBinding's thirty-seven view fields by mapping the inflated tree once
 * into an array, with each view placed in a slot chosen by its id. The static table viewsWithIds
 * maps each id to its slot, mapBindings builds the array, and the private constructor casts each
 * slot into the matching superclass parameter. The rebinding cycle carries no data: invalidateAll
 * sets one dirty bit and schedules a pass, executeBindings only clears it, and hasPendingBindings
 * reports whether it is set. dirtyFlags is read and written only while holding this instance's
 * lock.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsalor.mop.R;

public class ActivityItemDetailBindingImpl extends ActivityItemDetailBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root view, read back below as bindings[0] for rootLayout, so it has no entry
     * here and the table starts at 1.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Each id needs a distinct slot below the array size 37 given to mapBindings; a new view
        // would take slot 37, and that size would rise to 38.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerContainer, 1);
        viewsWithIds.put(R.id.scrollView, 2);
        viewsWithIds.put(R.id.itemImageView, 3);
        viewsWithIds.put(R.id.itemTitleTextView, 4);
        viewsWithIds.put(R.id.currentItemPrice, 5);
        viewsWithIds.put(R.id.normalItemPrice, 6);
        viewsWithIds.put(R.id.nutritionInfoTextView, 7);
        viewsWithIds.put(R.id.itemCompositionTitle, 8);
        viewsWithIds.put(R.id.itemCompositionDetail, 9);
        viewsWithIds.put(R.id.divider_1, 10);
        viewsWithIds.put(R.id.itemInfoLayout, 11);
        viewsWithIds.put(R.id.theaterInUseTitle, 12);
        viewsWithIds.put(R.id.theaterInUseButton, 13);
        viewsWithIds.put(R.id.theaterInUseContents, 14);
        viewsWithIds.put(R.id.expiryDateTitle, 15);
        viewsWithIds.put(R.id.expiryDateContents, 16);
        viewsWithIds.put(R.id.expiryDateSubContents, 17);
        viewsWithIds.put(R.id.salesQuantityTitle, 18);
        viewsWithIds.put(R.id.salesQuantityContents, 19);
        viewsWithIds.put(R.id.salesQuantitySubContents, 20);
        viewsWithIds.put(R.id.cancelPurchaseTitle, 21);
        viewsWithIds.put(R.id.cancelPurchaseContents, 22);
        viewsWithIds.put(R.id.cancelPurchaseSubContents, 23);
        viewsWithIds.put(R.id.divider_2, 24);
        viewsWithIds.put(R.id.noticeLayout, 25);
        viewsWithIds.put(R.id.cookInfoLayout, 26);
        viewsWithIds.put(R.id.itemDescLayout, 27);
        viewsWithIds.put(R.id.itemDescTextView, 28);
        viewsWithIds.put(R.id.divider_3, 29);
        viewsWithIds.put(R.id.recommendTextView, 30);
        viewsWithIds.put(R.id.recyclerView, 31);
        viewsWithIds.put(R.id.toolTipLayout, 32);
        viewsWithIds.put(R.id.bottomLayout, 33);
        viewsWithIds.put(R.id.giftImageView, 34);
        viewsWithIds.put(R.id.orderButton, 35);
        viewsWithIds.put(R.id.topButton, 36);
    }

    public ActivityItemDetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 37-slot view array first, because the private constructor must hand every
        // view to super in one call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includes, viewsWithIds));
    }
    private ActivityItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count. Each argument fills the superclass parameter at
        // that position, so its index must be the slot of that field's id; for example, the first
        // parameter, bottomLayout, gets bindings[33], the slot of R.id.bottomLayout. A wrong cast
        // fails with ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.ImageView) bindings[36]
            );
        // Clears the tag on the root view now that the tree has been mapped into the array.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Starts the first binding pass; this replaces the all-ones initial value of dirtyFlags
        // with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing is tracked separately: 0x1L only means a pass is
            // due.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // the next pass collapse into one.
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll;
     * nothing else sets the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, so setting any variable has no effect
     * on the views.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, consistent with the 0 local fields given to the superclass, so no observed
     * change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views; resetting dirtyFlags to 0 is its only effect, and
     * hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
