package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder4
import io.channel.plugin.android.feature.lounge.screens.home.view.ChannelNameView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.store.BotStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.store.FeatureStore
import io.channel.plugin.android.store.WorkflowEntryStore
import io.channel.plugin.android.util.TimeUtils

/**
 * Brightness above this gets black text, and anything at or below it gets white; e.g. 0.7 gives
 * black, 0.64 gives white.
 */
private const val NAME_TEXT_BRIGHTNESS_THRESHOLD = 0.64

internal fun bindChannel(action: (Channel?) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind(action)

/**
 * With a cover image the channel is shown with its profile; without one its name stands on the
 * channel colour, in black or white by the colour's brightness.
 */
internal fun bindChannelNameViewType(action: (ChannelNameView.Type) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel ->
        val type = if (channel == null || channel.coverImageUrl != null) {
            // A null channel also takes Default, with a null profile.
            ChannelNameView.Type.Default(channelProfile = channel)
        } else {
            ChannelNameView.Type.EmptyCoverArea(
                channelName = channel.name.orEmpty(),
                themeColor = if (channel.brightness > NAME_TEXT_BRIGHTNESS_THRESHOLD) {
                    ChannelNameView.Color.AbsoluteBlack
                } else {
                    ChannelNameView.Color.AbsoluteWhite
                },
            )
        }
        action(type)
    }

/**
 * The welcome message of a new chat: the workflow's first message, else the quick-publish one;
 * it is shown as written by its bot, else by the channel. Null when there is none.
 */
internal fun bindWelcomeMessage(action: (BaseMessageContentItem?) -> Unit): Binder =
    Binder4(
        from = ChannelStore.get().channelState,
        to = WorkflowEntryStore.get().workflowEntry,
        to2 = FeatureStore.get().alfQuickPublishState,
        to3 = BotStore.get().defaultBotId,
    ).bind { channel, workflowEntry, alfQuickPublish, defaultBotId ->
        val message = workflowEntry?.message ?: alfQuickPublish?.welcomeMessage
        // Both are needed: the channel supplies the name and avatar when there is no bot.
        if (channel == null || message == null) {
            action(null)
            return@bind
        }
        // The bot is looked for apart from the message, so a quick-publish message can appear
        // under the workflow's bot.
        val bot = workflowEntry?.bot ?: alfQuickPublish?.bot ?: BotStore.get().bots.get(defaultBotId)
        action(
            MessageContentItem(
                chatId = "",
                messageId = null,
                name = bot?.name ?: channel.name,
                avatarUrl = bot?.avatarUrl ?: channel.avatarUrl,
                timestamp = TimeUtils.getCurrentTimestamp(),
                blocks = message.blocks,
                files = message.files,
                webPage = message.webPage,
                buttons = message.buttons,
            )
        )
    }
