package com.dordavel.channel.plugin.android.model.rest

/**
 * One block of a message: text, code or bullets (with nested blocks).
 */
data class Block(
    val type: String,
    val value: String? = null,
    val blocks: List<Block>? = null,
    val language: String? = null,
) {
    /**
     * The block's text as shown; bullets have theirs in their nested blocks.
     */
    val formattedSpanMessage: CharSequence?
        get() = value
}
