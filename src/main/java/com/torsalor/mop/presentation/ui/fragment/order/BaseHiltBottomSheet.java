/*
 * Adds Hilt injection to a Material bottom-sheet dialog fragment. The first attach wraps the host
 * context and lazily creates a FragmentComponentManager, and inject then runs
 * DeliveryBottomSheetFragmentInjector once. The wrapped context is returned by getContext and used
 * to clone the layout inflater, and ViewModels go through Hilt's fragment factory. State shared
 * across these members is the wrapper, the manager and the injected flag, and the manager must
 * exist before inject can reach the component.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Bottom-sheet base that injects once through DeliveryBottomSheetFragmentInjector, casting this instance to
 * DeliveryAppDialogFragment.
 */
public abstract class BaseHiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Wraps the first base context seen. The wrapper is reused, and onAttach(Activity) matches its
     * activity against later hosts.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured once with the wrapper. While false, getContext returns null as soon as the base
     * context is gone.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the first, unlocked read in componentManager sees either null or a
     * complete manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Dedicated lock, kept separate from the fragment's own monitor.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set true before the injector call, so injection is never repeated even if that call throws.
     */
    private boolean injected = false;

    // Constructors to match those in Fragment
    BaseHiltBottomSheet() {
        // Package-private, so only subclasses in this package can construct the sheet.
        super();
    }

    BaseHiltBottomSheet(int contentLayoutId) {
        // Passes the layout id to the superclass constructor.
        super(contentLayoutId);
    }

    /**
     * Lazy and one-time: after the first build, neither the wrapper nor the flag changes.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach with the flag false this returns null; while attached it returns
        // the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps super's default factory as the fallback for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super must complete first so the base context exists. inject then runs against the
        // component the wrapper can reach.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // A clone wrapped around a new context wrapper, so the dialog's inflated views see the
        // fragment component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. Once the manager is set, later calls return it without
        // synchronizing.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ComponentManager; subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        // Invoked only while the field is still null, under the lock. A null result means it is
        // invoked again later.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // Only the first call injects. The casts throw ClassCastException unless the component
        // implements DeliveryBottomSheetFragmentInjector and this is a DeliveryAppDialogFragment.
        if (!injected) {
            injected = true;
            ((DeliveryBottomSheetFragmentInjector) generatedComponent()).inject((DeliveryAppDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Any earlier wrapper must map to the same activity object, or checkState fails with the
        // message. The first attach has no wrapper and passes.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
