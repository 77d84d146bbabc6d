/*
 * Exposes four Firebase Remote Config values to the ApiConfig interface as raw strings. Each
 * getter reads one fixed key from the injected FirebaseRemoteConfig and trims surrounding
 * whitespace, leaving any parsing to the caller.
 */
package com.torsalor.mop.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.api.ApiConfig
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseRemoteConfigRepository @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : ApiConfig {
    override fun getMarketingPopupData(): String {
        // Trimming turns a whitespace-only value into an empty string.
        return firebaseRemoteConfig.getString("marketingPopupData").trim()
    }

    override fun getVoteMovieData(): String {
        return firebaseRemoteConfig.getString("voteMovieData").trim()
    }

    override fun getOrderFooterData(): String {
        return firebaseRemoteConfig.getString("orderFooterData").trim()
    }

    override fun getHomeUrlList(): String {
        return firebaseRemoteConfig.getString("homeUrlList").trim()
    }
}
