/*
 * Gets plain text by parsing a message's blocks, falling back to its web page URL.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.plugin.android.util.MessageParserUtils

fun Message.getPlainText2(): String? {
    // Without a chat id the result is null, even when a URL exists.
    val chatId = this.chatId ?: return null
    return blocks?.takeIf { it.isNotEmpty() }?.let { blocks ->
        MessageParserUtils.parseBlocks(blocks, marketing, chatId)?.plainText
    } ?: webPage?.url
}
