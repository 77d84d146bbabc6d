/*
 * Dagger factory that returns the KeyModule flag for WebViewViewModel's key-set entry. It carries
 * no scope, and KeySet is its only qualifier.
 */
package com.torsalor.mop.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static WebViewViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
    // The factory holds no state, so one instance, built when InstanceHolderB is first touched,
    // serves every caller.
    return InstanceHolderB.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return WebViewViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    // Boxes the primitive from keySetEnabled into a Boolean on each call.
    return keySetEnabled();
  }

  private static final class InstanceHolderB {
    static final WebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
