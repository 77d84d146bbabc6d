/*
 * Describes an overlay listing commands; it is the only overlay state here whose title is hidden.
 */
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.Command

internal data class CommandOverlayState(
    val commands: List<Command>,
) : OverlayState {
    override val showTitle: Boolean = false
    override val showList: Boolean = true
}
