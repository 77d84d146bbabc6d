/*
 * Answers the web page's push-alive query: onDeviceInfo reads the device-info activity field, maps
 * it to a yes/no value and sends it with the push type to the page under the callbackId given at
 * construction.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.common.manager.PushInfoListener
import app.types.PushType2
import app.types.YesNo
import com.belnovex.android.dataset.DeviceInfo
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * 푸시 활성 상태 확인을 위한 DeviceInfoCallback 구현.
 * getDeviceInfo() API 응답에서 pushActivity를 파싱하여
 * 웹에 푸시 수신 가능 여부를 콜백으로 전달한다.
 */
class AliveCheckCallback(
    private val webAppInterface: WebAppInterface,
    private val callbackId: String
) : PushInfoListener {

    override fun onDeviceInfo(resultObj: JSONObject?) {
        // Defaults to NO, so a null result still produces a callback with aliveYn NO.
        var aliveYn: String = YesNo.NO.value
        resultObj?.let {
            val pushActivity = it.optString(DeviceInfo.ACTIVITY)
            Logger.d("[getDeviceInfo] pushActivity: $pushActivity")
            // Only the exact value "A" counts as active; any other value leaves NO.
            if (pushActivity == "A") {
                aliveYn = YesNo.YES.value
            }
        }
        val jsonObject = JsonObject().apply {
            addProperty("type", PushType2.PUSH.value)
            addProperty("aliveYn", aliveYn)
        }
        webAppInterface.helper.sendCallback(callbackId, jsonObject)
    }
}
