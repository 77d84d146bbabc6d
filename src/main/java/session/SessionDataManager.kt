package session

import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.LoginAutoData

/**
 * Keeps the member data that comes back with a session (auto-login or session check) in the
 * same preference keys saveLoginData writes.
 */
object SessionDataManager {

    /**
     * After an auto-login: the member data of the new session replaces what is stored.
     */
    fun saveSessionData(data: LoginAutoData?) {
        // A null answer leaves every stored value as it is.
        data ?: return
        // Null fields are passed to putString as they stand; updateSessionData skips them instead.
        PreferenceManager.putString("MbClassKey", data.mbClassCd)
        PreferenceManager.putString("UserNameKey", data.mbNm)
        PreferenceManager.putString("EncMbNoKey", data.encMbNo)
    }

    /**
     * After a session check: only the values the server sent are written; absent ones stay.
     */
    fun updateSessionData(data: LoginAutoData?) {
        data ?: return
        data.mbClassCd?.let { PreferenceManager.putString("MbClassKey", it) }
        data.mbNm?.let { PreferenceManager.putString("UserNameKey", it) }
        data.encMbNo?.let { PreferenceManager.putString("EncMbNoKey", it) }
    }
}
