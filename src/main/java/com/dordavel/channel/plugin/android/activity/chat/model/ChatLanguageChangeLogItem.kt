/*
 * Wraps a message as a language-change log entry that holds the current and requested languages, a
 * confirm flag and the selectable languages.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message

data class ChatLanguageChangeLogItem(
  private val originMessage: Message,
  val actualCurrentLanguageName: String,
  val actualCurrentLanguageCode: String,
  val expectedChangeLanguageCode: String,
  val expectedChangeLanguageName: String,
  val isConfirm: Boolean,
  val availableLanguages: MutableList<Language>
) : MessageItem {
  /**
   * One past the source message's createdAt, so a message made at 1000 gives 1001 and this entry's
   * key sits just above that message's.
   */
  override fun getPrimaryKey(): Long = originMessage.createdAt + 1

  override fun getSecondaryKey(): String = MessageType.LANGUAGE_CHANGE_LOG.name

  override fun getType(): MessageType = MessageType.LANGUAGE_CHANGE_LOG
}
