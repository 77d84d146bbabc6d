/*
 * Bridges a permission prompt result into the suspended awaitLocationPermission call. A grant
 * resumes it with true, and each denial resumes it with a LocationPermissionError whose type tells
 * REJECTION apart from NEVER.
 */
package com.torsalor.mop.common.manager

import app.types.LocationErrorType
import app.types.PermissionResult
import com.torsalor.mop.common.LocationPermissionError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PermissionResultHandler(
    private val cont: CancellableContinuation<Boolean>
) {
    /**
     * Never resumes with false, so callers see a denial only as an exception.
     */
    fun handlePermissionResult(result: PermissionResult) {
        when (result) {
            PermissionResult.GRANTED -> cont.resume(true)
            PermissionResult.REJECTION -> cont.resumeWithException(LocationPermissionError(LocationErrorType.APP_PERMISSION_REJECTION))
            PermissionResult.NEVER -> cont.resumeWithException(LocationPermissionError(LocationErrorType.APP_PERMISSION_NEVER))
        }
    }
}
