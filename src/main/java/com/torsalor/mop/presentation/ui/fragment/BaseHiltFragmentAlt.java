/*
 * Provides Hilt wiring for a Fragment subclass. It wraps the host context once, creates a
 * FragmentComponentManager on first demand, and injects members a single time through
 * VoteMovieResultFragmentInjector. getContext and the layout inflater both expose the wrapped
 * context, and ViewModels are created by Hilt's fragment factory layered over the default one. The
 * context wrapper, component manager and injected flag are shared across the lifecycle methods,
 * and re-attaching to a different activity is rejected.
 */
package com.torsalor.mop.presentation.ui.fragment;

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
 * Hilt base fragment that injects through VoteMovieResultFragmentInjector, casting this instance to
 * VoteMovieResultFragment.
 */
public abstract class BaseHiltFragmentAlt extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Holds the wrapped first base context. Once set it is kept for the rest of the instance's
     * life.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set when the wrapper is built. False means getContext returns null after the base context
     * goes away.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the double-checked read in componentManager is correct without the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Private monitor used only to serialize manager creation.
     */
    private final Object componentManagerLock = new Object();

    /**
     * True from the moment injection starts, so an exception during injection does not lead to a
     * second attempt.
     */
    private boolean injected = false;

    // Constructors to match those in Fragment
    BaseHiltFragmentAlt() {
        // Package-private, so only subclasses in this package can use it.
        super();
    }

    BaseHiltFragmentAlt(int contentLayoutId) {
        // Passes the layout id to Fragment as its default content layout.
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on the first call where it is still null, and reads the flag at the
     * same moment.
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
        // A detached fragment with the flag false yields null. Otherwise the wrapper is built on
        // demand and returned unchanged on each call.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory falls back to super's default factory for ViewModels it does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The order matters: super sets the base context, ensureContext wraps it, and inject then
        // resolves the component.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a new wrapper, so views inflated for this fragment can reach
        // its component while the original inflater stays untouched.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Only the first check runs once the manager exists. The locked second check keeps
        // creation to one manager.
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
        // Runs under componentManager's lock. Returning null would cause it to run again on the
        // next access.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // Injection happens once even though both onAttach overloads call this. The casts need a
        // VoteMovieResultFragmentInjector component and a VoteMovieResultFragment instance, or
        // they throw ClassCastException.
        if (!injected) {
            injected = true;
            ((VoteMovieResultFragmentInjector) generatedComponent()).inject((VoteMovieResultFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must resolve to the very same activity; otherwise checkState fails.
        // The first attach finds no wrapper and passes.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
