// Stand-in for the Kakao SDK v2 user API (not served). There is no KakaoTalk app and no Kakao
// account service here: login fails with ClientError(NotSupported); logout always succeeds.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.user.model.User
import io.reactivex.rxjava3.core.Single

class UserApiClient private constructor() {

    /**
     * Fixed false; the Kakao SDK reports whether KakaoTalk is installed.
     */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun logout(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        @JvmStatic
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}

class RxUserApiClient internal constructor() {
    fun loginWithKakaoTalk(context: Context): Single<OAuthToken> =
        Single.error(ClientError(ClientErrorCause.NotSupported, "KakaoTalk is not installed"))

    fun loginWithKakaoAccount(context: Context): Single<OAuthToken> =
        Single.error(ClientError(ClientErrorCause.NotSupported, "Kakao account login is not available"))

    fun me(): Single<User> =
        Single.error(ClientError(ClientErrorCause.NotSupported, "Not logged in"))
}

private val rxClient = RxUserApiClient()

val UserApiClient.Companion.rx: RxUserApiClient
    get() = rxClient
