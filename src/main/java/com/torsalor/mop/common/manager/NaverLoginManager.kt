/*
 * Signs a user in with the Naver ID SDK and hands the Naver profile to a LoginCallback as JSON.
 * login starts SDK authentication on the fragment's activity with a NaverLoginCallback. On success
 * that callback reads the access token and calls the profile API with a NaverProfileCallback,
 * which builds the JSON and calls onComplete(true, json). A login or profile failure or error goes
 * to showError, which shows a failure dialog and then calls onComplete(false, null). logout only
 * calls the SDK's logout and does not use the fragment.
 */
package com.torsalor.mop.common.manager

import app.bridge.LoginCallback
import app.types.LoginProvider
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.OAuthLoginCallback
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse
import com.orhanobut.logger.Logger
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import org.json.JSONObject

/**
 * 네이버 간편 로그인
 */
object NaverLoginManager : ShareHandler {

    private class NaverProfileCallback(
        private val fragment: WebViewFragment?,
        private val accessToken: String,
        private val listener: LoginCallback
    ) : NidProfileCallback<NidProfileResponse> {
        override fun onSuccess(result: NidProfileResponse) {
            val profile = result.profile
            // A missing profile field is sent as "" rather than being left out of the JSON.
            val json = JSONObject().apply {
                // The provider code is sent along so the receiver can tell this login came from
                // Naver.
                put("simpleLoginTyCd", LoginProvider.NAVER.value)
                put("simpleLoginId", profile?.id ?: "")
                put("simpleLoginName", profile?.name ?: "")
                put("simpleLoginEmail", profile?.email ?: "")
                put("simpleLoginTokenVal", accessToken)
            }
            listener.onComplete(true, json)
        }

        override fun onFailure(httpStatus: Int, message: String) {
            Logger.e("[NaverLogin] profile failure : $httpStatus, $message")
            showError(fragment, listener)
        }

        override fun onError(errorCode: Int, message: String) {
            // The error code takes the place of the HTTP status, so errors get the same log line
            // and failure handling as failures.
            onFailure(errorCode, message)
        }
    }

    private class NaverLoginCallback(
        private val fragment: WebViewFragment?,
        private val listener: LoginCallback
    ) : OAuthLoginCallback {
        override fun onSuccess() {
            // A missing token becomes "", and the profile request still goes ahead with that value
            // as simpleLoginTokenVal.
            val accessToken = NaverIdLoginSDK.getAccessToken() ?: ""
            NidOAuthLogin().callProfileApi(NaverProfileCallback(fragment, accessToken, listener))
        }

        override fun onFailure(httpStatus: Int, message: String) {
            Logger.e("[NaverLogin] login failure : $httpStatus, $message")
            showError(fragment, listener)
        }

        override fun onError(errorCode: Int, message: String) {
            onFailure(errorCode, message)
        }
    }

    private fun showError(fragment: WebViewFragment?, listener: LoginCallback) {
        // Without an activity this returns before the dialog and before the listener, so the
        // caller gets no onComplete at all.
        val activity = fragment?.findBaseActivity() ?: return
        activity.showDialog(message = activity.getString(R.string.msg_fail_login))?.show()
        listener.onComplete(false, null)
    }

    override fun login(fragment: WebViewFragment?, listener: LoginCallback) {
        // With no fragment or no activity the login silently does nothing and the listener is
        // never called.
        val activity = fragment?.findBaseActivity() ?: return
        NaverIdLoginSDK.authenticate(activity, NaverLoginCallback(fragment, listener))
    }

    override fun logout(fragment: WebViewFragment?) {
        NaverIdLoginSDK.logout()
    }
}
