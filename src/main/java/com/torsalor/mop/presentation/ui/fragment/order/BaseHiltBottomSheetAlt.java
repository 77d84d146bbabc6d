/*
 * Lets a Material bottom-sheet dialog fragment take part in Hilt. Attach wraps the host context,
 * the FragmentComponentManager is created on first access under a lock, and members are injected
 * once through LocationPermissionDialogFragmentInjector. Contexts handed out by getContext and by
 * the cloned layout inflater are the wrapped ones, and ViewModel creation is routed through Hilt's
 * fragment factory. The wrapper, manager and injected flag are per-instance state shared by both
 * onAttach overloads.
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
 * Bottom-sheet base that injects once through LocationPermissionDialogFragmentInjector, casting this instance to
 * LocationPermissionDialogFragment.
 */
public abstract class BaseHiltBottomSheetAlt extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * The wrapped first base context, created once and returned by every later getContext call
     * while a base context exists.
     */
    private ContextWrapper contextWrapper;

    /**
     * Recorded when the wrapper is made. When false, getContext mirrors a detached fragment by
     * returning null.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the manager can be published to other threads through the unlocked
     * check.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Serves only as the lock for creating the manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Marked true ahead of the injector call, so a throwing injection is still treated as done.
     */
    private boolean injected = false;

    // Constructors to match those in Fragment
    BaseHiltBottomSheetAlt() {
        // Package-private, so only subclasses in this package can call it.
        super();
    }

    BaseHiltBottomSheetAlt(int contentLayoutId) {
        // Passes the layout id to the superclass constructor.
        super(contentLayoutId);
    }

    /**
     * Returns immediately once a wrapper exists, so the flag reflects only the first base context.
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
        // The null case applies only when super has no context and the flag is false. In every
        // other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory delegates to super's default factory for ViewModels outside Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super sets the base context first, which ensureContext needs. Injection last means the
        // dependencies are set once attach returns.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get a wrapper around the inflater's own context,
        // giving them access to the fragment component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check, under the lock, keeps two threads from creating separate
        // managers.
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
        // Called from componentManager only while no manager is stored. An override must return
        // non-null for it to run just once.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // A second call, for example from the other onAttach overload, does nothing. The casts
        // require a LocationPermissionDialogFragmentInjector component and a
        // LocationPermissionDialogFragment instance, or they throw ClassCastException.
        if (!injected) {
            injected = true;
            ((LocationPermissionDialogFragmentInjector) generatedComponent()).inject((LocationPermissionDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // With no wrapper yet the check passes. After that, the new activity must be the exact
        // object the wrapper resolves to, or checkState fails.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
