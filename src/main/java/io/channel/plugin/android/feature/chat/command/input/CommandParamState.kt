/*
 * Holds one parameter's current input and derives its validation result once, at construction.
 * Because of that, a new copy is needed whenever the input or needEmptyValidation changes.
 */
package io.channel.plugin.android.feature.chat.command.input

import io.channel.plugin.android.model.api.ParamDefinition
import kotlin.ranges.IntRange

data class CommandParamState(
    val param: ParamDefinition,
    val inputValue: String,
    val selection: IntRange,
    val isDynamicAdded: Boolean,
    val needEmptyValidation: Boolean,
) {
    /**
     * Checks run in order. Empty input is Error.Empty only when needEmptyValidation is set, and
     * otherwise Idle. Then come type and choice checks. For example, an Int param with "12a" gives
     * Error.Type.
     */
    val commandParamStateType = when {
        needEmptyValidation && isEmptyError() -> CommandParamStateType.Error.Empty
        inputValue.isEmpty() -> CommandParamStateType.Idle
        isTypeError() -> CommandParamStateType.Error.Type
        isChoiceError() -> CommandParamStateType.Error.Choice
        else -> CommandParamStateType.Idle
    }

    private fun isTypeError(): Boolean {
        if (inputValue.isNotBlank()) {
            return when (param.type) {
                ParamDefinition.Type.String -> false
                ParamDefinition.Type.Int -> inputValue.toIntOrNull() == null
                ParamDefinition.Type.Float -> inputValue.toFloatOrNull() == null
                ParamDefinition.Type.Bool -> inputValue.lowercase().toBooleanStrictOrNull() == null
                ParamDefinition.Type.Unknown -> false
            }
        }
        // Blank but non-empty input counts as a type error. For example, "   " passes the empty
        // check above and ends as Error.Type.
        return true
    }

    private fun isChoiceError(): Boolean {
        // Input is trimmed before comparing against each choice's valueAsString. With no choices,
        // nothing is rejected.
        return param.choices?.let { choices -> inputValue.trim() !in choices.map { it.valueAsString } } ?: false
    }

    private fun isEmptyError(): Boolean {
        return inputValue.isEmpty()
    }
}
