package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.util.L
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine scope for presenters.
 *
 * It is similar with [CoroutineScope] with [SupervisorJob] on the main dispatcher.
 * Errors that are not handled in a running operation
 * are logged instead of crashing the application.
 */
class PresenterScope :
    CoroutineScope by CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main.immediate +
                CoroutineExceptionHandler { _, throwable ->
                    L.e(throwable.message)
                    /**
                     * The stack trace goes to the info log, separate from the message. With
                     * SupervisorJob, one failed child does not cancel the scope or its other
                     * children.
                     */
                    L.i(throwable.stackTraceToString())
                }
    )
