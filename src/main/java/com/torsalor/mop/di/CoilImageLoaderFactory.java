/*
 * Supplies the Coil ImageLoader for Dagger by passing a Context to CoilModule.provideImageLoader
 * and rejecting a null result. The QualifierMetadata records that the Context it depends on is the
 * application-qualified one.
 */
package com.torsalor.mop.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoilImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private CoilImageLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    // Fetches the Context from the provider on every call, so a new loader is built each time
    // unless the component caches this Singleton binding.
    return provideImageLoader(contextProvider.get());
  }

  public static CoilImageLoaderFactory create(Provider<Context> contextProvider) {
    return new CoilImageLoaderFactory(contextProvider);
  }

  public static ImageLoader provideImageLoader(Context context) {
    // Static entry point that skips the provider; a null from the module throws here.
    return Preconditions.checkNotNullFromProvides((CoilModule.INSTANCE).provideImageLoader(context));
  }
}
