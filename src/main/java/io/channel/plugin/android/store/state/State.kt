/*
 * Holds one value in an AtomicReference, with an optional callback that decides from the old and
 * new values whether set takes effect. reset restores the default without posting.
 */
package io.channel.plugin.android.store.state

import java.util.concurrent.atomic.AtomicReference

open class State<E> : BaseState<E> {

    private val defaultValue: E
    private val data: AtomicReference<E>
    private var callback: ((oldbie: E, newbie: E) -> Boolean)? = null

    constructor(defaultValue: E) {
        this.defaultValue = defaultValue
        this.data = AtomicReference(defaultValue)
    }

    constructor(defaultValue: E, callback: (oldbie: E, newbie: E) -> Boolean) : this(defaultValue) {
        this.callback = callback
    }

    override fun get(): E = data.get()

    override fun reset() {
        data.set(defaultValue)
    }

    fun set(value: E) = set(value, true)

    fun set(value: E, shouldPost: Boolean) {
        // With no callback every value is stored, and shouldPost false stores without notifying
        // observers.
        if (callback == null || callback?.invoke(data.get(), value) == true) {
            data.set(value)
            if (shouldPost) {
                post()
            }
        }
    }
}
