/*
 * Keeps three string-keyed maps of saved texts, saved commands and saved input modes, each value
 * stored as a pair whose first element is its key.
 */
package io.channel.plugin.android.store

import io.channel.plugin.android.feature.chat.enumerate.InputMode
import io.channel.plugin.android.model.SavedCommand
import io.channel.plugin.android.store.base.Store
import io.channel.plugin.android.store.state.MapState
import kotlin.Pair

internal class TypingTextSaveStore : Store() {
  val savedTexts = MapState<String, Pair<String, String>> { it.first }

  val savedCommands = MapState<String, Pair<String, SavedCommand>> { it.first }

  val savedInputModes = MapState<String, Pair<String, InputMode>> { it.first }

  /**
   * Only savedTexts is reset here, so savedCommands and savedInputModes keep their entries.
   */
  override fun reset() {
    savedTexts.reset()
  }

  companion object {
    @JvmStatic
    fun get(): TypingTextSaveStore {
      return getInstance(TypingTextSaveStore::class.java)
    }
  }
}
