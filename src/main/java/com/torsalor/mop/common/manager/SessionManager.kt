/*
 * Keeps the SESSION and JSESSIONID cookie values in memory and mirrors every change into
 * PreferenceManager, so loadFromPreferences can restore them later. The getters and sessionCookie
 * read only the in-memory copies, which stay empty until an update or a load.
 */
package com.torsalor.mop.common.manager

import com.orhanobut.logger.Logger

/**
 * 세션 관리를 담당하는 Singleton 클래스
 */
object SessionManager {
    
    private var session: String = ""
    private var jsessionId: String = ""
    
    /**
     * Rebuilt on each read; with session "abc" and jsessionId "xyz" it yields
     * "SESSION=abc;JSESSIONID=xyz".
     */
    val sessionCookie: String
        get() = "SESSION=$session;JSESSIONID=$jsessionId"

    fun getJsessionId(): String = jsessionId

    fun getSession(): String = session
    
    /**
     * 세션 정보 업데이트
     */
    fun updateSession(sessionValue: String, jsessionIdValue: String) {
        session = sessionValue
        jsessionId = jsessionIdValue
        PreferenceManager.putString("SessionKey", sessionValue)
        PreferenceManager.putString("JsessionidKey", jsessionIdValue)
        Logger.d("SessionManager - Session updated")
    }

    /**
     * SESSION 값만 별도로 업데이트
     */
    fun setSession(sessionValue: String) {
        // Leaves jsessionId as it was, so the cookie then pairs the new SESSION with the older
        // JSESSIONID.
        session = sessionValue
        PreferenceManager.putString("SessionKey", sessionValue)
        Logger.d("🔑🔑🔑 SessionManager - Session value updated")
    }

    /**
     * JSESSIONID 값만 별도로 업데이트
     */
    fun setJsessionId(jsessionIdValue: String) {
        jsessionId = jsessionIdValue
        PreferenceManager.putString("JsessionidKey", jsessionIdValue)
        Logger.d("🔑🔑🔑 SessionManager - JsessionId value updated")
    }
    
    /**
     * 저장된 세션 정보 다시 로드
     */
    fun loadFromPreferences() {
        session = PreferenceManager.getString("SessionKey")
        jsessionId = PreferenceManager.getString("JsessionidKey")
        Logger.d("🔑🔑🔑 SessionManager loadFromPreferences")
    }
    /**
     * 세션 정보 초기화
     */
    fun clearSession() {
        session = ""
        jsessionId = ""
        // The stored values are blanked as well, so a later loadFromPreferences does not bring the
        // old session back.
        PreferenceManager.putString("SessionKey", "")
        PreferenceManager.putString("JsessionidKey", "")
        Logger.d("🔑🔑🔑 SessionManager clearFromPreferences")
    }
}
