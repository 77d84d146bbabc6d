/*
 * Describes an overlay for a single parameter: its description, required flag, type and any input
 * error.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.model.api.ParamDefinition

data class ParameterDescriptionState(
    val description: String?,
    val errorState: CommandParamStateType.Error?,
    val required: Boolean,
    val type: ParamDefinition.Type,
) : OverlayState {
    /**
     * It holds no collection to list, so only the title is shown.
     */
    override val showList: Boolean = false
    override val showTitle: Boolean = true
}
