/*
 * Derives channel-operation values for the UI from shared stores. Each method attaches a Binder to
 * the stores it reads and passes the derived value to its callback. bindChatOperation chooses the
 * operation that governs one chat. bindDefaultChannelOperationTimes and bindOperationTimeViewState
 * describe the default operation. The welcome-card and chats-screen methods share
 * ChannelOperationState, so both apply the same rule for allowing a new chat.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import com.dordavel.channel.plugin.android.store.binder.Binder4
import com.dordavel.channel.plugin.android.store.binder.Binder5
import com.dordavel.channel.plugin.android.util.TimeUtils

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.store.WorkflowEntryStore
import io.channel.plugin.android.view.bottomsheet.operation.HolidayRange
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime
import io.channel.plugin.android.view.button.OperationTimeView

internal object ChannelOperationSelectorKt {
    /**
     * A null chat always yields null, whatever the stores hold.
     */
    fun bindChatOperation(chat: UserChat?, action1: (ChannelOperation?) -> Unit): Binder {
        return Binder2(
            from = ChannelOperationStore.get().channelOperations,
            to = TeamStore.get().teams
        ).bind { channelOperations, teams ->
            if (chat == null) {
                action1(null)
                return@bind
            }

            // With several operations, the operation of the chat's team wins over the default one
            if (channelOperations?.size.orElse(0) > 1) {
                // With several operations, only chats with no handling type or with
                // "followUpMandatory" get an operation; any other handling type yields null.
                if (chat.handlingType == null || chat.handlingType == "followUpMandatory") {
                    val team = if (chat.teamId != null) teams[chat.teamId] else null
                    // The team's operation is used when the chat has a teamId, the team exists and
                    // its channelOperationId is a key in the map. Otherwise the default-flagged
                    // operation is used, and null if none is flagged. For example, a team pointing
                    // at an id missing from the map falls back to the default.
                    action1(team?.channelOperationId?.let(channelOperations::get) ?: channelOperations.values.find(ChannelOperation::defaultOperation))
                } else {
                    action1(null)
                }
            } else {
                // With zero or one operation, the chat's team and handling type are ignored, and a
                // single operation that is not flagged default yields null.
                action1(channelOperations?.values?.find(ChannelOperation::defaultOperation))
            }
        }
    }

    /**
     * The action is called even when no default operation exists, with an empty timezone and empty
     * operation-time and holiday lists.
     */
    internal fun bindDefaultChannelOperationTimes(action: (String, List<OperationTime>, List<HolidayRange>) -> Unit): Binder {
        return Binder1(from = ChannelOperationStore.get().channelOperations).bind each@ { channelOperations ->
            val channelOperation = channelOperations?.values?.find { it.defaultOperation }
            val timezone = channelOperation?.timeZone ?: ""
            val operationTimes =
                channelOperation?.operationTimeRanges?.map { opRange ->
                    OperationTime(
                        dayOfWeeks = opRange.dayOfWeeksMessage,
                        timeRange = TimeUtils.getTimeRangeString(opRange)
                    )
                } ?: emptyList()
            // Holiday ranges receive the raw timezone, which may be null, rather than the
            // empty-string fallback passed as the first callback argument.
            val holidayRanges = HolidayRange.fromHolidays(
                holidays = channelOperation?.holidays ?: emptyList(),
                isTodayHoliday = channelOperation?.todayHoliday == true,
                timezone = channelOperation?.timeZone
            )

            action(timezone, operationTimes, holidayRanges)
        }
    }

    /**
     * Computes every flag once from a snapshot of the operations and the workflow entry, so the
     * welcome card and the chats screen judge new-chat availability the same way.
     */
    private class ChannelOperationState(
        channelOperations: Collection<ChannelOperation>?,
        workflowEntry: WorkflowEntry?
    ) {
        val defaultChannelOperation: ChannelOperation? =
            channelOperations?.find { it.defaultOperation }
        val isMultiChannelOperations =
            channelOperations?.size.orElse(0) > 1
        val inOperation =
            defaultChannelOperation?.inOperation == true
        val awayOption =
            AwayOption.fromValue(defaultChannelOperation?.awayOption)
        private val isAwayOptionActive =
            awayOption == AwayOption.ACTIVE
        private val hasWorkFlowEntry =
            workflowEntry != null
        /**
         * Any one condition is enough. A single default operation that is out of operation, has no
         * ACTIVE away option and has no workflow entry gives false. Adding a workflow entry, or a
         * second operation, gives true.
         */
        val defaultAllowNewChat =
            isMultiChannelOperations || inOperation || isAwayOptionActive || hasWorkFlowEntry
        /**
         * With several operations there is no single default schedule, so this is null even if the
         * default operation has a next operating time.
         */
        val nextOperatingAt =
            if (isMultiChannelOperations) {
                null
            } else {
                defaultChannelOperation?.nextOperatingAt
            }
    }

    /**
     * The language value is ignored; it only makes the state be recomputed.
     */
    internal fun bindOperationTimeViewState(action: (OperationTimeView.State) -> Unit): Binder {
        return Binder2(
            from = ChannelOperationStore.get().channelOperations,
            to = SettingsStore.get().language
        ).bind { channelOperations, _ ->
            if (channelOperations?.size.orElse(0) > 1) {
                action(OperationTimeView.State.Hidden)
                return@bind
            }

            val defaultChannelOperation = channelOperations?.values?.find { it.defaultOperation }
            val isAway = defaultChannelOperation?.inOperation != true

            val state =
                when {
                    // Scheduling is checked before away, so a scheduled operation shows its times
                    // even while out of operation. When no default operation is found, the result
                    // is Away.
                    defaultChannelOperation?.operationTimeScheduling == true -> {
                        OperationTimeView.State.ShowingOperationTime
                    }
                    isAway -> {
                        OperationTimeView.State.Away
                    }
                    else -> {
                        OperationTimeView.State.Operate24Hours
                    }
                }

            action(state)
        }
    }

    /**
     * @param action1 [allowNewChat], [nextOperatingAt], [ManagerWorkingStateView.State]
     */
    internal fun bindWelcomeChatCardState(action1: (Boolean, Long?, ManagerWorkingStateView.State) -> Unit): Binder {
        // The last source, language, is read only to trigger recomputation; its value is
        // discarded.
        return Binder5(
            from = ChannelStore.get().channelState,
            to = ChannelOperationStore.get().channelOperations,
            to2 = ManagerStore.get().operators,
            to3 = WorkflowEntryStore.get().workflowEntry,
            to4 = SettingsStore.get().language
        ).bind { channelState, channelOperations, operators, workflowEntry, _ ->
            val channelOperationState = ChannelOperationState(channelOperations.values, workflowEntry)

            // isFinish is always false here. The expected-response delay is hidden whenever
            // several operations exist.
            val managerWorkingStateViewState = ManagerWorkingStateView.State.create(
                hasInactiveManager = channelState?.showOperatorProfile == true,
                isOperating = channelOperationState.inOperation,
                expectedResponseDelay = ExpectedResponseDelay.fromValue(channelOperationState.defaultChannelOperation?.expectedResponseDelay),
                awayOption = channelOperationState.awayOption,
                nextOperatingAt = channelOperationState.nextOperatingAt,
                operatingManagers = operators?.toList() ?: emptyList(),
                isAlfEnabled = workflowEntry?.useAlf.orElse(false),
                isFinish = false,
                shouldShowExpectedResponseDelay = !channelOperationState.isMultiChannelOperations
            )

            // Arguments follow the documented order: whether a new chat is allowed, the next
            // operating time (null with several operations), then the manager working-state view
            // state.
            action1(
                channelOperationState.defaultAllowNewChat,
                channelOperationState.nextOperatingAt,
                managerWorkingStateViewState
            )
        }
    }

    internal fun bindChatsScreenNewChat(action1: (Boolean) -> Unit): Binder {
        return Binder4(
            from = ChannelOperationStore.get().channelOperations,
            to = WorkflowEntryStore.get().workflowEntry,
            to2 = UserStore.get().user,
            to3 = ChannelStore.get().channelState
        ).bind { channelOperations, workflowEntry, user, channelState ->
            val channelOperationState = ChannelOperationState(channelOperations.values, workflowEntry)

            // This is false only when the user has a non-empty main chat id and the channel
            // disables the new-chat button. For example, a user with no main chat can chat even if
            // the button is disabled.
            val canChat =
                user?.mainChatId.isNullOrEmpty() || channelState?.disableNewChatButton != true

            // The operation rules and the user/channel rule must both allow a new chat.
            action1(channelOperationState.defaultAllowNewChat && canChat)
        }
    }
}
