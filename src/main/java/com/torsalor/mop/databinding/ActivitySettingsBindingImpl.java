/*
 * Builds the settings binding from a concrete view tree and pushes SettingViewModel data into
 * three switches and one text view. The constructor collects 30 views with mapBindings, clears the
 * tags on the bound views, registers itself on the root and calls invalidateAll. setViewModel and
 * invalidateAll set bits in mDirtyFlags and call requestRebind. The library later calls
 * executeBindings, which takes a snapshot of the bits, clears them, and, when the view model or
 * everything is dirty, reads the view model and writes the click listeners, the checked state and
 * the text. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.torsalor.mop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsalor.mop.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed because
        // those views carry binding expressions and mapBindings finds them through their layout
        // tags; those are the same five views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerContentContainer, 5);
        sViewsWithIds.put(R.id.settingScroll, 6);
        sViewsWithIds.put(R.id.idTextView, 7);
        sViewsWithIds.put(R.id.logoutTextView, 8);
        sViewsWithIds.put(R.id.divider_1, 9);
        sViewsWithIds.put(R.id.manageLoginDeviceTextView, 10);
        sViewsWithIds.put(R.id.manageLoginDeviceImageView, 11);
        sViewsWithIds.put(R.id.space_1, 12);
        sViewsWithIds.put(R.id.group, 13);
        sViewsWithIds.put(R.id.notiInfoTitleTextView, 14);
        sViewsWithIds.put(R.id.notiReceiveAgreeTextView, 15);
        sViewsWithIds.put(R.id.notiReceiveAgreeSubImageView, 16);
        sViewsWithIds.put(R.id.space_2, 17);
        sViewsWithIds.put(R.id.dataAndGpsManagedTextView, 18);
        sViewsWithIds.put(R.id.cellularEnableTitleTextView, 19);
        sViewsWithIds.put(R.id.cellularEnableSubTextView, 20);
        sViewsWithIds.put(R.id.divider_3, 21);
        sViewsWithIds.put(R.id.locationEnableTitleTextView, 22);
        sViewsWithIds.put(R.id.locationEnableSubTextView, 23);
        sViewsWithIds.put(R.id.divider_4, 24);
        sViewsWithIds.put(R.id.shakeEnableTitleTextView, 25);
        sViewsWithIds.put(R.id.space_3, 26);
        sViewsWithIds.put(R.id.versionTitleTextView, 27);
        sViewsWithIds.put(R.id.nonLoginGroup, 28);
        sViewsWithIds.put(R.id.fragmentContainer, 29);
    }
    /**
     * Created on the first bind that has a non-null view model and reused on later binds, with
     * only its target view model replaced.
     */
    private OnClickListenerImpl mViewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the size of the bindings array, so slots 0 through 29 are filled either by tag or
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the matching ActivitySettingsBinding constructor parameter.
     * For example, slot 20 becomes cellularEnableSubText and slot 0, the root, becomes rootLayout.
     */
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            );
        // The layout compiler's binding tags are needed only by mapBindings. Clearing them leaves
        // these views' tags free.
        this.switchOne.setTag(null);
        this.switchTwo.setTag(null);
        this.rootLayout.setTag(null);
        this.switchThree.setTag(null);
        this.accountText.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding and bind can find it
        // later.
        setRootTag(root);
        // Forces the first executeBindings to apply every value, including the defaults used for a
        // null view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit. It replaces any pending bits because a full
                // pass covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after each setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same property id that setViewModel passes to notifyPropertyChanged. Any other
        // id is ignored and reported as false.
        if (2 == variableId) {
            setViewModel((com.torsalor.mop.presentation.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torsalor.mop.presentation.viewmodel.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any bit already pending, such as the full-rebind bit set by
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observable field is watched and no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelVersionText = null;
        com.torsalor.mop.presentation.viewmodel.SettingViewModel viewModel = this.viewModel;
        boolean viewModelIsShakeEnabled = false;
        ActivitySettingsBindingImpl.OnClickListenerImpl viewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx = null;

        // Because the flags are copied and zeroed under the lock, a setter called while bindings
        // run sets fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 combines the view-model bit and the full-rebind bit. After setViewModel the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the locals keep their defaults: no listener, the third
                // switch unchecked and null text.
                if (viewModel != null) {
                    // read viewModel.versionText
                    viewModelVersionText = viewModel.getVersionText();
                    // read viewModel.isShakeEnabled()
                    viewModelIsShakeEnabled = viewModel.isShakeEnabled();
                    // read viewModel::onSettingSwitchChanged
                    if (mViewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx == null) {
                        mViewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx = new OnClickListenerImpl();
                    }
                    // viewModel is non-null here, so setValue returns the shared listener, which
                    // now points at this view model.
                    viewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx = mViewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.switchOne.setOnClickListener(viewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx);
            this.switchTwo.setOnClickListener(viewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx);
            // The adapter calls setChecked only when the state differs, which avoids redundant
            // change callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchThree, viewModelIsShakeEnabled);
            this.switchThree.setOnClickListener(viewModelOnSettingSwitchChangedAndroidxBindingViewBinderBindingOnClickListenerKtx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, viewModelVersionText);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torsalor.mop.presentation.viewmodel.SettingViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked switch itself to onSettingSwitchChanged. value is always set
            // before the listener is attached, because setValue(null) yields no listener.
            this.value.onSettingSwitchChanged(arg0);
        }

        public OnClickListenerImpl setValue(com.torsalor.mop.presentation.viewmodel.SettingViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings detach all three click
            // listeners in the same pass.
            return value == null ? null : this;
        }
    }

    // dirty flags; 0x1L: viewModel, 0x2L: everything must be rebound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
