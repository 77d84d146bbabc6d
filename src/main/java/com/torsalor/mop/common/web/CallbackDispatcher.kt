package com.torsalor.mop.common.web

import com.google.gson.JsonObject

/**
 * 웹 콜백 결과 전달
 *
 * The page's callback is run through [WebAppInterface.PermissionCallback] (an
 * [app.bridge.CallbackDispatcher]), which calls it on the activity's lifecycleScope.
 */
class CallbackDispatcher(webAppInterface: WebAppInterface) {

    private val dispatcher: app.bridge.CallbackDispatcher = WebAppInterface.PermissionCallback(webAppInterface)

    /**
     * Both send methods take the same path through onMessage; they differ only in name.
     */
    fun sendResult(callback: String, params: JsonObject) {
        dispatcher.onMessage(callback, params)
    }

    fun sendCallback(callback: String, params: JsonObject) {
        dispatcher.onMessage(callback, params)
    }
}
