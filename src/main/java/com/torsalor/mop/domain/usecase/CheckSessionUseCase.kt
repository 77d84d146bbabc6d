/*
 * Checks the login session with the server and, when the reported session type is AVAILABLE,
 * stores the returned data in the shared SessionDataManager. Callers get the full result whatever
 * its session type.
 */
package com.torsalor.mop.domain.usecase

import app.api.LoginApi
import com.torsalor.mop.data.model.SessionCheckData
import com.orhanobut.logger.Logger
import javax.inject.Inject
import session.SessionDataManager
import app.types.UserSessionType
import app.types.YesNo

class CheckSessionUseCase @Inject constructor(
    private val loginRepository: LoginApi,
) {

    suspend fun checkSession(withInAppMessage: Boolean = false): SessionCheckData {
        Logger.t(TAG).d("sessionCheckAndAutoLogin")
        // The intro flag is added only on request; otherwise an empty map is sent.
        val data = HashMap<String, Any>().apply {
            if (withInAppMessage) put(KEY_SESSION_INTRO_YN, YesNo.YES.value)
        }
        return loginRepository.checkSession(data).also {
            // Session data is stored only for AVAILABLE, so other results leave SessionDataManager
            // unchanged.
            if (it.userSessionType == UserSessionType.AVAILABLE) {
                SessionDataManager.updateSessionData(it.data)
            }
        }
    }

    companion object {
        private const val TAG = "SessionManager"
        private const val KEY_SESSION_INTRO_YN = "introYn"
    }
}
