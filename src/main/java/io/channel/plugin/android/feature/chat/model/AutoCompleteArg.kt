/*
 * One command argument: its name, its value and whether it has focus.
 */
package io.channel.plugin.android.feature.chat.model

internal data class AutoCompleteArg(
    val focused: Boolean,
    val name: String,
    val value: String,
)
