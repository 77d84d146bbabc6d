package io.channel.plugin.android.model.api

/**
 * An app installed on the channel that offers commands.
 */
data class App(
    val id: String,
    val title: String,
    val avatarUrl: String? = null,
    val isBuiltIn: Boolean = false,
)
