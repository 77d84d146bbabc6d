/*
 * Wires Hilt into GiftItemListActivity on top of BaseActivity. The constructor registers a
 * listener whose inject() takes the activity component from componentManager(), casts it to
 * GiftItemListActivityComponent and injects this instance. The same lazily built manager later
 * supplies a SavedStateHandleHolder, which is set up after super.onCreate and cleared in
 * onDestroy. View models come from a factory that wraps BaseActivity's own.
 */
package com.torsalor.mop.presentation.ui.activity.order;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.torsalor.mop.presentation.viewmodel.BaseViewModel;
import com.torsalor.mop.presentation.ui.activity.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of GiftItemListActivity: builds the activity component from the application's, injects the activity
 * once through GiftItemListActivityComponent when its context is ready, and gives it Hilt's view-model factory.
 */
public abstract class HiltGiftItemListActivityBase<B extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<B, VM> implements GeneratedComponentManagerHolder {

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injection call, so any later call of inject() returns without injecting
     * again.
     */
    private boolean injected = false;

    protected HiltGiftItemListActivityBase() {
        super();
        initHiltInternal();
    }

    private void initHiltInternal() {
        // The context is available right before onCreate, so members are injected by then.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // If the application is not a Hilt component manager, the holder stays null, hence the
        // null check in onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid holder
            // keeps its own.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: once the manager exists the lock is skipped, and the second read
        // under the lock keeps two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The unchecked cast assumes this object is a GiftItemListActivity, the type the
            // component's inject method takes.
            injected = true;
            ((GiftItemListActivityComponent) generatedComponent()).inject(UnsafeCasts.<GiftItemListActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
