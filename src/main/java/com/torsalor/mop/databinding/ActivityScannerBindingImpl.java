/*
 * Concrete binding for activity_scanner that copies the inflated views into the parent's fields
 * and tracks pending work in one dirty-flag word. Setting the view model only stores the
 * reference, and executeBindings only clears the flags, so a rebind writes nothing into the views.
 * invalidateAll is the one place that both marks the binding dirty and calls requestRebind.
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsalor.mop.R;
import com.torsalor.mop.presentation.viewmodel.BaseViewModel;

public class ActivityScannerBindingImpl extends ActivityScannerBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 stays free for the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scannerView, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityScannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull
            View root) {
        // Asks for 4 slots: the root in slot 0 plus the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScannerBindingImpl(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        // The slot numbers come from the map above: slot 3 is btnClose, slot 1 is scannerView and
        // slot 2 is title. If the map changes, these casts must be reordered to match.
        super(bindingComponent
, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root); 
        // This runs after the field initializer, so mDirtyFlags ends up as 2 rather than all ones,
        // and a rebind is requested at once.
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id changes nothing and returns false, and a
        // value that is not a BaseViewModel throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel Variable) {
        // Only stores the reference; it neither sets a dirty bit nor requests a rebind.
        this.viewModel = Variable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    //  --- executeBindings ---
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock that hasPendingBindings reads, so a concurrent
            // check sees either the old value or zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
