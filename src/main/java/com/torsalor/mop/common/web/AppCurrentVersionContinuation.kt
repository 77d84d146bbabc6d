package com.torsalor.mop.common.web

import com.torsalor.mop.data.model.CallbackData
import com.torsalor.mop.data.model.CallbackVersionData
import com.orhanobut.logger.Logger

/**
 * App 현재 버전 정보를 JavaScript 콜백으로 전달하는 Continuation
 *
 * 1. callback 값이 있으면 CallbackVersionData 객체 생성
 * 2. WebView를 통해 JavaScript evaluateJavascript로 콜백 실행
 * 3. 결과값을 Logger로 출력
 */
fun appCurrentVersionContinuation(callbackData: CallbackData, webAppInterface: WebAppInterface) {
    callbackData.callback?.let { callback ->
        val data = CallbackVersionData()
        // The callback name is spliced into the script as-is, so it must be a valid JS function
        // reference; a null fragment or webView skips the call.
        webAppInterface.fragment?.webView?.evaluateJavascript("$callback(${data.data()})") { result ->
            Logger.d("result : $result")
        }
    }
}
