package io.channel.plugin.android.store.state

import java.util.concurrent.ConcurrentHashMap

/**
 * A map set and read whole, keyed by the server's own keys.
 */
class KeyMapState<K : Any, V : Any> : BaseState<Map<K, V>>() {
    private val map = ConcurrentHashMap<K, V>()

    /**
     * Replaces the whole content, dropping keys absent from map, then posts once.
     */
    fun set(map: Map<K, V>) {
        this.map.clear()
        this.map.putAll(map)
        post()
    }

    /**
     * A null key always gives null.
     */
    fun get(key: K?): V? = key?.let { map[it] }

    override fun reset() {
        map.clear()
    }

    override fun get(): Map<K, V> = map
}
