package io.channel.plugin.android.model.api

/**
 * Who handles a chat at the moment (a workflow, a bot, a manager).
 */
data class Handling(
    val id: String?,
    val type: String,
    val bot: Bot? = null,
)
