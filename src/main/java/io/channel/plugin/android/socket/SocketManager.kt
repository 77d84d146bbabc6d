package io.channel.plugin.android.socket

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.util.L
import io.channel.plugin.android.store.SocketStore

/**
 * The messenger's live connection. There is no socket client in this build: the status stays
 * DISCONNECTED and events to send are dropped.
 */
internal class SocketManager private constructor() {

    /**
     * Sends a typing event while connected; otherwise it is dropped.
     */
    fun typing(typing: Typing) {
        if (SocketStore.get().socketState.get() != SocketStatus.READY) {
            L.d("socket not connected, typing ${typing.action} dropped")
        }
    }

    companion object {
        private val instance = SocketManager()

        @JvmStatic
        fun get(): SocketManager = instance
    }
}
