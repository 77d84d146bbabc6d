/*
 * Observable concurrent map whose keys come from applying the callback to each value; with no
 * callback, add, set, remove and upsert store nothing. Every change posts except reset, which
 * clears silently. canUpdate lets subclasses veto replacing an existing entry in add and upsert.
 */
package io.channel.plugin.android.store.state

import java.util.concurrent.ConcurrentHashMap

open class MapState<K, V>(private val callback: ((V) -> K)? = null) : BaseState<Map<K, V>>() {
    private var map: ConcurrentHashMap<K, V> = ConcurrentHashMap()

    /**
     * Collects accepted values into a temporary map, then puts them all at once, so a later
     * duplicate key in the list wins. With overwrite false, each value is first checked against
     * the stored entry through canUpdate.
     */
    private fun addOperation(list: Collection<V>, overwrite: Boolean) {
        val map = mutableMapOf<K, V>()
        list.forEach { value ->
            callback?.invoke(value)?.also { key ->
                if (!overwrite) {
                    val original = get(key)
                    if (original != null && !canUpdate(original, value)) return@also
                }
                map[key] = value
            }
        }
        this.map.putAll(map)
    }

    fun add(list: Collection<V>?) {
        if (list == null) return
        addOperation(list, false)
        post()
    }

    fun clear() {
        map.clear()
        post()
    }

    operator fun get(key: K?): V? {
        return if (key != null && map.containsKey(key)) map[key] else null
    }

    fun remove(value: V?): V? {
        value ?: return null
        val key = callback?.invoke(value) ?: return null
        val before = map.remove(key)
        post()
        return before
    }

    fun removeByKey(key: K?) {
        key ?: return
        val removed = map.remove(key) != null

        if (removed) {
            post()
        }
    }

    override fun reset() {
        map.clear()
    }

    fun set(list: Collection<V>?) {
        if (list == null) return

        val keys = map.keys

        list.forEach {
            callback?.invoke(it)?.also { keys.remove(it) }
        }
        keys.forEach { map.remove(it) }
        addOperation(list, overwrite = true)
        post()
    }

    /**
     * Returns true only when the value produced a key and was stored. A missing key or a canUpdate
     * veto leaves the map unchanged and posts nothing.
     */
    fun upsert(value: V?): Boolean {
        value ?: return false
        val key = callback?.invoke(value)
        val original = get(key)

        if (key != null && (original == null || canUpdate(original, value))) {
            map[key] = value
            post()
            return true
        }
        return false
    }

    protected open fun canUpdate(oldbie: V, newbie: V): Boolean = true

    override fun get(): Map<K, V> = map
}
