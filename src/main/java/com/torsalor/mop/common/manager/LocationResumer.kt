/*
 * Resumes a pending location lookup with whatever the fresh request returned, including null.
 */
package com.torsalor.mop.common.manager

import android.location.Location
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LocationResumer(private val cont: CancellableContinuation<Location?>) {
    fun resumeWithLocation(location: Location?) { cont.resume(location) }
}
