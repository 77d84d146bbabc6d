/*
 * Connects a view-binding fragment to Hilt by hand. On attach it wraps the host context, builds a
 * FragmentComponentManager the first time one is needed, and runs member injection through the
 * component. getContext and onGetLayoutInflater return wrapped contexts, so callers and inflated
 * views can reach the fragment component. The default ViewModel factory is routed through Hilt's
 * fragment factory. Both onAttach overloads share the wrapper, the manager and the injected flag,
 * and injection always runs after the wrapper exists.
 */
package com.torsalor.mop.presentation.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import androidx.viewbinding.ViewBinding;

/**
 * Binding-fragment base that injects once through WebViewFragmentInjector as a WebViewFragment.
 */
public abstract class BaseHiltBindingFragment<B extends ViewBinding> extends BindingFragment<B> implements GeneratedComponentManagerHolder {

    /**
     * Built once from the first non-null base context and then reused; onAttach(Activity) compares
     * its activity with each later host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the base context when the wrapper is built. While it is false, getContext reports
     * null once the base context is gone.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * A private monitor, so creating the manager never locks on the fragment itself.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector is called, so an exception thrown during injection still leaves it
     * true and later attaches do not retry.
     */
    private boolean injected = false;

    /**
     * Only the first call that finds no wrapper builds one. A later host does not replace it,
     * which is why onAttach(Activity) checks the activity first.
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

    /**
     * Once detached with the flag false, this returns null. While attached, every call returns the
     * same wrapper object.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    /**
     * Hilt's factory gets super's default factory as its delegate, so ViewModels that Hilt does
     * not provide are still built the standard way.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super runs first so that super.getContext is set before ensureContext reads it. inject comes
     * last because it needs the component.
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    /**
     * The inflater is cloned, not changed, so only views inflated for this fragment see the
     * wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock after creation. The inner check, under the lock, stops
        // two threads from each creating a manager.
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
        // componentManager calls this once, under its lock. An override that returns null would be
        // called again on the next access.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // The flag makes both onAttach overloads and any re-attach inject only once. The component
        // must implement WebViewFragmentInjector and this object must be a WebViewFragment, or the
        // casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((WebViewFragmentInjector) generatedComponent()).inject((WebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach passes only if the
        // wrapper's activity is the same object as the new activity; otherwise checkState fails
        // with the message.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
