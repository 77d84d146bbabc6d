/*
 * Holds items in a concurrent queue: addAll appends and set replaces the contents, each then
 * posting. reset clears them without notifying observers.
 */
package io.channel.plugin.android.store.state

import java.util.concurrent.ConcurrentLinkedQueue

class CollectionState<E> : BaseState<Collection<E>>() {
    private val list = ConcurrentLinkedQueue<E>()

    fun addAll(list: Collection<E>) {
        this.list.addAll(list)
        post()
    }

    override fun reset() {
        list.clear()
    }

    fun set(list: Collection<E>) {
        this.list.clear()
        this.list.addAll(list)
        post()
    }

    override fun get(): Collection<E> = list
}
