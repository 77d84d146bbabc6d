package com.torsalor.mop.data.model

import com.google.gson.JsonObject

/**
 * GPS 사용 여부 / 위치 권한 여부 콜백 데이터
 */
class CallbackLocationPermissionData {
    /**
     * Both flags default to false, so an unset field reports GPS or permission as off.
     */
    var gps: Boolean = false
    var permission: Boolean = false

    /**
     * A lambda rather than a value, so each call builds a fresh JsonObject from the current gps
     * and permission.
     */
    val data: () -> JsonObject = {
        JsonObject().apply {
            addProperty("gps", gps)
            addProperty("permission", permission)
        }
    }
}
