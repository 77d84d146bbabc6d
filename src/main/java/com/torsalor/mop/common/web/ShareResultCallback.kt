package com.torsalor.mop.common.web

import app.bridge.LoginCallback
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * SNS 공유 결과 전달받는 콜백
 */
internal class ShareResultCallback(
    private val provider: String? // 공유 서비스
) : LoginCallback {
    /**
     * The share result is only logged and never reported back to the web page.
     */
    override fun onComplete(state: Boolean, json: JSONObject?) {
        // 로그 찍기용으로만 사용
        Logger.d("share success : $provider, $state")
    }
}
