package com.torsalor.mop.common.manager

import android.content.SharedPreferences
import app.types.LoginState
import app.types.YesNo
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.data.model.LoginData
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * 사용자 설정 데이터 처리
 */
object PreferenceManager {

    private val DEFAULT_BOOLEAN = false
    private val DEFAULT_INT = 0
    private val DEFAULT_LONG = 0L
    private val DEFAULT_STRING = ""

    /**
     * Created on first use, so the application context must already be set up by then; every
     * getter and setter goes through this one default preferences file.
     */
    private val prefs by lazy { createPrefs() }

    private fun createPrefs(): SharedPreferences =
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance())

    /**
     * 로그인 데이터 초기화
     */
    fun resetLoginState() {
        // Each write is applied on its own, so a reader running mid-reset can see some keys
        // cleared and others still set.
        putString("LoginKey", YesNo.NO.value)
        putString("AutoLoginKey", YesNo.NO.value)
        putString("SnsLoginKey", YesNo.NO.value)
        putString("UserUidKey", "")
        putString("UserNameKey", "")
        putString("MbClassKey", "")
        putString("LoginIdKey", "")
        putString("EncLoginIdKey", "")
        putString("EncMbNoKey", "")
        putString("PlayFlagKey", "N")
        putString("LocationFlagKey", "N")

        // 비회원예매 로그인
        putString("NonMbLoginKey", YesNo.NO.value)   // 비회원 로그인 flag
        putString("NonMbNmKey", "")                  // 비회원 이름
        putString("NonMbEnPwdKey", "")               // 암호화된 비밀번호
        putString("NonMbTelNoKey", "")
        putString("NonMbByymmddKey", "")             // 생년월일 정보
    }

    /**
     * Returns the value of the given preference if it exists and is a boolean. Throws
     * ClassCastException if there is a preference with this name that is not a boolean

     * @param key          The name of the preference to retrieve.
     * *
     * @param defaultValue Value to return if this preference does not exist.
     * *
     * @throws ClassCastException
     */
    fun getBoolean2(key: String, defaultValue: Boolean = DEFAULT_BOOLEAN) = prefs.getBoolean(key, defaultValue)

    /**
     * Returns the value of the given preference if it exists and it is a integer.
     * Throws ClassCastException if there is a preference with this name that is
     * not a int

     * @param key          The name of the preference to retrieve.
     * *
     * @param defaultValue Value to return if this preference does not exist.
     * *
     * @throws ClassCastException
     */
    fun getInt2(key: String, defaultValue: Int = DEFAULT_INT) = prefs.getInt(key, defaultValue)

    /**
     * 현재 로그인 정보
     *
     * @return [LoginState.MB_LOGIN], [LoginState.NON_MB_LOGIN] 또는 [LoginState.NONE_LOGIN]
     */
    val loginState: LoginState get() {
        // Only an exact "LoginKey" match counts as logged in; any other stored text, including
        // lowercase, yields NONE_LOGIN.
        return if (getString2("LoginKey", YesNo.NO.value) == YesNo.YES.value) {
            // Only an exact NO means member login; any other value, such as a blank string stored
            // from a null, is read as non-member login.
            if (getString2("NonMbLoginKey", YesNo.NO.value) == YesNo.NO.value) {
                LoginState.MB_LOGIN
            } else {
                LoginState.NON_MB_LOGIN
            }
        } else {
            LoginState.NONE_LOGIN
        }
    }

    /**
     * Returns the value of the given preference if it exists and is a long. Throws
     * ClassCastException if there is a preference with this name that is not a long

     * @param key          The name of the preference to retrieve.
     * *
     * @param defaultValue Value to return if this preference does not exist.
     * *
     * @throws ClassCastException
     */
    fun getLong2(key: String, defaultValue: Long = DEFAULT_LONG) = prefs.getLong(key, defaultValue)

    /**
     * Returns the value of the given preference if it exists and it is a string.
     * Throws ClassCastException if there is a preference with this name that is
     * not a string

     * @param key          The name of the preference to retrieve.
     * *
     * @param defaultValue Value to return if this preference does not exist.
     * *
     * @throws ClassCastException
     */
    fun getString2(key: String, value: String = DEFAULT_STRING) = prefs.getString(key, value)!!

    fun getString(key: String, value: String = DEFAULT_STRING) = getString2(key, value)

    fun getStringValue(key: String) = getString2(key)

    /** 저장된 값이 없으면 null */
    fun getStringOrNull(key: String): String? = prefs.getString(key, null)

    fun getInt(key: String, defaultValue: Int = DEFAULT_INT) = getInt2(key, defaultValue)

    /** 로그인 여부 (회원/비회원) */
    fun isLoggedIn(): Boolean = getString2("LoginKey", YesNo.NO.value) == YesNo.YES.value

    /**
     * Removes the given key from the preferences file.

     * @param key The name of the preference to delete.
     */
    fun remove(key: String) {
        with(prefs.edit()) {
            remove(key)
            apply()
        }
    }

    /**
     * 타입에 따른 SharedPreferences Setter Method

     * @param key    The name of the preference to modify.
     * *
     * @param value  The new value for the preference.
     */

    fun putBoolean(key: String, value: Boolean) {
        with(prefs.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun putInt(key: String, value: Int) {
        with(prefs.edit()) {
            putInt(key, value)
            apply()
        }
    }

    fun saveLoginData(data: LoginData) {

        // These lines print names, IDs, phone number and birth date to the debug log; only the
        // password is masked.
        Logger.d("autoLogin : " + data.autoLogin)
        Logger.d("snsLogin : " + data.snsLogin)
        Logger.d("mbUid : " + data.mbUid)
        Logger.d("mbNm : " + data.mbNm)
        Logger.d("mbClassCd : " + data.mbClassCd)
        Logger.d("encLoginId : " + data.encLoginId)
        Logger.d("encMbNo : " + data.encMbNo)
        Logger.d("playYn : " + data.playYn)
        Logger.d("locationYn : " + data.locationYn)
        Logger.d("nonMbLogin : " + data.nonMbLogin)
        Logger.d("nonMbNm : " + data.nonMbNm)
        Logger.d("nonMbEnPwd : ****")
        Logger.d("nonMbTelno : " + data.nonMbTelno)
        Logger.d("nonMbByymmdd : " + data.nonMbByymmdd)

        // Setting this first means loginState already reports logged in while the remaining fields
        // are still being written.
        putString("LoginKey", YesNo.YES.value) //로그인 정보 저장
        if (data.autoLogin == null) {
            putString("AutoLoginKey", YesNo.NO.value)
        } else {
            // Upper-cased with the root locale so that "y" is stored as "Y" whatever the device
            // language is.
            putString("AutoLoginKey", data.autoLogin!!.uppercase(Locale.ROOT))
        }
        if (data.snsLogin == null) {
            putString("SnsLoginKey", YesNo.NO.value)
        } else {
            putString("SnsLoginKey", data.snsLogin!!.uppercase(Locale.ROOT))
            // An SNS login forces "AutoLoginKey" to YES, replacing whatever autoLogin wrote just
            // before, so these two blocks must stay in this order.
            if (data.snsLogin!!.uppercase(Locale.ROOT) == YesNo.YES.value) {
                putString("AutoLoginKey", YesNo.YES.value)
            }
        }
        // Null fields are stored as empty strings by putString rather than removing the key.
        putString("UserUidKey", data.mbUid)
        putString("UserNameKey", data.mbNm)
        putString("MbClassKey", data.mbClassCd)
        putString("EncLoginIdKey", data.encLoginId)
        putString("EncMbNoKey", data.encMbNo)
        putString("LoginIdKey", data.loginId)
        putString("PlayFlagKey", (data.playYn?.uppercase(Locale.ROOT) ?: YesNo.NO.value))
        putString("LocationFlagKey", (data.locationYn?.uppercase(Locale.ROOT) ?: YesNo.NO.value))

        // 비회원 로그인 정보
        putString("NonMbLoginKey", (data.nonMbLogin?.uppercase(Locale.ROOT) ?: YesNo.NO.value))
        putString("NonMbNmKey", data.nonMbNm)
        putString("NonMbEnPwdKey", data.nonMbEnPwd)
        putString("NonMbTelNoKey", data.nonMbTelno)
        putString("NonMbByymmddKey", data.nonMbByymmdd)
    }

    // commit - true : commit(동기), false : apply(비동기)
    fun putLong(key: String, value: Long, commit: Boolean = false) {
        with(prefs.edit()) {
            putLong(key, value)
            // Passing true blocks until the value is on disk; the default apply returns at once
            // and writes in the background.
            if (commit) commit() else apply()
        }
    }

    // null 값은 빈 문자열로 저장한다.
    fun putString(key: String, value: String?, commit: Boolean = false) {
        (value ?: "").let {
            with(prefs.edit()) {
                putString(key, it)
                if (commit) commit() else apply()
            }
        }
    }
}
