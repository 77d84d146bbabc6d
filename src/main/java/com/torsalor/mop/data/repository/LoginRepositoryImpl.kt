/*
 * Wraps RemoteDataSource login and session calls. autoLogin and checkSession turn the raw response
 * into a SessionCheckData holding a session type, a disconnect reason and the response itself. A
 * null response becomes SERVER with UNKNOWN and null data, so its SERVER type sets it apart from
 * an invalidated session. The other methods return data-source results untouched.
 */
package com.torsalor.mop.data.repository

import app.api.LoginApi
import com.google.gson.JsonObject
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.datasource.RemoteDataSource
import com.torsalor.mop.data.model.LoginData
import com.torsalor.mop.data.model.SessionCheckData
import com.orhanobut.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import app.types.ActionCode
import types.MbStatusCode
import app.types.SessionDisconnectedType
import app.types.UserSessionType
import app.types.YesNo

@Singleton
class LoginRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) : LoginApi {

    /**
     * The params go to logoutAll, and the JSON reply is returned without inspection.
     */
    override suspend fun updateLoginInfo(params: HashMap<String, Any>): JsonObject? =
        remoteDataSource.logoutAll(params)

    /**
     * Each call logs the user out.
     */
    override suspend fun logout(): JsonObject? =
        remoteDataSource.logout()

    override suspend fun autoLogin(paramMap: HashMap<String, Any>): SessionCheckData {
        val data = remoteDataSource.autoLoginSuspend(paramMap)
        if (data == null) return SessionCheckData(
            UserSessionType.SERVER,
            SessionDisconnectedType.UNKNOWN,
            null
        )

        // Branches are tried in order and the first match wins, with every code comparison
        // ignoring case. So an mbStatCd of QUIT with a rowStatusCode of DELETE yields QUIT, and a
        // failed response whose codes are ACTIVE and NORMAL falls through to INVALIDATE with
        // UNKNOWN.
        return when {
            data.success && data.rowStatusCode.equals(
                ActionCode.ACTIVE.value,
                true
            ) && data.mbStatCd.equals(
                MbStatusCode.NORMAL.value,
                true
            ) -> SessionCheckData(UserSessionType.RECONNECT, SessionDisconnectedType.NORMAL, data)

            data.mbStatCd.equals(MbStatusCode.QUIT.value, true) -> {
                Logger.t("SessionManager").d("탈퇴회원 - 로그아웃")
                // Each invalidation branch with a known reason clears the AppsFlyer customer ID,
                // but the final else branch does not.
                AppsFlyerManager.clearCustomerId()
                SessionCheckData(
                    UserSessionType.INVALIDATE,
                    SessionDisconnectedType.QUIT,
                    data
                )
            }

            data.mbStatCd.equals(MbStatusCode.DORMANCY.value, true) -> {
                Logger.t("SessionManager").d("휴면회원 - 로그아웃")
                AppsFlyerManager.clearCustomerId()
                SessionCheckData(
                    UserSessionType.INVALIDATE,
                    SessionDisconnectedType.DORMANCY,
                    data
                )
            }

            data.rowStatusCode.equals(ActionCode.DELETE.value, true) -> {
                Logger.t("SessionManager").d("원격 로그아웃")
                AppsFlyerManager.clearCustomerId()
                SessionCheckData(
                    UserSessionType.INVALIDATE,
                    SessionDisconnectedType.REMOTE_LOGOUT,
                    data
                )
            }

            data.rowStatusCode.equals(ActionCode.UPDATE.value, true) -> {
                Logger.t("SessionManager").d("비밀번호 변경")
                AppsFlyerManager.clearCustomerId()
                SessionCheckData(UserSessionType.INVALIDATE, SessionDisconnectedType.PASSWORD, data)
            }

            else -> {
                SessionCheckData(UserSessionType.INVALIDATE, SessionDisconnectedType.UNKNOWN, data)
            }
        }
    }

    override suspend fun getLoginData(): LoginData? = remoteDataSource.getUserId()

    /**
     * Unlike autoLogin, a good session yields AVAILABLE rather than RECONNECT, and no branch here
     * logs or clears the AppsFlyer customer ID.
     */
    override suspend fun checkSession(paramMap: HashMap<String, Any>): SessionCheckData {
        val data = remoteDataSource.checkSessionSuspend(paramMap)
        if (data == null) return SessionCheckData(
            UserSessionType.SERVER,
            SessionDisconnectedType.UNKNOWN,
            null
        )
        // NonMbLoginKey is read with NO as the default, so a missing preference takes the member
        // path. The match against YES is exact and case-sensitive.
        return if (PreferenceManager.getString2(
                "NonMbLoginKey",
                YesNo.NO.value
            ) == YesNo.YES.value
        ) {
            // On the non-member path only success counts. Row and member status codes are ignored,
            // and a failure is reported with the SESSION reason.
            if (data.success) {
                SessionCheckData(UserSessionType.AVAILABLE, SessionDisconnectedType.NORMAL, data)
            } else {
                SessionCheckData(UserSessionType.INVALIDATE, SessionDisconnectedType.SESSION, data)
            }
        } else {
            if (data.success && data.rowStatusCode.equals(
                    ActionCode.ACTIVE.value,
                    true
                ) && data.mbStatCd.equals(MbStatusCode.NORMAL.value, true)
            ) {
                SessionCheckData(UserSessionType.AVAILABLE, SessionDisconnectedType.NORMAL, data)
            } else {
                // A failed member check keeps the NORMAL reason, not SESSION as on the non-member
                // path.
                SessionCheckData(UserSessionType.INVALIDATE, SessionDisconnectedType.NORMAL, data)
            }
        }
    }

    /**
     * Returns the raw okhttp3 ResponseBody from getMbNoAndTelNo and leaves parsing it to the
     * caller.
     */
    override suspend fun getMemberInfo(): ResponseBody? = remoteDataSource.getMbNoAndTelNo()
}
