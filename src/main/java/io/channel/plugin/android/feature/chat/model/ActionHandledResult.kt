/*
 * Result of handling an action: open a WAM or a web URL, close a WAM by id, or fail with an error
 * type.
 */
package io.channel.plugin.android.feature.chat.model

internal sealed interface ActionHandledResult {
    sealed interface Success : ActionHandledResult {
        data class Wam(val appId: String, val wamId: String, val wamDataRequestBody: WamDataRequestBody) : Success
        data class Web(val url: String) : Success
    }

    data class Close(val wamId: String) : ActionHandledResult

    sealed interface Fail : ActionHandledResult {
        class Error(val type: ActionHandlerErrorType) : Fail
    }
}
