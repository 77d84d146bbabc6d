/*
 * Hooks CaptureFragment into Hilt: attaching wraps the host context, lazily makes the fragment
 * component manager and injects members once through CaptureFragmentInjector. getContext, the
 * layout inflater and the default view-model factory all go through that component.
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
 * Hilt base fragment whose one-time member injection goes through CaptureFragmentInjector, with this
 * instance cast to CaptureFragment.
 */
public abstract class CaptureHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Made from the host context on first need and never replaced; getContext returns it in place
     * of the plain context.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix = false;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    // Constructors to match those in Fragment
    CaptureHiltFragment() {
        super();
    }

    CaptureHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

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
        // Once detached, super.getContext() is null and null is returned as by a plain Fragment;
        // only a set flag from ensureContext keeps the wrapper coming back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so viewModels() in CaptureFragment can build view models with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // androidx Fragment.onAttach(Context) already calls onAttach(Activity) when the host has
        // an activity, so injection has usually run by here and this call does nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext =
                super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper of its own context, so views inflated for this
        // fragment can reach its component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    /**
     * Returns the generated ComponentManager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // One manager per fragment: the second null check under the lock stops two
                    // racing threads from each creating one.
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
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the ui.
     */
    protected void inject() {
        // The flag is set before injecting; the cast needs this object to be a CaptureFragment or
        // it throws ClassCastException at attach.
        if (!injected) {
            injected = true;
            ((CaptureFragmentInjector) generatedComponent()).inject((CaptureFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // With a wrapper already made, a later attach must come from the same activity or
        // IllegalStateException is thrown.
        Preconditions.checkState((contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity),
                "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
