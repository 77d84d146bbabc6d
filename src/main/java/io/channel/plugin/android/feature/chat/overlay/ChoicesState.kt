/*
 * Describes an overlay listing choices for a command parameter, with an optional description and
 * an optional parameter-input error.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.feature.chat.command.input.CommandParamStateType
import io.channel.plugin.android.model.api.Choice

data class ChoicesState(
    val description: String?,
    val errorState: CommandParamStateType.Error?,
    val choices: List<Choice>,
) : OverlayState {
    /**
     * Both flags are fixed, so every instance shows a title and a list.
     */
    override val showTitle: Boolean = true
    override val showList: Boolean = true
}
