/*
 * Holds the Country list in a nullable State that starts as null rather than as an empty list.
 * reset() resets it.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.model.rest.Country
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class CountryStore: Store() {

    companion object {
        @JvmStatic
        fun get(): CountryStore {
            return getInstance(CountryStore::class.java)
        }
    }

    val countries: State<List<Country>?> = State(null)

    override fun reset() {
        countries.reset()
    }
}
