package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.Command

/**
 * The command being typed: its parameters' values, what has focus, and whether it is being run.
 */
data class CommandInputState(
    val command: Command,
    val paramStates: List<CommandParamState>,
    val focusedElement: FocusedElement?,
    val isProcessing: Boolean = false,
) {
    sealed interface FocusedElement {
        data class Param(val paramId: String) : FocusedElement
        object Placeholder : FocusedElement
    }

    val commandNameWithPrefix: String
        get() = "/" + command.name

    val focusedParameter: CommandParamState?
        get() = (focusedElement as? FocusedElement.Param)?.let { focused -> paramStates.firstOrNull { it.param.id == focused.paramId } }

    /**
     * What the placeholder shows: required parameters left, optional ones left, or nothing left.
     */
    val placeholderState: CommandPlaceholderType?
        get() {
            // A parameter counts as shown once it has a state, even with an empty value.
            val shown = paramStates.map { it.param.id }.toSet()
            val rest = command.paramDefinitions.orEmpty().filter { it.id !in shown }
            return when {
                rest.any { it.required } -> CommandPlaceholderType.ExistRequired
                rest.isNotEmpty() -> CommandPlaceholderType.ExistParameter
                else -> CommandPlaceholderType.ExecuteDirectly
            }
        }

    /**
     * The command as one line of text, e.g. "/order size=L".
     */
    fun asPlainText(): CharSequence =
        (listOf(commandNameWithPrefix) + paramStates.filter { it.inputValue.isNotEmpty() }.map { "${it.param.name}=${it.inputValue}" })
            .joinToString(" ")
}
