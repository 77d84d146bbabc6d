package com.torsalor.mop.common.web

import app.types.PushType2
import com.torsalor.mop.common.manager.PushManager
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

/**
 * settingAlive 함수 영역
 * - PLAY: 처리 없음
 * - LOCATION: 처리 없음
 * - PUSH: getDeviceInfo() 호출 -> AliveCheckCallback에서 처리
 */
internal fun settingAliveContinuation(
    type: String,
    activity: WebViewBaseActivity<*, *>,
    webAppInterface: WebAppInterface,
    callback: String
) {
    // Matching on the uppercased type lets "push" or "Push" reach the PUSH branch; unknown types
    // fall through silently with no callback sent.
    when (type.uppercase()) {
        PushType2.PLAY.value -> {
            // PLAY: 처리 없음
        }
        PushType2.LOCATION.value -> {
            // LOCATION: 처리 없음
        }
        // The reply to the web is sent asynchronously by AliveCheckCallback, not from this
        // function.
        PushType2.PUSH.value -> {
            // PUSH: getDeviceInfo() 호출 -> AliveCheckCallback에서 처리
            PushManager.getDeviceInfo(activity, AliveCheckCallback(webAppInterface, callback))
        }
    }
}
