/*
 * Binds a layout whose LinearLayout root holds four sub-menu text views and a ViewPager2, passing
 * those views up to FragmentHomePageViewBinding. No variables or expressions are declared, so the
 * only state is a dirty flag. The constructor sets that flag and requests a rebind, and
 * executeBindings later clears it without touching any view.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torsalor.mop.R;

public class MainNavBinding extends FragmentHomePageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subMenuHome, 1);
        sViewsWithIds.put(R.id.subMenuEvent, 2);
        sViewsWithIds.put(R.id.subMenuStore, 3);
        sViewsWithIds.put(R.id.subMenuFavoriteTheater, 4);
        sViewsWithIds.put(R.id.mainWebViewPager, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public MainNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 covers the root at slot 0 plus the five listed ids at slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing observable is tracked. Each cast requires that slot's
        // view to have the stated type; for example, slot 5 (mainWebViewPager) must be a
        // ViewPager2.
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings has already read; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding as stale. hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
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
        // No variables are declared, so nothing is stored and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
