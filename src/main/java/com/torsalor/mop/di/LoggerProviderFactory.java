/*
 * Supplies the PrettyFormatStrategy binding from LoggerModule.provideFormatStrategy, which
 * LoggerFactory then turns into an AndroidLogAdapter. Having no inputs, it is exposed as one
 * shared factory.
 */
package com.torsalor.mop.di;

import com.orhanobut.logger.PrettyFormatStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class LoggerProviderFactory implements Factory<PrettyFormatStrategy> {
  @Override
  public PrettyFormatStrategy get() {
    return provideLoggerInstance();
  }

  public static LoggerProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrettyFormatStrategy provideLoggerInstance() {
    // A null strategy from the module fails here with a NullPointerException rather than later
    // inside LoggerFactory.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideFormatStrategy());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily, on first access to the holder class.
     */
    static final LoggerProviderFactory INSTANCE = new LoggerProviderFactory();
  }
}
