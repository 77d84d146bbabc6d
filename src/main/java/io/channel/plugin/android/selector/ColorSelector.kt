/*
 * Gives views a background and text colour pair taken from the channel, through binders on the
 * channel store. bindChannelColors also binds the appearance store and falls back to the cobalt
 * and white defaults when there is no channel or its colour is hard to see in the current theme.
 * The bubble and form-submit binders only wrap that pair in their own colour-set types. The
 * new-chat button binder watches the channel alone and never checks visibility. Each call returns
 * the Binder the caller holds.
 */
package io.channel.plugin.android.selector

import android.content.Context
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.channelColorSpec
import io.channel.plugin.android.model.api.isBackgroundHardToSee
import io.channel.plugin.android.model.api.textColorSpec
import io.channel.plugin.android.model.color.BubbleColorSet
import io.channel.plugin.android.model.color.ChatStartButtonColorSet
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.color.FormSubmitButtonColorSet
import io.channel.plugin.android.store.AppearanceStore
import io.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.util.isShownInDarkTheme
import rx.functions.Action1

/**
 * Colours taken from the channel colour, updated when the channel or the appearance changes.
 */
internal object ColorSelector {
    /**
     * Used as a pair, together with DEFAULT_TEXT, whenever the channel colour is not used.
     */
    private val DEFAULT_BACK: ColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal)
    /**
     * White text that matches the cobalt default background.
     */
    private val DEFAULT_TEXT: ColorSpec = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)

    /**
     * The appearance value is ignored; it is bound so that a theme change reruns the hard-to-see
     * check against isShownInDarkTheme(context).
     */
    private fun bindChannelColors(context: Context, action: (back: ColorSpec, text: ColorSpec) -> Unit): Binder =
        Binder2(ChannelStore.get().channelState, AppearanceStore.get().appearance).bind { channel: Channel?, _ ->
            if (channel == null || channel.isBackgroundHardToSee(isShownInDarkTheme(context))) {
                // Both defaults are used together, so the channel's text colour never lands on the
                // default background.
                action(DEFAULT_BACK, DEFAULT_TEXT)
            } else {
                // Both colours come from the channel, so text and background stay paired.
                action(channel.channelColorSpec, channel.textColorSpec)
            }
        }

    /**
     * Wraps the pair as a bubble colour set for Java callers.
     */
    @JvmStatic
    fun bindBubbleColorSet(context: Context, action: Action1<BubbleColorSet>): Binder =
        bindChannelColors(context) { back, text -> action.call(BubbleColorSet(textColor = text, backColor = back)) }

    /**
     * The same pair as the bubble, wrapped as a form-submit button colour set.
     */
    @JvmStatic
    fun bindFormSubmitButtonColorSet(context: Context, action: Action1<FormSubmitButtonColorSet>): Binder =
        bindChannelColors(context) { back, text -> action.call(FormSubmitButtonColorSet(textColor = text, backColor = back)) }

    /**
     * Takes no context, because it skips the hard-to-see check and follows the channel colour in
     * either theme.
     */
    @JvmStatic
    fun bindNewChatButtonColor(action: Action1<ChatStartButtonColorSet>): Binder =
        Binder1(ChannelStore.get().channelState).bind { channel ->
            val back = channel?.channelColorSpec ?: DEFAULT_BACK
            // The defaults are used only for a missing channel, and each colour falls back on its
            // own.
            val text = channel?.textColorSpec ?: DEFAULT_TEXT
            // The gradient colour is the background itself, so the button is a flat fill.
            action.call(ChatStartButtonColorSet(backColor = back, gradientColor = back, textColor = text))
        }
}
