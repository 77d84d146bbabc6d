/*
 * Works out which footer the chat screen shows for one user chat and passes it to a callback
 * whenever any of six observed stores change. The subscription made at construction feeds
 * operations, teams, workflow entry, current time and footer categories into getState. getState
 * resolves the chat's operation, picks a footer category name from the chat's state and closing
 * time, and turns it into a view state. A language change only triggers the same computation
 * again. setUserChat swaps the chat and calls revoke on the subscription, and unbind releases the
 * subscription.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.selector.ChannelSelector
import com.dordavel.channel.plugin.android.store.binder.Binder6

import io.channel.plugin.android.feature.chat.view.footer.ChatInteractionView
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.FooterCategory
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.model.api.UserChatState
import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.FooterCategoryStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.store.TimerStore
import io.channel.plugin.android.store.WorkflowEntryStore

internal class ChatInteractionBinder(
    private var userChat: UserChat,
    private val action: (ChatInteractionView.State) -> Unit
) : Binder() {

    /**
     * The sixth value, language, is ignored by the lambda, so a change to it just reruns the
     * computation with the other five values.
     */
    private val binder: StoreBinder =
        Binder6(
            ChannelOperationStore.get().channelOperations,
            TeamStore.get().teams,
            WorkflowEntryStore.get().workflowEntry,
            TimerStore.get().now,
            FooterCategoryStore.get().footerCategoryMap,
            SettingsStore.get().language
        ).bind { channelOperationList, teams, workflowEntry, now, footerCategoryMap, _ ->
            val state = getState(channelOperationList, teams, workflowEntry, now, footerCategoryMap)
            action(state)
        }

    private fun getChatOperation(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>
    ): ChannelOperation? {
        // The first operation flagged defaultOperation, in map iteration order, is the fallback.
        // The team's channelOperationId then overrides it when that id is a key of the map. The
        // result is null only when no default exists and there is no such override.
        var chatOperation: ChannelOperation? = null

        for (operation in channelOperations.values) {
            if (operation.defaultOperation) {
                chatOperation = operation
                break
            }
        }

        val team = teams[userChat.teamId]
        team?.channelOperationId?.let { channelOperationId ->
            channelOperations[channelOperationId]?.let {
                chatOperation = it
            }
        }

        return chatOperation
    }

    private fun getFooterCategory(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        entry: WorkflowEntry?,
        now: Long,
        footerCategoryMap: Map<String, FooterCategory>
    ): FooterCategory? {
        // Having more than one operation counts as an available entry, which later allows the
        // new-chat button on closed chats.
        val isEntryAvailable = channelOperations.values.size > 1

        val chatOperation = getChatOperation(channelOperations, teams)
            ?: return null
        val footerCategoryName = userChat.footerCategory
        // A category name present in the map is used as is; otherwise only DETERMINED_BY_FRONT
        // goes on to the state-based choice below, and any other name gives null.
        if (footerCategoryMap.containsKey(footerCategoryName)) {
            return footerCategoryMap[footerCategoryName]
        }

        if (footerCategoryName != Const.DETERMINED_BY_FRONT) {
            return null
        }

        return when (userChat.state) {
            UserChatState.Initial -> {
                if (ChannelSelector.shouldAcceptAction(chatOperation)) {
                    Const.INPUT_WITH_TYPE_MESSAGE
                } else {
                    Const.BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE
                }
            }

            UserChatState.Closed -> {
                val closedAt = userChat.closedAt
                val duration = chatOperation.blockReplyingAfterClosedTimeDuration

                // A duration of 0 blocks replies as soon as the chat is closed. A null duration
                // sets neither flag, so input stays open.
                val useDefaultClosedDuration =
                    duration?.let { it == 0L } ?: false
                // The comparison is strict. For example, with closedAt 1000 and duration 500, now
                // 1600 blocks replies while now 1500 does not.
                val isForceClosedChat = closedAt != null && duration?.let {
                    now > closedAt + it
                } ?: false

                if (useDefaultClosedDuration || isForceClosedChat) {
                    // The new-chat button appears if any one of three conditions holds: more than
                    // one operation exists, the operation accepts actions, or a workflow entry
                    // exists.
                    if (isEntryAvailable || ChannelSelector.shouldAcceptAction(chatOperation) || entry != null) {
                        Const.BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON
                    } else {
                        Const.BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON
                    }
                } else {
                    Const.INPUT_WITH_TYPE_MESSAGE
                }
            }

            else -> {
                // Every other chat state keeps the message input.
                Const.INPUT_WITH_TYPE_MESSAGE
            }
        }.let { footerCategoryMap[it] }
    }

    /**
     * Reads the stores' current values through get() instead of waiting for the subscription,
     * using the time the caller passes in.
     */
    fun getState(now: Long): ChatInteractionView.State {
        return getState(
            ChannelOperationStore.get().channelOperations.get(),
            TeamStore.get().teams.get(),
            WorkflowEntryStore.get().workflowEntry.get(),
            now,
            FooterCategoryStore.get().footerCategoryMap.get()
        )
    }

    private fun getState(
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        entry: WorkflowEntry?,
        now: Long,
        footerCategoryMap: Map<String, FooterCategory>
    ): ChatInteractionView.State {
        val footerCategory = getFooterCategory(
            channelOperations,
            teams,
            entry,
            now,
            footerCategoryMap
        )
        return ChatInteractionView.State.fromFooterCategory(footerCategory)
    }

    fun setUserChat(userChat: UserChat) {
        // The chat is replaced before revoke is called, so any recomputation it causes sees the
        // new chat.
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }

    /**
     * Each name except DETERMINED_BY_FRONT is looked up as a key in footerCategoryMap, and a
     * missing key yields a null category. DETERMINED_BY_FRONT is compared against the chat's own
     * footer category.
     */
    private object Const {
        const val BLOCKED_CLOSED_CHAT_WITHOUT_BUTTON = "blockedClosedChatWithoutButton"
        const val BLOCKED_CLOSED_CHAT_WITH_NEW_CHAT_BUTTON = "blockedClosedChatWithNewChatButton"
        const val BLOCKED_WITH_CHAT_UNAVAILABLE_MESSAGE = "blockedWithChatUnavailableMessage"
        const val INPUT_WITH_TYPE_MESSAGE = "inputWithTypeMessage"
        const val DETERMINED_BY_FRONT = "determinedByFront"
    }
}
