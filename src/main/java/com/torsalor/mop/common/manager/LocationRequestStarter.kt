/*
 * Issues one location update request with LocationManager2 as the callback on the main looper; it
 * runs on each interval tick from requestLocation.
 */
package com.torsalor.mop.common.manager

import android.os.Looper
import com.google.android.gms.location.LocationRequest

object LocationRequestStarter {
    fun onTick(it: Long) {
        LocationManager2.fusedLocationClient.requestLocationUpdates(
            LocationRequest.create().also { request ->
                request.priority = LocationManager2.priority
                // Asks for a single update at LocationManager2's current priority.
                request.numUpdates = 1
                request.interval = 10000
            },
            LocationManager2,
            Looper.getMainLooper()
        )
    }

}
