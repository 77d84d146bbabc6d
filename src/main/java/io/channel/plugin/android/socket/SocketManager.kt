/*
 * Keeps at most one WebSocket to the socket URL, mirrors its lifecycle into the socket state
 * store, and turns incoming userChat events into store updates, a bus event and, when allowed, a
 * popup. OkHttp calls the listener on its own threads; each callback posts to the main looper and
 * acts only if its socket is still the current one, so late callbacks from a replaced or closed
 * socket change nothing. The state runs CONNECTING on connect, READY on open, and DISCONNECTED on
 * close, failure or disconnect.
 */
package io.channel.plugin.android.socket

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.util.L
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.selector.ProfileSelector
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.SocketStore
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The messenger's live connection (a WebSocket of the front API, opened after boot). It delivers
 * events as text frames {"type", "data"}: a userChat event goes to the RxBus and, while the
 * messenger is hidden, a message of the channel's side becomes the popup. Typing is sent while
 * connected; otherwise it is dropped.
 */
internal class SocketManager private constructor() {
    /**
     * Every listener callback runs its state changes through this handler, so they happen on the
     * main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * The current socket is compared by identity in each callback. It is null after disconnect or
     * a close until the next connect.
     */
    private var socket: WebSocket? = null

    fun connect() {
        // A second connect does nothing while a socket exists, even one that is still opening.
        if (socket != null) return
        SocketStore.get().socketState.set(SocketStatus.CONNECTING)
        // newWebSocket returns at once; READY is set later by onOpen.
        socket = ApiService.client.newWebSocket(Request.Builder().url(ApiService.getSocketUrl()).build(), Listener())
    }

    fun disconnect() {
        // 1000 is the normal-closure code. The field is cleared before the close callback arrives,
        // so closed() finds a different socket and skips.
        socket?.close(1000, null)
        socket = null
        // Set here at once, without waiting for the close callback.
        SocketStore.get().socketState.set(SocketStatus.DISCONNECTED)
    }

    /**
     * Sends a typing event while connected; otherwise it is dropped.
     */
    fun typing(typing: Typing) {
        // Typing is dropped during CONNECTING as well as when disconnected.
        if (SocketStore.get().socketState.get() != SocketStatus.READY) {
            L.d("socket not connected, typing ${typing.action} dropped")
            return
        }
        // Sent as a {"type":"typing","data":...} frame using the SDK's custom Gson.
        socket?.send(ParseUtils.getCustomGson().toJson(mapOf("type" to "typing", "data" to typing)))
    }

    private fun onEvent(type: String?, data: JsonObject?) {
        // Every other event type, and a frame without data, is ignored.
        if (type != "userChat" || data == null) return
        val event = ParseUtils.getCustomGson().fromJson(data, UserChatSocketData::class.java)
        // The manager and bot are upserted before getMessageAuthorProfile below looks them up by
        // personId.
        event.manager?.let { ManagerStore.get().managers.upsert(it) }
        event.bot?.let { BotStore.get().bots.upsert(it) }
        // Posted for every userChat event, whether or not it carries a message.
        RxBus.send(event)
        val message = event.message ?: return
        // No popup is shown for the user's own messages, while the messenger is shown, or when
        // hidePopup is set.
        if (message.personType == "user" || ChannelIO.isMessengerShown() || SettingsStore.get().hidePopup.get()) return
        // Falls back to the channel when the author is unknown, so name and avatar can still be
        // null only if there is no channel.
        val author = ProfileSelector.getMessageAuthorProfile(message)
        PopupStore.get().popupMessage.set(
            PopupMessage(
                MessageContentItem(
                    chatId = event.userChat.id,
                    messageId = message.id,
                    name = author?.name,
                    avatarUrl = author?.avatarUrl,
                    timestamp = message.createdAt,
                    blocks = message.blocks,
                    files = message.files,
                    webPage = message.webPage,
                    buttons = message.buttons,
                    marketing = message.marketing,
                )
            )
        )
        // The host's listener gets the same chat, author and message text as plain data.
        ChannelIO.getListener()?.onPopupDataReceived(PopupData(event.userChat.id, author?.avatarUrl, author?.name, message.plainText))
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // A socket that was replaced or closed before it opened does not mark the state READY.
            main.post { if (socket === webSocket) SocketStore.get().socketState.set(SocketStatus.READY) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            main.post {
                // Frames from a socket that is no longer current are dropped.
                if (socket !== webSocket) return@post
                // A frame that is not a JSON object, a type that is not a string, or a failure
                // while handling the event is logged, and the frame is skipped.
                runCatching {
                    val frame = JsonParser.parseString(text).asJsonObject
                    onEvent(frame.get("type")?.asString, frame.getAsJsonObject("data"))
                }.onFailure { L.e("socket event: ${it.message}") }
            }
        }

        /**
         * A clean close and a failure end the same way.
         */
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            L.e("socket failed: ${t.message}")
            closed(webSocket)
        }

        private fun closed(webSocket: WebSocket) {
            main.post {
                // Only the current socket resets the state, so a socket closed by disconnect or
                // replaced by a new connect cannot undo the new one.
                if (socket === webSocket) {
                    socket = null
                    SocketStore.get().socketState.set(SocketStatus.DISCONNECTED)
                }
            }
        }
    }

    companion object {
        /**
         * Created eagerly when the class loads and shared by every caller of get().
         */
        private val instance = SocketManager()

        @JvmStatic
        fun get(): SocketManager = instance
    }
}
