/*
 * Tracks a single socket status that starts at DISCONNECTED; reset() passes on to that state's own
 * reset, and get() delegates to Store.getInstance.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.EnumState

internal class SocketStore : Store() {
  val socketState = EnumState(SocketStatus.DISCONNECTED)

  override fun reset() {
    socketState.reset()
  }

  companion object {
    @JvmStatic
    fun get(): SocketStore {
      return getInstance(SocketStore::class.java)
    }
  }
}
