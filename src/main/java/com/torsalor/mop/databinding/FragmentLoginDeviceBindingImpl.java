/*
 * Binds a LoginDeviceData to two TextViews inherited from LoginDeviceHolderBinding. setLoginDevice
 * stores the object, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings
 * later copies the formatted agree date into titleText and the model name into descriptionText.
 * The viewModel variable is stored but nothing reads it. Dirty bits are taken and cleared under
 * this object's monitor; the views are then written outside it.
 */
package com.torsalor.mop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginDeviceBindingImpl extends LoginDeviceHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both maps are null, so no included layouts or id-only views are mapped; the three slots
        // come from the root and the two bound TextViews.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public FragmentLoginDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoginDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these two casts must match the parameter order of the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views' tags are reset after mapping, as the root's is below.
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the layout-wide flag. executeBindings tests the mask 0x5L, so this flag
                // alone makes both texts refresh.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave this false, telling the caller that the variable was not taken.
        boolean variableSet = true;
        // variable ids: 1 = loginDevice, 2 = viewModel
        if (1 == variableId) {
            setLoginDevice((com.torsalor.mop.data.model.LoginDeviceData) variable);
        }
        else if (2 == variableId) {
            setViewModel((com.torsalor.mop.presentation.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginDevice(@Nullable com.torsalor.mop.data.model.LoginDeviceData LoginDevice) {
        this.loginDevice = LoginDevice;
        synchronized(this) {
            // The bit is set before notifying and requesting the rebind, so the pass those calls
            // lead to sees the change.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id that setVariable uses for loginDevice, so observers of this property
        // are told.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torsalor.mop.presentation.viewmodel.SettingViewModel ViewModel) {
        // Only stored: 0x2 is outside the 0x5L mask, so a rebind would change nothing anyway.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change made after this point sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsalor.mop.data.model.LoginDeviceData loginDevice = this.loginDevice;
        java.lang.String loginDeviceModelName = null;
        java.lang.String loginDeviceAgreeDateFmt = null;

        // 0x5L is loginDevice (0x1) plus invalidate (0x4). A viewModel-only change gives 0x2 & 0x5
        // = 0 and skips all work, while setLoginDevice gives 0x1 & 0x5 = 1 and recomputes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null loginDevice, both strings stay null and those nulls are still passed
                // to the views below.
                if (loginDevice != null) {
                    // read loginDevice.modelName
                    loginDeviceModelName = loginDevice.getModelName();
                    // read loginDevice.agreeDateFmt
                    loginDeviceAgreeDateFmt = loginDevice.getAgreeDateFmt();
                }
        }
        // Same mask as above, so the views are written exactly when the strings were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // The date string goes to titleText and the model name to descriptionText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loginDeviceAgreeDateFmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, loginDeviceModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginDevice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
