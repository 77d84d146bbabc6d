/*
 * Puts a plain Fragment under Hilt without a generated base. Attach wraps the host context, the
 * FragmentComponentManager is built on first access, and members are injected once through
 * OrderMainFragmentInjector. The wrapped context reaches callers through getContext and reaches
 * inflated views through the cloned layout inflater, and ViewModels are created by Hilt's fragment
 * factory with the default one as fallback. The wrapper, manager and injected flag are shared
 * instance state.
 */
package com.torsalor.mop.presentation.ui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Plain fragment base that injects once through OrderMainFragmentInjector as an OrderMainFragment.
 */
public abstract class OrderBaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * The first base context, wrapped once and reused. onAttach(Activity) uses it to detect a
     * different host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from the base context when the wrapper is built. While false, a detached fragment gets
     * null from getContext.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the manager is safely visible through the lock-free read in
     * componentManager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Monitor used only for creating the manager.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set true first, so injection is never retried, even after an exception.
     */
    private boolean injected = false;

    // Constructors to match those in Fragment
    OrderBaseHiltFragment() {
        // Package-private, so only subclasses in this package can call it.
        super();
    }

    OrderBaseHiltFragment(int contentLayoutId) {
        // Passes the layout id to Fragment, which inflates it as the default view.
        super(contentLayoutId);
    }

    /**
     * Only the first call with a null wrapper builds it and reads the flag.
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
        // the same cached wrapper each time.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt ViewModels and passes every other request to super's default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super goes first so the base context exists for ensureContext. inject then needs the
        // component reached through the fragment.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // The clone gets a fresh wrapper around the inflater's context, leaving the original
        // inflater untouched.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The second check, under the lock, guarantees a single manager.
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
        // Reached only while the field is null, under the lock. A non-null result makes this a
        // one-time call.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // One injection per instance, however many onAttach calls arrive. The casts throw
        // ClassCastException unless the component is an OrderMainFragmentInjector and this is an
        // OrderMainFragment.
        if (!injected) {
            injected = true;
            ((OrderMainFragmentInjector) generatedComponent()).inject((OrderMainFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach has no wrapper and passes. A later attach must match the wrapper's
        // activity object exactly, or checkState fails with the message.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
