package com.torsalor.mop.common.manager

import app.bridge.LoginCallback
import com.torsalor.mop.data.model.ShareData
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment

/**
 * SNS 로그인/공유 처리 (Kakao, Naver, Facebook, Apple, Band, Twitter)
 *
 * 결과는 [LoginCallback.onComplete] 로 전달한다.
 */
interface ShareHandler {

    /** SNS 공유. 공유를 지원하지 않는 로그인 전용 처리기는 아무것도 하지 않는다. */
    fun share(fragment: WebViewFragment?, data: ShareData, listener: LoginCallback) {}

    /** SNS 로그인 */
    fun login(fragment: WebViewFragment?, listener: LoginCallback)

    /** SNS 로그아웃 */
    fun logout(fragment: WebViewFragment?)
}
