package io.channel.plugin.android.util

import android.text.SpannableStringBuilder
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Marketing
import io.channel.plugin.android.extension.toSinglePlainText

/**
 * Turns message blocks and texts into what is shown.
 */
object MessageParserUtils {
    /**
     * chatId and marketing pass through unchanged; only plainText is derived from the blocks.
     */
    data class ParseResult(
        val chatId: String,
        val marketing: Marketing?,
        val plainText: String,
    )

    /**
     * Null when there are no blocks.
     */
    @JvmStatic
    fun parseBlocks(blocks: List<Block>?, marketing: Marketing?, chatId: String): ParseResult? {
        /**
         * An empty list counts as no blocks, so callers get null rather than a result with empty
         * text.
         */
        if (blocks.isNullOrEmpty()) return null
        return ParseResult(chatId = chatId, marketing = marketing, plainText = blocks.toSinglePlainText())
    }

    /**
     * The text without its markup tags (e.g. "<b>hi</b>" reads "hi").
     */
    @JvmStatic
    fun parseText(text: String?): CharSequence =
        SpannableStringBuilder(text.orEmpty().replace(Regex("<[^>]+>"), ""))
}
