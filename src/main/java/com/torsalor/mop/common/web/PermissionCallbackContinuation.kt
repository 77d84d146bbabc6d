package com.torsalor.mop.common.web

import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * permissionCallbackContinuation — 권한 체크 결과를 JS에 전달
 *
 * permissionListener의 resultCheckPermission 에서 사용.
 * callback 함수를 JS evaluateJavascript 로 호출.
 */
fun permissionCallbackContinuation(
    callback: String,
    params: JsonObject,
    webAppInterface: WebAppInterface
) {
    Logger.d("resultCheckPermission ==> callback : $callback, params : $params")
    // params is inlined via its JSON toString, producing a call like cb({"a":1}); nothing runs if
    // fragment or webView is null.
    webAppInterface.fragment?.webView?.evaluateJavascript("$callback($params)") { result ->
        Logger.d("[PermissionCallback] result : $result")
    }
}
