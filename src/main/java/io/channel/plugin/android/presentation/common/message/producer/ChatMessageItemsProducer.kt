/*
 * Collects user chats, sessions, messages, managers, bots and the channel from REST responses and
 * socket events, and rebuilds a sorted list of chat items for the callback after every change.
 * Each handler updates its maps and then calls resolveItems, which does nothing until initialize
 * has been called. Items are built per session and joined to user chats by chat id. Profiles are
 * looked up first in the local maps and then in the global stores. reset clears the local maps and
 * the channel, but leaves initialized, defaultBotId and cachedFrontMessages as they are.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.ManagerStore

class ChatMessageItemsProducer(
    private val onItemsChange: (List<ChatMessageContentItem>) -> Unit,
) {

    private var channel: Channel? = null
    private var defaultBotId: String? = null
    /**
     * Gates resolveItems: data handled before initialize is stored but not emitted, and initialize
     * itself emits nothing, so the first list comes from the next handler call or an explicit
     * resolveItems.
     */
    private var initialized: Boolean = false

    private val userChats = hashMapOf<String, UserChat>()
    /**
     * The item list is built by iterating these sessions rather than userChats, so a chat with no
     * session is never shown.
     */
    private val sessions = hashMapOf<UserChatIdKey, Session>()
    private val messages = hashMapOf<String, Message>()
    private val managers = hashMapOf<String, Manager>()
    private val bots = hashMapOf<String, Bot>()
    /**
     * Keeps the last front message found for each chat, so an item still shows it when messages
     * lacks the chat's current frontMessageId; reset does not clear it.
     */
    private val cachedFrontMessages = hashMapOf<UserChatIdKey, Message>()

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        resolveItems()
    }

    fun handleChannel(channel: Channel) {
        this.channel = channel
        resolveItems()
    }

    fun handleDefaultBotId(defaultBotId: String?) {
        this.defaultBotId = defaultBotId
        resolveItems()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        resolveItems()
    }

    fun handleMessage(message: Message) {
        messages[message.id] = message
        resolveItems()
    }

    /**
     * Managers and bots also go into the global stores; putAll overwrites entries with the same id
     * and keeps entries absent from the response.
     */
    fun handleResponse(userChats: List<UserChat>, sessions: List<Session>, messages: List<Message>, managers: List<Manager>, bots: List<Bot>) {
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)
        this.userChats.putAll(userChats.map { it.id to it })
        this.sessions.putAll(sessions.map { UserChatIdKey(it.chatId) to it })
        this.messages.putAll(messages.map { it.id to it })
        this.managers.putAll(managers.map { it.id to it })
        this.bots.putAll(bots.map { it.id to it })

        resolveItems()
    }

    /**
     * A null session removes the chat's entry, so that chat drops out of the next list.
     */
    fun handleSession(chatId: String, session: Session?) {
        if (session != null) sessions[UserChatIdKey(chatId)] = session
        else sessions.remove(UserChatIdKey(chatId))

        resolveItems()
    }

    /**
     * Only the chat and its session are removed; its messages and cached front message remain.
     */
    fun handleUserChatDelete(chatId: String) {
        userChats.remove(chatId)
        sessions.remove(UserChatIdKey(chatId))

        resolveItems()
    }

    fun handleUserChatSocketData(userChat: UserChat, message: Message?, manager: Manager?, bot: Bot?) {
        userChats[userChat.id] = userChat
        message?.let {
            messages[it.id] = it
        }
        manager?.let {
            managers[it.id] = it
        }
        bot?.let {
            bots[it.id] = it
        }

        resolveItems()
    }

    /**
     * The session is stored under its own chatId, not userChat.id.
     */
    fun handleUserSocketData(userChat: UserChat, session: Session?, message: Message?, manager: Manager?, bot: Bot?) {
        userChats[userChat.id] = userChat
        session?.let {
            sessions[UserChatIdKey(it.chatId)] = it
        }
        message?.let {
            messages[it.id] = it
        }
        manager?.let {
            managers[it.id] = it
        }
        bot?.let {
            bots[it.id] = it
        }

        resolveItems()
    }

    fun initialize() {
        initialized = true
    }

    fun reset() {
        userChats.clear()
        sessions.clear()
        messages.clear()
        managers.clear()
        bots.clear()

        channel = null
    }

    fun resolveItems() {
        if (!initialized) return

        val items = sessions.values
            .mapNotNull { session ->
                // Sessions without a known user chat are skipped
                val key = UserChatIdKey(session.chatId)
                val chat = userChats[session.chatId] ?: return@mapNotNull null

                // The local map is consulted before ManagerStore, so managers from responses or
                // socket data take precedence.
                val assignedToProfile: ProfileEntity? = chat.assigneeId?.let { assigneeId ->
                    managers[assigneeId] ?: ManagerStore.get().managers[assigneeId]
                }

                // If messages holds the chat's front message it refreshes the cache; otherwise the
                // cached one for this chat is used, or null.
                val frontMessage = messages[chat.frontMessageId]
                    ?.also { cachedFrontMessages[key] = it }
                    ?: cachedFrontMessages[key]

                // Only a front message whose personType is "bot" yields a bot, found locally or
                // else in BotStore.
                val frontMessageBotProfile = frontMessage
                    ?.takeIf { it.personType == "bot" } // TODO: make this as CLASSIFICATION
                    ?.let { message ->
                        bots[message.personId ?: ""] ?: BotStore.get().bots[message.personId]
                    }

                val defaultBotProfile = defaultBotId?.let { defaultBotId ->
                    bots[defaultBotId]
                        ?: BotStore.get().bots[defaultBotId]
                }

                val channelProfile: ProfileEntity? = this.channel ?: ChannelStore.get().channelState.get()

                // With an assignee, the channel is shown when displayAsChannel is true and a
                // channel is known, else the manager. Without one, the order is front-message bot,
                // default bot, then channel; e.g. a bot-sent front message and a default bot give
                // the front-message bot.
                val displayProfile: ProfileEntity? = if (assignedToProfile != null) {
                    when ((assignedToProfile as Manager).displayAsChannel == true && channelProfile != null) {
                        true -> channelProfile
                        false -> assignedToProfile
                    }
                }
                else {
                    frontMessageBotProfile ?: defaultBotProfile ?: channelProfile
                }

                // Alert wins over unread: alert 2 and unread 5 give Alert(2).
                val badge = when {
                    session.alert > 0 -> BadgeItem.Alert(session.alert)
                    session.unread > 0 -> BadgeItem.Unread(session.unread)
                    else -> null
                }

                // A missing updatedAt becomes 0, which the descending sort places last; isAI is
                // true only when the shown profile is a Bot with isAi true.
                ChatMessageContentItem(
                    avatarUrl = displayProfile?.avatarUrl,
                    label = displayProfile?.name,
                    updatedAt = chat.updatedAt.orElse(0L),
                    isAI = (displayProfile as? Bot)?.isAi == true,
                    badge = badge,
                    userChat = chat,
                    frontMessage = frontMessage,
                )
            }
            .sortedByDescending { it.updatedAt }

        // Called on every resolve, including with an empty list.
        onItemsChange(items)
    }

    @JvmInline
    private value class UserChatIdKey(val id: String)
}
