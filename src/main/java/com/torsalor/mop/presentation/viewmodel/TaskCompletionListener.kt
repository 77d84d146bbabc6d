/*
 * Adapts a Play services Task to a suspended coroutine by resuming it with the task's success
 * flag.
 */
package com.torsalor.mop.presentation.viewmodel

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TaskCompletionListener<TResult>(private val continuation: CancellableContinuation<Boolean>) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Failed and cancelled tasks both resume with false; the task's exception and result value
        // are dropped.
        continuation.resume(task.isSuccessful)
    }
}
