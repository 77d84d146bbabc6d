/*
 * Entry point in the singleton component that fills BaseApplication's fields; SingletonC
 * implements it, and BaseHiltApplication.inject calls it.
 */
package com.torsalor.mop;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = BaseApplication.class)
@GeneratedEntryPoint
public interface ApplicationInjector {
    void inject(BaseApplication baseApplication);
}
