package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage

/**
 * A message carried inside another object (a welcome message, a workflow's first message).
 */
data class NestedMessage(
    val blocks: List<Block>? = null,
    val plainText: String? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val buttons: List<Button>? = null,
)
