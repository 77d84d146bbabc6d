/*
 * Provides the concrete binding for activity_nutrition_info, which has no bound expressions. The
 * public constructor has ViewDataBinding.mapBindings collect the views with ids. The private
 * constructor passes those views to the superclass, keeps the root LinearLayoutCompat and queues a
 * first rebind. After that, mDirtyFlags is the only state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the object's lock.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class ActivityNutritionInfoBindingImpl extends ActivityNutritionInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, so
        // headerContainer lands in slot 1 and imageView in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Starts at -1 so that hasPendingBindings answers true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityNutritionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 is the root slot plus the two ids in the table. Adding an id with slot
        // 3 would also require raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNutritionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange never triggers anything.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);

        // setRootTag links this binding to the root view so it can be found from that view.
        // invalidateAll then queues the first execution.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The lock keeps this write consistent with executeBindings and hasPendingBindings,
            // and requestRebind is called only after the lock is released.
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
        boolean result = false;
        return result;
    }
    @Override
    public boolean setVariable(int flag, @Nullable Object object) {
        boolean variableSet = true;
        return variableSet;
    }
}
