/*
 * Describes an overlay listing parameter definitions; like ChoicesState, it shows both a title and
 * a list.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.ParamDefinition

internal data class ParameterOverlayState(
    val parameterDefinitions: List<ParamDefinition>,
) : OverlayState {
    override val showTitle: Boolean = true
    override val showList: Boolean = true
}
