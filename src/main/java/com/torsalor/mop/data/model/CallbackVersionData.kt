/*
 * Holds the platform, version name and version code, which default to the running app's values,
 * and turns them into a Gson JsonObject.
 */
package com.torsalor.mop.data.model

import com.google.gson.JsonObject
import com.torsalor.mop.common.utility.AppUtility

/**
 * 최신 버전 정보 데이터 콜백
 */
class CallbackVersionData {
    var os: String = "ANDROID"
    var version: String = AppUtility.versionName
    var code: Int = AppUtility.versionCode

    /**
     * Because this is a lambda, the fields are read each time it is invoked, so values assigned
     * after construction appear in the JSON.
     */
    val data:()->JsonObject = {
        val data = JsonObject().apply {
            addProperty("os", os)
            addProperty("version", version)
            addProperty("code", code)
        }

        data
    }
}
