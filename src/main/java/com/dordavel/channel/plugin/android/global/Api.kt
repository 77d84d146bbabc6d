/*
 * Wraps calls to ApiService.frontApi in RestRequest objects, so no call is made until the caller
 * runs call on the returned request. Each function builds a new RestRequest around its own
 * suspending block, so two calls to the same function give two separate requests. The bundle and
 * operations requests start their calls at the same time inside coroutineScope. If one call
 * throws, the other is cancelled and the error reaches that request's onError.
 */
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.network.ApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The server requests of the lounge, chats and popups, on the messenger API.
 */
object Api {
    /**
     * Requests read as properties (Api.getApi().availableLanguages).
     */
    class Requests internal constructor() {
        /**
         * This is a getter, not a stored value: every read makes a fresh RestRequest, so callbacks
         * set on one read's request do not carry over to the next read.
         */
        val availableLanguages: RestRequest<List<Language>>
            get() = RestRequest { ApiService.frontApi.getAvailableLanguages().languages }
    }

    /**
     * This is the single Requests instance. Its constructor is internal, so code outside the
     * module reaches it only through getApi.
     */
    private val requests = Requests()

    @JvmStatic
    fun getApi(): Requests = requests

    /**
     * Both lists go into the stores as they arrive.
     */
    @JvmStatic
    fun getOperationsAndOperators(channelId: String): RestRequest<Unit> = RestRequest {
        // Both calls run at once, and the block finishes only after both have returned. Their
        // results are awaited only to wait for them and to surface a failure from either; the
        // values are dropped here.
        coroutineScope {
            val operations = async { ApiService.frontApi.getChannelOperations(channelId) }
            val operators = async { ApiService.frontApi.getOperators(channelId) }
            operations.await()
            operators.await()
        }
        Unit
    }

    /**
     * The lounge, the user's first page of chats and (when there is one) the main chat, as one state.
     */
    @JvmStatic
    fun getLoungeBundle(channelId: String, page: String?, mainChatId: String?): RestRequest<LoungeBundleState> = RestRequest {
        coroutineScope {
            val lounge = async { ApiService.frontApi.getLounge(channelId, page) }
            // The chats are requested in DESC order from the first page (next is null), at most
            // LOUNGE_CHATS_LIMIT, which is 25.
            val userChats = async { ApiService.frontApi.getUserChats("DESC", null, LOUNGE_CHATS_LIMIT) }
            // With a null mainChatId no third call starts, and newInstance receives null for the
            // main chat.
            val mainChat = mainChatId?.let { async { ApiService.frontApi.getUserChat(it) } }
            LoungeBundleState.Idle.newInstance(lounge.await(), userChats.await(), mainChat?.await())
        }
    }

    @JvmStatic
    fun getUserChats(order: String, next: String?, limit: Int): RestRequest<UserChatsRepo> =
        RestRequest { ApiService.frontApi.getUserChats(order, next, limit) }

    @JvmStatic
    fun leaveUserChat(chatId: String): RestRequest<Unit> = RestRequest { ApiService.frontApi.leaveUserChat(chatId) }

    @JvmStatic
    fun readAll(): RestRequest<UserRepo> = RestRequest { ApiService.frontApi.readAll() }

    @JvmStatic
    fun getMessengerConnect(appMessengerName: String): RestRequest<MessengerConnectRepo> =
        RestRequest { ApiService.frontApi.getMessengerConnect(appMessengerName) }

    @JvmStatic
    fun getLoungeMedia(channelId: String, types: List<String>): RestRequest<LoungeMediaRepo> =
        RestRequest { ApiService.frontApi.getLoungeMedia(channelId, types) }

    /**
     * Marks the user chat as read.
     */
    @JvmStatic
    fun readUserChat(chatId: String): RestRequest<Unit> = RestRequest { ApiService.frontApi.readUserChat(chatId) }

    private const val LOUNGE_CHATS_LIMIT = 25
}
