/*
 * Holds boolean flags, a language and two nullable option objects as separate state holders, each
 * with a default set at construction; get() delegates to Store.getInstance for this class.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption
import com.dordavel.channel.plugin.android.open.option.Language
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.BooleanState
import io.channel.plugin.android.store.state.EnumState
import io.channel.plugin.android.store.state.State

internal class SettingsStore : Store() {
  /**
   * Defaults: showLauncher and hidePopup start false, while showTranslation, raiseSoundVibrate and
   * trackDefaultEvent start true.
   */
  val showLauncher = BooleanState(false)
  val language = EnumState(Language.ENGLISH)
  val showTranslation = BooleanState(true)
  val raiseSoundVibrate = BooleanState(true)
  val trackDefaultEvent = BooleanState(true)
  val hidePopup = BooleanState(false)
  val channelButtonOptionState = State<ChannelButtonOption?>(null)
  val bubbleOptionState = State<BubbleOption?>(null)

  /**
   * Resets every state except showLauncher, which this method leaves untouched, so its value
   * survives a store reset.
   */
  override fun reset() {
    language.reset()
    showTranslation.reset()
    raiseSoundVibrate.reset()
    trackDefaultEvent.reset()
    hidePopup.reset()
    channelButtonOptionState.reset()
    bubbleOptionState.reset()
  }

  companion object {
    @JvmStatic
    fun get(): SettingsStore {
      return getInstance(SettingsStore::class.java)
    }
  }
}
