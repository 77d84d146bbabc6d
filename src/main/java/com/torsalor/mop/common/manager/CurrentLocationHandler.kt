/*
 * Finishes a suspended location lookup: a non-null last known location resumes the continuation at
 * once, while null starts a fresh high-accuracy current-location request. That request's success
 * goes to LocationResumer and its failure goes to NullLocationFailureHandler, and both resume the
 * same continuation.
 */
package com.torsalor.mop.common.manager

import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CurrentLocationHandler(
    private val cont: CancellableContinuation<Location?>
) {
    fun handleLocation(location: Location?) {
        if (location == null) {
            // Waits up to 10 seconds for a fix and accepts a cached fix up to 60 seconds old.
            LocationManager2.fusedLocationClient
                .getCurrentLocation(
                    CurrentLocationRequest.Builder()
                    .setDurationMillis(10_000L)
                    .setMaxUpdateAgeMillis(60_000L)
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .build(),
                    NeverCancellationToken()
                ).addOnSuccessListener(FunctionSuccessListener<Location?>(LocationResumer(cont)::resumeWithLocation))
                .addOnFailureListener(NullLocationFailureHandler(cont))
        } else {
            cont.resume(location)
        }
    }
}
