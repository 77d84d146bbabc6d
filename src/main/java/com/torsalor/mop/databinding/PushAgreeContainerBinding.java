/*
 * Finds the three views of its layout in an inflated hierarchy and passes them to the
 * ActivityPushAgreeBinding constructor. The public constructor sizes a three-slot array for
 * ViewDataBinding.mapBindings, which places views by the ids registered in the static block. The
 * private constructor then casts the slots, clears the root tag, registers the binding on the root
 * and invalidates it. The pending-rebind state is one flag: it is set at construction and cleared
 * by executeBindings, which changes no views.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class PushAgreeContainerBinding extends ActivityPushAgreeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public PushAgreeContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root at slot 0 plus the two ids registered below, at slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    private PushAgreeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order: composeView is slot 2, headerContainer slot
        // 1, and fragmentContainer the root at slot 0.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // fragmentContainer is the root from slot 0, so this clears the root's tag after mapping.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // The view with id headerContentContainer lands in slot 1 and becomes headerContainer; the
        // view with id container lands in slot 2 and becomes composeView.
        sViewsWithIds.put(R.id.headerContentContainer, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
}
