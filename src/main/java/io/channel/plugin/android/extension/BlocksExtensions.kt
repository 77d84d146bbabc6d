/*
 * Flattens message blocks into one plain string with each block on its own line, and writes bullet
 * items as "• " lines. Any spans are dropped by the final toString.
 */
@file:JvmName("BlocksExtensions")

package io.channel.plugin.android.extension

import android.text.SpannableStringBuilder
import com.dordavel.channel.plugin.android.model.rest.Block

/**
 * Build String from [this] Blocks
 */
fun List<Block>.toSinglePlainText(): String {
    val builder = SpannableStringBuilder()
    forEach { block ->
        if (builder.isNotEmpty()) {
            builder.append('\n')
        }
        when (block.type) {
            "text",
            "code" -> {
                // A null message writes "\n", which together with the separator leaves a blank
                // line.
                builder.append(block.formattedSpanMessage ?: "\n")
            }
            "bullets" -> {
                block.blocks?.forEachIndexed { index, bulletBlock ->
                    if (bulletBlock.formattedSpanMessage != null) {
                        builder.append("\u2022 ")
                        builder.append(bulletBlock.formattedSpanMessage)
                        // This checks against the index of the last child, so with [A, null] a
                        // trailing newline remains after A.
                        if (index != (block.blocks?.size ?: 0) - 1) {
                            builder.append('\n')
                        }
                    }
                }
            }
        }
    }
    return builder.toString()
}
