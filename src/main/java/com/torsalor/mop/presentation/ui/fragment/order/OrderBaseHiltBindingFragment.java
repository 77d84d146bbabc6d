/*
 * Gives a view-binding fragment Hilt support without a generated superclass. On attach the host
 * context is wrapped, a FragmentComponentManager is created lazily, and injection runs once
 * through GiftListFragmentInjector. The wrapped context is exposed by getContext and the cloned
 * layout inflater, and the default ViewModel factory is replaced by Hilt's fragment factory with
 * the original as fallback. Both onAttach overloads share the wrapper, the manager and the
 * injected flag, so repeated calls are harmless.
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

import com.torsalor.mop.presentation.ui.fragment.BindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

/**
 * Binding-fragment base that injects once through GiftListFragmentInjector as an
 * GiftItemListFragment.
 */
public abstract class OrderBaseHiltBindingFragment<B extends ViewBinding> extends BindingFragment<B> implements GeneratedComponentManagerHolder {

    /**
     * Built from the first base context and kept for the instance. Its activity is the reference
     * checked in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;

    /**
     * Read once when the wrapper is built. If it is false and the base context becomes null,
     * getContext returns null.
     */
    private boolean disableGetContextFix = false;

    /**
     * Declared volatile so threads can read it outside the lock in componentManager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock used only while the manager is being created.
     */
    private final Object componentManagerLock = new Object();

    /**
     * Set before injecting, so a thrown exception still blocks another attempt.
     */
    private boolean injected = false;

    /**
     * First call with a null wrapper does all the work. Every later call returns immediately.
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
        // Example: detached with the flag false gives null. Attached gives the one cached wrapper
        // on every call.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory covers Hilt ViewModels and hands all others to super's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super first so the base context is available. ensureContext and then inject follow, so
        // the component is reachable when dependencies are set.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // A cloned inflater over a new wrapper, so binding inflation sees the fragment component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. After the first creation the lock is never taken again.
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
        // Called once per instance under the lock, provided it returns a non-null manager.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // Runs injection once per instance. The casts throw ClassCastException unless the
        // component is a GiftListFragmentInjector and this is a GiftItemListFragment.
        if (!injected) {
            injected = true;
            ((GiftListFragmentInjector) generatedComponent()).inject((GiftItemListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left by an earlier attach must point at the same activity object, or
        // checkState fails. The first attach always passes.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
