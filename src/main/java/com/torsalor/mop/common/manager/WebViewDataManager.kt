package com.torsalor.mop.common.manager

import android.webkit.WebViewDatabase
import com.torsalor.mop.BaseApplication
import com.orhanobut.logger.Logger

/**
 * 웹뷰가 기기에 저장한 데이터 관리
 *
 * 쿠키(WebViewCookieManager), 캐시 폴더(AppUtility.clearWebViewCache), 웹 스토리지(WebStorage)는
 * 각자 지우고, 여기서는 웹뷰 데이터베이스에 남은 입력값과 HTTP 인증 정보를 지운다.
 */
object WebViewDataManager {

    /**
     * 웹뷰 데이터베이스의 폼 입력값과 HTTP 인증 아이디/비밀번호를 지운다. (앱 시작, 로그아웃)
     */
    @Suppress("deprecation")
    fun clearData() {
        Logger.d("WebViewDataManager clearData")
        // Uses the application context, so it can run with no activity, as at app start.
        val database = WebViewDatabase.getInstance(BaseApplication.getInstance())
        database.clearFormData()
        database.clearHttpAuthUsernamePassword()
    }
}
