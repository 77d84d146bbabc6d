/*
 * Concrete binding for title_type_text whose root view is itself the title TextView. It keeps one
 * dirty word: invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching the view.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TitleTypeTextBindingImpl extends TitleTypeTextBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills only slot 0, which holds the root.
        sViewsWithIds = null;
    }

    public TitleTypeTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull
            View root) {
        // One slot is enough, because the only bound view is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTypeTextBindingImpl(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        super(bindingComponent
, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // title is the root view, so this clears the root's own tag before setRootTag stores the
        // binding on it.
        this.title.setTag(null);
        setRootTag(root); 
        // Follows the field initializer, so the dirty word drops from all ones to 1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id and value without storing them and always returns true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    //  --- executeBindings ---
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
