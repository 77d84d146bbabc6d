/*
 * A message's translated blocks and state, keyed by chat, message and language.
 */
package com.dordavel.channel.plugin.android.model.etc

import com.dordavel.channel.plugin.android.enumerate.TranslationState
import com.dordavel.channel.plugin.android.model.rest.Block
import io.channel.plugin.android.model.entity.Entity

/**
 * A message translated into one language, kept by chat, message and language.
 */
data class TranslationInfo(
    val chatId: String?,
    val messageId: String,
    val language: String,
    val state: TranslationState?,
    val blocks: List<Block>,
) : Entity {
    /**
     * Computed on each read. Chat c1, message m1 and language ko give "c1-m1-ko", and a null chat
     * gives "null-m1-ko".
     */
    override val id: String
        get() = createKey(chatId, messageId, language)

    companion object {
        @JvmStatic
        fun createKey(chatId: String?, messageId: String, language: String): String = "$chatId-$messageId-$language"
    }
}
