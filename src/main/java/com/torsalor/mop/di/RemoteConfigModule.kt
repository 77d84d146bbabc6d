/*
 * Supplies the shared Firebase Remote Config instance with a minimum fetch interval of 20 × 60 =
 * 1200 seconds. A fetch made within 20 minutes of the last one is served from cached values. The
 * settings Task is not awaited, so the instance is returned before the settings apply.
 */
package com.torsalor.mop.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import com.google.firebase.ktx.Firebase
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object RemoteConfigModule {

  @Provides
  @Singleton
  fun provideRemoteConfig(): FirebaseRemoteConfig {
    return Firebase.remoteConfig.apply {
      setConfigSettingsAsync(
        remoteConfigSettings {
          setMinimumFetchIntervalInSeconds(20 * 60L)
        }
      )
    }
  }

}
