/*
 * Whether the chat input takes plain text or a command.
 */
package io.channel.plugin.android.feature.chat.enumerate

enum class InputMode {
    Text,
    Command,
}
