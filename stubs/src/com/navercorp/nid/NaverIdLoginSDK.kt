// Stand-in for the Naver login SDK (not served). There is no Naver sign-in service here:
// authenticate always fails, so no access token is ever issued; logout always succeeds.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    private var accessToken: String? = null

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        callback.onFailure(503, "Naver login is not available")
    }

    fun getAccessToken(): String? = accessToken

    fun logout() {
        accessToken = null
    }
}
