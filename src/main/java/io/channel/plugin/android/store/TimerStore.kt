package io.channel.plugin.android.store

import hb.o_2
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.State

/**
 * Holds the current time value, starting at 0.
 */
internal class TimerStore : Store() {
  val now = State(0L)

  /**
   * Reset does nothing, so the last time value is kept.
   */
  override fun reset() {}

  companion object {
    @o_2
    fun get(): TimerStore {
      return getInstance(TimerStore::class.java)
    }
  }
}
