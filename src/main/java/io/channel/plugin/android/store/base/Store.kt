/*
 * Keeps one lazily created instance per Store subclass in a shared map, building each by
 * reflection through its no-argument constructor. destroy calls reset on every instance created so
 * far but leaves them in the map.
 */
package io.channel.plugin.android.store.base

import java.util.HashMap

abstract class Store {
    companion object {
        private val instances: MutableMap<Class<out Store>, Store> = HashMap()

        @JvmStatic
        fun destroy() {
            synchronized(instances) {
                instances.values.forEach { store ->
                    store.reset()
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : Store> getInstance(clazz: Class<T>): T {
            // Double-checked lookup: the outer read skips the lock once an instance exists, and
            // the inner check stops two threads from each creating one.
            if (instances[clazz] == null) {
                synchronized(instances) {
                    if (instances[clazz] == null) {
                        try {
                            val newStore = clazz.newInstance()
                            instances[clazz] = newStore
                            return newStore
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return instances[clazz] as T
        }
    }

    abstract fun reset()
}
