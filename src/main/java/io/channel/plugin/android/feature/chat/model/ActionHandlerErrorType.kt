/*
 * Ways action handling can fail; only Exception carries data, the throwable.
 */
package io.channel.plugin.android.feature.chat.model

internal sealed interface ActionHandlerErrorType {
    object NotSupportedVersion : ActionHandlerErrorType
    object Unknown : ActionHandlerErrorType
    data class Exception(val throwable: Throwable) : ActionHandlerErrorType
}
