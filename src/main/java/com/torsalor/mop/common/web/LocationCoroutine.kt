package com.torsalor.mop.common.web

import app.types.PermissionResult
import app.types.PermissionType
import com.google.gson.JsonObject
import com.torsalor.mop.common.extension.booleanToInt
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

/**
 * Sends a location result to the page under callbackId. "success" is an int flag, and coordinates
 * plus deviceInfo are added only on success.
 */
fun locationCoroutine(
    activity: WebViewBaseActivity<*, *>,
    webAppInterface: WebAppInterface,
    callbackId: String,
) {
    val jsonObject = JsonObject().apply {
        addProperty("permission", PermissionType.LOCATION.value)
    }
    // One shared jsonObject is used, and each path adds "success" once before sending, so the page
    // gets a single reply per call.
    activity.checkPermission(PermissionType.LOCATION) { result ->
        when (result) {
            PermissionResult.GRANTED -> {
                // A granted permission does not guarantee a location. If the lookup fails,
                // failListener still reports failure to the page.
                LocationManager2.requestLocation(
                    successListener = { latitude, longitude ->
                        jsonObject.apply {
                            addProperty("success", true.booleanToInt())
                            addProperty("latitude", latitude)
                            addProperty("longitude", longitude)
                            // The device info is serialized and stored as a string property, so
                            // the page must parse it again.
                            addProperty(
                                "deviceInfo",
                                webAppInterface.gson.D(AppUtility.getDeviceInfo()).toString()
                            )
                        }
                        webAppInterface.helper.sendResult(callbackId, jsonObject)
                    },
                    failListener = {
                        jsonObject.addProperty("success", false.booleanToInt())
                        webAppInterface.helper.sendResult(callbackId, jsonObject)
                    },
                )
            }

            // Unlike checkPermissionCoroutine, a permanent denial here shows no settings dialog.
            // It is reported like a plain rejection.
            PermissionResult.REJECTION, PermissionResult.NEVER -> {
                jsonObject.addProperty("success", false.booleanToInt())
                webAppInterface.helper.sendResult(callbackId, jsonObject)
            }
        }
    }
}
