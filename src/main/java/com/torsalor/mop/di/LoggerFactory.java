package com.torsalor.mop.di;

import com.orhanobut.logger.a_2;
import com.orhanobut.logger.l_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() asks the logger provider again and builds a new printer; any caching comes from the
 * component holding this factory.
 */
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
public final class LoggerFactory implements Factory<a_2> {
  private final Provider<l_2> loggerProvider;

  private LoggerFactory(Provider<l_2> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public a_2 get() {
    return provideLogger(loggerProvider.get());
  }

  public static LoggerFactory create(Provider<l_2> loggerProvider) {
    return new LoggerFactory(loggerProvider);
  }

  // The printer is built from the format strategy passed in, and a null result from the module
  // throws at injection time.
  public static a_2 provideLogger(l_2 logger) {
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.providePrinter(logger));
  }
}
