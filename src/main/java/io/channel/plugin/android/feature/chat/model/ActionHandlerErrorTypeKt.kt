/*
 * Turns an action error into text for the user.
 */
@file:JvmName("ActionHandlerErrorTypeKt")

package io.channel.plugin.android.feature.chat.model

import io.channel.plugin.android.model.text.TextSpec

internal fun ActionHandlerErrorType.toTextSpec(): TextSpec {
    // The when covers every subtype of the sealed interface; Exception shows the throwable's
    // message as plain text.
    return when (this) {
        ActionHandlerErrorType.NotSupportedVersion -> TextSpec.Translate(
            "ch.error.not_supported.title"
        )

        ActionHandlerErrorType.Unknown -> TextSpec.Translate(
            "ch.command.action.toast.temporary_error"
        )

        is ActionHandlerErrorType.Exception -> TextSpec.Plain(throwable.message)
    }
}
