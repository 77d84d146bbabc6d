/*
 * Turns any failure of the fresh location request into a null result for the waiting coroutine and
 * drops the exception.
 */
package com.torsalor.mop.common.manager

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NullLocationFailureHandler(
    private val cont: CancellableContinuation<Location?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        cont.resume(null)
    }
}
