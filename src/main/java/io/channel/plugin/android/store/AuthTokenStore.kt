/*
 * Holds AuthTokenEntity values in an EntityMapState. get() obtains the store from the Store base
 * by class, and reset() resets the map.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.store.state.EntityMapState

internal class AuthTokenStore: Store() {

    companion object {
        @JvmStatic
        fun get(): AuthTokenStore {
            return getInstance(AuthTokenStore::class.java)
        }
    }

    val authTokens: EntityMapState<AuthTokenEntity> = EntityMapState()

    override fun reset() {
        authTokens.reset()
    }
}
