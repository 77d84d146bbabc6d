package com.torsalor.mop.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import app.firebase.config.FirebaseEntry
import u9.AppComponent
import ya.Singleton

@Module
@InstallIn(AppComponent::class)
internal object RemoteConfigModule {

  @Provides
  @Singleton
  fun provideRemoteConfig(): FirebaseRemoteConfig {
    return FirebaseEntry.remoteConfig.apply {
      // The returned Task is not awaited, so the provider returns before the settings take effect.
      setConfigSettingsAsync(
        remoteConfigSettings {
          // The argument is 1200 (20 * 60).
          g(20 * 60L)
        }
      )
    }
  }

}
