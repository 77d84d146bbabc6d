/*
 * Concrete binding for the web activity layout: it maps six view ids to slots 1 to 6, takes slot 0
 * as the root and passes all seven views to WebActivityBinding. The root is the DrawerLayout, not
 * rootLayout, which is an inner ConstraintLayout at slot 1. As with the other bindings, nothing is
 * bound, so invalidateAll only sets a flag and requests a rebind, and executeBindings clears it.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torsalor.mop.R;

public class WebActivityCaptureBinding extends WebActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // drawerLayout has no entry because the root always occupies slot 0.
        sparseIntArray.put(R.id.rootLayout, 1);
        sparseIntArray.put(R.id.captureContainer, 2);
        sparseIntArray.put(R.id.fragmentContainer, 3);
        sparseIntArray.put(R.id.headerContentContainer, 4);
        sparseIntArray.put(R.id.theaterSelectComposeView, 5);
        sparseIntArray.put(R.id.navigationView, 6);
    }

    public WebActivityCaptureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: the root plus six ids. For example, R.id.navigationView fills slot 6, which
        // the constructor reads as the NavigationView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // No variables exist, so any id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private WebActivityCaptureBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (DrawerLayout) bindings[0], (FrameLayout) bindings[3], (RelativeLayout) bindings[4], (NavigationView) bindings[6], (ConstraintLayout) bindings[1], (ComposeView) bindings[5]);
        this.mDirtyFlags = -1L;
        // The tag is cleared on drawerLayout, the slot 0 view; setRootTag then stores this binding
        // on view.
        this.drawerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
