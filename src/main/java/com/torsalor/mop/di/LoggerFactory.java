/*
 * Builds an AndroidLogAdapter for Dagger by handing a PrettyFormatStrategy, the binding
 * LoggerProviderFactory supplies, to LoggerModule.providePrinter. The strategy is resolved through
 * the provider at get() time, then the module's result is null-checked.
 */
package com.torsalor.mop.di;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LoggerFactory implements Factory<AndroidLogAdapter> {
  // Source of the format strategy; it is resolved anew on each get(), so whether the strategy is
  // shared depends on the component's wrapper.
  private final Provider<PrettyFormatStrategy> loggerProvider;

  private LoggerFactory(Provider<PrettyFormatStrategy> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AndroidLogAdapter get() {
    return provideLogger(loggerProvider.get());
  }

  public static LoggerFactory create(Provider<PrettyFormatStrategy> loggerProvider) {
    return new LoggerFactory(loggerProvider);
  }

  public static AndroidLogAdapter provideLogger(PrettyFormatStrategy logger) {
    // Throws a NullPointerException if providePrinter returns null instead of an adapter.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.providePrinter(logger));
  }
}
