/*
 * Holds a single Long named now, starting at 0; reset() does nothing, so now keeps its value.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

internal class TimerStore : Store() {
  val now = State(0L)

  override fun reset() {}

  companion object {
    @JvmStatic
    fun get(): TimerStore {
      return getInstance(TimerStore::class.java)
    }
  }
}
