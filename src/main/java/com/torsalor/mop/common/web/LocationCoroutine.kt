/*
 * Answers a web page's location request by checking the location permission, fetching coordinates
 * when it is granted, and sending one JSON reply to the page under the callback id. Every reply
 * carries the permission value and a success flag. A successful location result also adds
 * latitude, longitude and the device headers.
 */
package com.torsalor.mop.common.web

import app.types.PermissionResult
import app.types.PermissionType
import com.google.gson.JsonObject
import com.torsalor.mop.common.extension.intValue
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

fun locationCoroutine(
    activity: WebViewBaseActivity<*, *>,
    webAppInterface: WebAppInterface,
    callbackId: String,
) {
    val jsonObject = JsonObject().apply {
        addProperty("permission", PermissionType.LOCATION.value)
    }
    activity.checkPermission(PermissionType.LOCATION) { result ->
        when (result) {
            PermissionResult.GRANTED -> {
                // The first lambda receives the coordinates, and the second one reports a failed
                // result with no coordinates.
                LocationManager2.requestLocation(
                    callback = { latitude, longitude ->
                        jsonObject.apply {
                            addProperty("success", true.intValue)
                            addProperty("latitude", latitude)
                            addProperty("longitude", longitude)
                            // Gson turns the device headers into a JSON string, which is stored as
                            // a string property and not as a nested object.
                            addProperty(
                                "deviceInfo",
                                webAppInterface.gson.toJson(AppUtility.getDeviceHeaders()).toString()
                            )
                        }
                        webAppInterface.helper.sendResult(callbackId, jsonObject)
                    },
                    function = {
                        jsonObject.addProperty("success", false.intValue)
                        webAppInterface.helper.sendResult(callbackId, jsonObject)
                    },
                )
            }

            // Rejected and never-ask results are handled the same way here, and unlike the general
            // permission check no settings dialog is shown.
            PermissionResult.REJECTION, PermissionResult.NEVER -> {
                jsonObject.addProperty("success", false.intValue)
                webAppInterface.helper.sendResult(callbackId, jsonObject)
            }
        }
    }
}
