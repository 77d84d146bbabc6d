/*
 * A concrete binding that fills the view fields declared by OrderOptionTextButtonHolderBinding.
 * Its constructor maps the layout's views into an eleven-slot array, passes the slots to the
 * superclass in that class's parameter order, tags the root and marks itself dirty so a first
 * rebind is scheduled. There are no variables or observed fields, so mDirtyFlags is the only
 * state: -1 or 1 means a rebind is pending, and 0 means executeBindings has run.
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

public class DividerTitleButtonsBinding extends OrderOptionTextButtonHolderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 belongs to
        // the root, so the values start at 1. The count 11 passed to mapBindings must stay one
        // above the highest value here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.button_1, 3);
        sViewsWithIds.put(R.id.button_2, 4);
        sViewsWithIds.put(R.id.button_3, 5);
        sViewsWithIds.put(R.id.button_4, 6);
        sViewsWithIds.put(R.id.button_5, 7);
        sViewsWithIds.put(R.id.button_6, 8);
        sViewsWithIds.put(R.id.button_7, 9);
        sViewsWithIds.put(R.id.button_8, 10);
    }

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Starts at -1 so that hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public DividerTitleButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this, the same monitor that guards every write to mDirtyFlags in this class.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value. Nothing in this class reads a
        // variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private DividerTitleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the superclass order: slots 3 to 10 become button1 to
        // button8, then slot 1 (the divider) and slot 2 (the title). For example, R.id.button_3
        // was put at slot 5, which is the third button argument, button3.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]

        );

        this.rootView = (LinearLayoutCompat) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then attaches this binding to
        // root so the binding can be found from the view.
        this.rootView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
