/*
 * Sends an automatic login request and decides whether to adopt the returned session. Only a
 * RECONNECT result is acted on. In that case the server's encMbNo is compared with the one stored
 * in preferences. A mismatch is reported to Crashlytics and turned into an INVALIDATE result.
 * Otherwise the session and jsessionid values are pushed into SessionManager and
 * WebViewCookieManager.
 */
package com.torsalor.mop.domain.usecase

import app.api.LoginApi
import session.SessionDataManager
import app.types.SessionDisconnectedType
import app.types.UserSessionType
import app.types.YesNo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.manager.SessionManager
import com.torsalor.mop.common.manager.WebViewCookieManager
import com.torsalor.mop.data.model.SessionCheckData
import com.orhanobut.logger.Logger
import java.util.HashMap
import javax.inject.Inject

class AutoLoginUseCase @Inject constructor(private val loginRepository: LoginApi) {

    // 자동 로그인 처리
    suspend fun autoLogin(withInAppMessage: Boolean = false): SessionCheckData {
        val map = HashMap<String, Any>()
        // introYn is sent only when requested; otherwise the request map is empty.
        if (withInAppMessage) {
            map["introYn"] = YesNo.YES.value
        }

        val data = loginRepository.autoLogin(map)

        // Any type other than RECONNECT is returned unchanged, so nothing is stored locally.
        if (
            data.userSessionType !== UserSessionType.RECONNECT
        ) {
            return data
        }

        // encMbNo validation before using the session
        val storedEncMbNo = PreferenceManager.getString2("EncMbNoKey", "")
        // The check is skipped when the server sends no encMbNo or nothing is stored yet (the
        // default ""), so that case goes straight on to storing the session.
        val serverEncMbNo = data.data?.encMbNo

        // Only perform validation when both values are non-null and storedEncMbNo is non-empty
        if (serverEncMbNo != null && storedEncMbNo.isNotEmpty() && serverEncMbNo != storedEncMbNo) {
            // Session has mismatched encMbNo - invalidate instead of reconnect

            // Log to Firebase Crashlytics
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("stored_encMbNo", storedEncMbNo)
            crashlytics.setCustomKey("server_encMbNo", serverEncMbNo)
            crashlytics.setCustomKey("session_invalidate_reason", "encMbNo_mismatch")
            crashlytics.recordException(Exception("AutoLogin session invalidated: encMbNo mismatch"))

            // The original payload is kept, so callers still get the member data alongside the
            // INVALIDATE type.
            return SessionCheckData(UserSessionType.INVALIDATE, SessionDisconnectedType.UNKNOWN, data.data)
        }

        Logger.d("\uD83D\uDD11\uD83D\uDD11\uD83D\uDD11 AutoLoginUseCase - Setting session after successful auto-login")
        val sessionValue = data.data?.session
        // Session and jsessionid are applied independently; an empty session also skips
        // saveSessionData.
        if (!sessionValue.isNullOrEmpty()) {
            SessionManager.setSession(sessionValue)
            WebViewCookieManager.setSessionValue(sessionValue)
            SessionDataManager.saveSessionData(data.data)
        }
        val jsessionIdValue = data.data?.jsessionid
        if (!jsessionIdValue.isNullOrEmpty()) {
            SessionManager.setJsessionId(jsessionIdValue)
            WebViewCookieManager.setJsessionIdValue(jsessionIdValue)
        }

        return data
    }
}
