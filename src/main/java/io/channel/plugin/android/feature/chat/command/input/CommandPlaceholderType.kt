package io.channel.plugin.android.feature.chat.command.input

/**
 * What the placeholder after a command's parameters asks for.
 */
enum class CommandPlaceholderType {
    /**
     * placeholderState picks ExistRequired first, then ExistParameter, then ExecuteDirectly.
     */
    ExistRequired,
    ExistParameter,
    ExecuteDirectly,
}
