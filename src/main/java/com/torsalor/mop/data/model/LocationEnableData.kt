/*
 * Tracks three location preconditions.
 */
package com.torsalor.mop.data.model

data class LocationEnableData (
    var gps: Boolean = false,
    var appPermission: Boolean = false,
    var settingAgree: Boolean = false
) {
    /**
     * This is true only when all three flags hold.
     */
    fun isLocationEnable(): Boolean = (gps && appPermission && settingAgree)
}
