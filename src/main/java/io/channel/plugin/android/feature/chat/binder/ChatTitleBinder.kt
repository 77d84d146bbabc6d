/*
 * Chooses the profiles, title text and operating-hours info for a chat's title, and passes them to
 * a four-argument callback. A store binder reads seven store values and runs the lambda with them.
 * The lambda works out which channel operation applies, builds an OperationTime, and then picks
 * one of five profile cases in priority order. setUserChat replaces the chat and calls revoke on
 * the binder, and unbind releases it.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.binder.Binder7
import rx.functions.Action4
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.chat.view.ChatTitleView.OperationTime
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TeamStore

/**
 * The callback receives, in order, the profiles to show, the title text, whether the bot branch
 * was taken, and the OperationTime.
 */
internal class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: Action4<List<ProfileEntity?>, String?, Boolean, OperationTime>
) : Binder() {

    private val binder: StoreBinder = Binder7(
            ChannelStore.get().channelState,
            ChannelOperationStore.get().channelOperations,
            TeamStore.get().teams,
            ManagerStore.get().managers,
            ManagerStore.get().operators,
            BotStore.get().bots,
            SettingsStore.get().language,
    ).bind { channel, channelOperations, teams, managers, operators, bots, language ->
        val channelOperation = getChannelOperation(channelOperations, teams)
        // Bot handling is detected by comparing handlingType with a fixed literal.
        val isBotChat: Boolean = (userChat.handlingType == "alf")
        val isOperating: Boolean = channelOperation?.inOperation == true
        // This is true whenever more than one operation exists, whichever one was chosen, and it
        // is passed as isHidden.
        val isOperatingEntireDay: Boolean = channelOperations.size > 1
        val operationTime: OperationTime = OperationTime.of(
                isHidden = isOperatingEntireDay,
                tag = userChat.handling?.type,
                isExpectedResponse = isOperating,
                expectedResponseDelay = ExpectedResponseDelay.fromValue(channelOperation?.expectedResponseDelay),
                awayOption = AwayOption.fromValue(channelOperation?.awayOption),
                nextOperatingAt = channelOperation?.nextOperatingAt,
                isAlf = isBotChat,
        )
        val expectedResponseDelay: ExpectedResponseDelay = ExpectedResponseDelay.fromValue(
                channelOperation?.expectedResponseDelay
        )


        when {
            // Branches are checked top to bottom. A bot-handled chat with a bot wins even if it
            // also has an assignee, and an assignee wins over the channel-level settings.
            isBotChat && (userChat.handling?.bot != null) -> {
                userChat.handling?.bot?.let { bot ->
                    action.call(listOf(bot), bot.name, true, operationTime)
                }
            }
            (userChat.assigneeId != null) -> {
                // If the assignee id is not in managers, assignee is null and the callback gets a
                // one-element list holding null, with a null title.
                val assignee: Manager? = managers[userChat.assigneeId]
                if (assignee?.displayAsChannel == true) {
                    action.call(listOf(channel), channel?.name, false, operationTime)
                }
                else {
                    action.call(listOf(assignee), assignee?.name, false, operationTime)
                }
            }
            // Comparing to false only matches a non-null channel, so channel.name needs no safe
            // call here.
            channel?.showOperatorProfile == false -> {
                action.call(listOf(channel), channel.name, false, operationTime)
            }
            (operators.size >= 2) && (isOperating) && (expectedResponseDelay != ExpectedResponseDelay.Delayed) -> {
                // The size check keeps subList in range. With three operators, only the first two
                // in the collection's order are shown, under the channel's name.
                action.call(operators.toList().subList(0, 2), channel?.name, false, operationTime)
            }
            else -> {
                action.call(listOf<ProfileEntity?>(channel), channel?.name, false, operationTime)
            }
        }
    }

    // Uses the operation of the chat's team, falling back to the default operation.
    private fun getChannelOperation(channelOperations: Map<String, ChannelOperation>, teams: Map<String, Team>): ChannelOperation? {
        val team: Team? = userChat.teamId?.let { teams[it] }
        team?.channelOperationId?.let { channelOperationId ->
            val teamChannelOperation: ChannelOperation? = channelOperations[channelOperationId]
            if (teamChannelOperation != null) {
                return teamChannelOperation
            }
        }
        // With no matching team operation, the first operation flagged defaultOperation is used.
        // If there is none, the result is null, which makes isOperating false.
        return channelOperations.values.firstOrNull { operation -> operation.defaultOperation }
    }

    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }

}
