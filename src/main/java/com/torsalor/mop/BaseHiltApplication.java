/*
 * Base Application that holds an ApplicationComponentManager, whose supplier builds
 * DaggerAppComponent when the manager asks for it, and injects the subclass's fields in onCreate.
 * generatedComponent delegates to that manager. inject casts the component to ApplicationInjector
 * and the app to BaseApplication, so concrete subclasses must be BaseApplication.
 */
package com.torsalor.mop;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // The application itself backs ApplicationContextModule, so the component's
            // application Context is this instance.
            return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseHiltApplication.this)).build();
        }
    });
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection runs before super.onCreate, so subclass code that follows its own
        // super.onCreate call already sees filled fields.
        inject();
        super.onCreate();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    // Injects the application's fields only once, before the rest of onCreate runs.
    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ApplicationInjector) generatedComponent()).inject((BaseApplication) UnsafeCasts.unsafeCast(this));
    }
}
