package io.channel.plugin.android.feature.chat.command.input

/**
 * Whether a command parameter's value is acceptable, and why not.
 */
sealed interface CommandParamStateType {
    /**
     * Idle means no error; each Error object names the check that failed.
     */
    object Idle : CommandParamStateType

    sealed interface Error : CommandParamStateType {
        object Empty : Error
        object Type : Error
        object Choice : Error
    }
}
