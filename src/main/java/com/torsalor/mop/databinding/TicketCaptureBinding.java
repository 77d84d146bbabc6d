/*
 * Finds the thirty-five views of its capture layout in an inflated hierarchy and passes them to
 * the FragmentCaptureBinding constructor in that class's parameter order.
 * ViewDataBinding.mapBindings fills a thirty-five-slot array, placing the root at slot 0 and every
 * other view at the index that sViewsWithIds gives its id. The private constructor casts each slot
 * to the parameter's type, clears the root tag, registers this binding on the root and marks it
 * dirty. Rebinding only clears that flag, because this class writes no values into the views.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class TicketCaptureBinding extends FragmentCaptureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public TicketCaptureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is slot 0 for the root plus the ids numbered 1 to 34 below; the count and the highest
        // index must move together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 and then asks the library to schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        {
            // The argument is ignored and true is returned for any variableId.
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since 0 local fields go to the base, so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The rebind only clears the flag; no view content changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot indices do not follow argument order. For example, R.id.close is slot 34 and becomes
     * the tenth argument, closeButton. R.id.angle_360 is slot 3 and becomes the first argument,
     * angle360Image. bindings[0] is the root and fills rootLayout.
     */
    private TicketCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // rootLayout holds slot 0, the root, whose tag is cleared now that mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so that a later lookup on that view returns it.
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 1 and requests the first
        // rebind.
        invalidateAll();
    }
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are what the private constructor indexes. Renumbering an id means
        // changing the matching bindings[] index there, or a view lands in the wrong field or
        // fails its cast.
        sViewsWithIds.put(R.id.backgroundBlurView, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.angle_360, 3);
        sViewsWithIds.put(R.id.backTicketLayout, 4);
        sViewsWithIds.put(R.id.backTicketTop, 5);
        sViewsWithIds.put(R.id.backContent, 6);
        sViewsWithIds.put(R.id.backTicketTopLogo, 7);
        sViewsWithIds.put(R.id.backTicketDate, 8);
        sViewsWithIds.put(R.id.backTicketThumbnail, 9);
        sViewsWithIds.put(R.id.backTicketBottom, 10);
        sViewsWithIds.put(R.id.frontTicketLayout, 11);
        sViewsWithIds.put(R.id.ticketTop, 12);
        sViewsWithIds.put(R.id.contents, 13);
        sViewsWithIds.put(R.id.ticketTopLogo, 14);
        sViewsWithIds.put(R.id.ticketDate, 15);
        sViewsWithIds.put(R.id.ticketThumbnail, 16);
        sViewsWithIds.put(R.id.ticketKind, 17);
        sViewsWithIds.put(R.id.ticketKindText, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.ticketClass, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.screen_name, 22);
        sViewsWithIds.put(R.id.viewDateTitle, 23);
        sViewsWithIds.put(R.id.viewDate, 24);
        sViewsWithIds.put(R.id.dayOfTheWeek, 25);
        sViewsWithIds.put(R.id.viewTimeTitle, 26);
        sViewsWithIds.put(R.id.viewTime, 27);
        sViewsWithIds.put(R.id.viewEndTime, 28);
        sViewsWithIds.put(R.id.seat, 29);
        sViewsWithIds.put(R.id.seatCount, 30);
        sViewsWithIds.put(R.id.ticketBottom, 31);
        sViewsWithIds.put(R.id.headerContainer, 32);
        sViewsWithIds.put(R.id.instar_share, 33);
        sViewsWithIds.put(R.id.close, 34);
    }
}
