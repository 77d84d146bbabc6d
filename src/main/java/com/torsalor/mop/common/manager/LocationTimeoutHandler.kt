/*
 * On timeout, stops the pending location request and then runs the caller's fallback.
 */
package com.torsalor.mop.common.manager

class LocationTimeoutHandler(private val onTimeout: (() -> Unit)?) {
    fun onTick(it: Long) {
        LocationManager2.stopLocationService()
        onTimeout?.invoke()
    }
}
