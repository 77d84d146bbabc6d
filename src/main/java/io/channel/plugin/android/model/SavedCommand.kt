/*
 * Pairs a saved command's identifier with its plain-text content.
 */
package io.channel.plugin.android.model

internal data class SavedCommand(
    val id: String,
    val plainText: String,
)
