/*
 * Integrates a Material bottom-sheet dialog fragment with Hilt. It wraps the host context on
 * attach, creates the FragmentComponentManager lazily with double-checked locking, and injects
 * once through PersonalOptionBottomSheetFragmentInjector. getContext and the cloned layout
 * inflater both use wrapped contexts, and ViewModels come from Hilt's fragment factory layered
 * over the default factory. The wrapper, manager and injected flag are shared by all lifecycle
 * paths, and attaching to a second activity is refused.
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
 * Bottom-sheet base that injects once through PersonalOptionBottomSheetFragmentInjector, casting this instance to
 * OptionBottomSheetFragment.
 */
public abstract class OrderBaseHiltBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Wrapper made from the first base context. It is never rebuilt, so its activity is fixed for
     * the instance.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper. Being false makes getContext return null when no base
     * context exists.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the fast path in componentManager reads a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * A private lock object, separate from the fragment instance.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector is called, so injection is attempted at most once per instance.
     */
    private boolean injected = false;

    // Constructors to match those in Fragment
    OrderBaseHiltBottomSheet() {
        // Package-private, so only subclasses in this package can call it.
        super();
    }

    OrderBaseHiltBottomSheet(int contentLayoutId) {
        // Passes the layout id to the superclass constructor.
        super(contentLayoutId);
    }

    /**
     * Lazy and one-shot: a non-null wrapper means this returns without reading the flag again.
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
        // Null only when super has no context and the flag is false. Otherwise it returns the
        // wrapper, building it on first need.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory stays as the fallback for ViewModels that Hilt does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Order matters: super attaches and sets the base context, then ensureContext wraps it,
        // then inject resolves the component.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper around the inflater's context goes into the clone, so the sheet's views
        // can reach the fragment component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Locks only while the manager is still null. The inner check stops a second manager from
        // being created.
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
        // Used once by componentManager under its lock, unless it returns null, in which case it
        // runs again on the next access.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // Guarded so both onAttach overloads together inject once. The casts throw
        // ClassCastException unless the component implements
        // PersonalOptionBottomSheetFragmentInjector and this is an OptionBottomSheetFragment.
        if (!injected) {
            injected = true;
            ((PersonalOptionBottomSheetFragmentInjector) generatedComponent()).inject((OptionBottomSheetFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must resolve to the same activity object as the new one, or
        // checkState fails. On the first attach the wrapper is null and the check passes.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
