/*
 * Checks the current session, and falls back to an automatic login when the session was
 * invalidated for any reason other than a session disconnect.
 */
package com.torsalor.mop.domain.usecase

import app.types.SessionDisconnectedType
import app.types.UserSessionType
import com.torsalor.mop.data.model.SessionCheckData
import com.orhanobut.logger.Logger
import javax.inject.Inject

class CheckAutoLoginUseCase @Inject constructor(
    private val checkSessionUseCase: CheckSessionUseCase,
    private val autoLoginUseCase: AutoLoginUseCase
) {

    suspend operator fun invoke(withInAppMessage: Boolean = false): SessionCheckData? {
        Logger.d("🔑🔑🔑 checkAutoLogin")
        val data = checkSessionUseCase.checkSession(withInAppMessage)
        // A SESSION disconnect skips auto login, so the invalidated check result is returned as it
        // is; withInAppMessage passes through to whichever call runs.
        return if (data.userSessionType == UserSessionType.INVALIDATE && data.sessionDisconnectedType != SessionDisconnectedType.SESSION) {
            autoLoginUseCase.autoLogin(withInAppMessage)
        } else {
            Logger.d("🔑🔑🔑 checkAutoLogin - ${data.userSessionType}")
            data
        }
    }
}
