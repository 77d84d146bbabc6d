/*
 * Starts a social login for a provider named by the web page and returns a successful result to
 * that page. The provider string is upper-cased and mapped to a ShareHandler. An unrecognised name
 * is posted on the EventBus as a simpleLogin event instead. A matched handler's login gets a
 * callback that, on success with a non-null result, calls the JavaScript function named by
 * resultTatic with the result JSON.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.manager.AppleLoginManager
import com.torsalor.mop.common.manager.FacebookManager
import com.torsalor.mop.common.manager.KakaoManager
import com.torsalor.mop.common.manager.NaverLoginManager
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SimpleLoginData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import app.bridge.LoginCallback
import com.torsalor.mop.common.manager.ShareHandler
import app.types.LoginProvider
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONObject

internal object SimpleLoginCoroutine {

    /*
    * 간편 로그인 API 호출
    * */
    fun simpleLogin(
        provider: String,
        data: SimpleLoginData?,
        fragment: WebViewBaseActivity<*, *>,
        webAppInterface: WebAppInterface,
        resultTatic: String
    ) {
        // Locale.ROOT makes the upper-casing independent of the device language. A LoginProvider
        // value that is not upper case can never match.
        val loginManager: ShareHandler? = when (provider.uppercase(Locale.ROOT)) {
            LoginProvider.FACEBOOK.value -> FacebookManager
            LoginProvider.NAVER.value -> NaverLoginManager
            LoginProvider.KAKAO.value -> KakaoManager
            LoginProvider.APPLE.value -> AppleLoginManager
            else -> {
                // The event carries the raw data, the activity passed as fragment, and the
                // interface's own fragment. No handler is returned, so no login starts here.
                EventBus.post(FuncType("simpleLogin", data, fragment, webAppInterface.fragment))
                null
            }
        }

        loginManager?.login(webAppInterface.fragment, SimpleLoginCallback(webAppInterface, resultTatic))
    }

    private class SimpleLoginCallback(private val webAppInterface: WebAppInterface, private val resultTatic: String) :
        LoginCallback {
        private fun logScriptResult(response: String?) {
            Logger.d("script result : $response")
        }

        override fun onComplete(success: Boolean, result: JSONObject?) {
            Logger.d("request success : $success, result : $result")

            if (success && result != null) {
                // The JSON text is written straight into the call: resultTatic cb with result
                // {"a":1} runs cb({"a":1}). If the fragment or WebView is gone, nothing runs.
                webAppInterface.fragment?.webView?.evaluateJavascript("$resultTatic($result)") {
                    logScriptResult(it)
                }
            }
        }
    }
}
