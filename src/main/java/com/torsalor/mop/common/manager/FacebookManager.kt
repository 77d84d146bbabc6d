/*
 * Drives Facebook login, link sharing and profile lookup for a web view screen, and reports
 * outcomes to a LoginCallback. Login asks for the public profile and email permissions.
 * FacebookLoginCallback then stores the returned access token in currentAccessToken and runs a
 * Graph "me" request, and handleProfileResponse turns the JSON reply into a simple-login payload.
 * Sharing posts a link through ShareDialog, but only when the Facebook app is installed. Login and
 * share both register on the one lazily created CallbackManager from getLoginManager, and failures
 * show a dialog whose positive button completes the listener with false.
 */
package com.torsalor.mop.common.manager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.stripHtml
import com.torsalor.mop.data.model.FacebookShareData
import com.torsalor.mop.data.model.ShareData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.orhanobut.logger.Logger
import app.types.LoginProvider
import app.bridge.LoginCallback
import org.json.JSONObject

object FacebookManager : ShareHandler {
    /**
     * Holds the token from the latest successful login. fetchUserProfile and handleProfileResponse
     * read it, so they must run only after FacebookLoginCallback.onSuccess has assigned it, or the
     * lateinit access throws.
     */
    private lateinit var currentAccessToken: AccessToken
    /**
     * Created on the first getLoginManager call and reused afterwards, so login and share
     * callbacks go through the same CallbackManager.
     */
    private val loginManagerLazy = lazy { createLoginManager() }

    /**
     * When the fragment or its base activity is null, no dialog is shown and the listener is never
     * called.
     */
    private fun showFacebookDialog(fragment: WebViewFragment?, message: String, listener: LoginCallback) {
        fragment?.findBaseActivity()?.let { activity ->
            activity.showDialogDefault("[FACEBOOK]", message, onPositive = { cancelDialog(listener, it) })?.show()
        }
    }

    private fun cancelDialog(listener: LoginCallback, dialog: DialogInterface) {
        listener.onComplete(false, null)
        dialog.dismiss()
    }

    private fun createLoginManager(): CallbackManager = CallbackManager.Factory.create()

    private fun handleProfileResponse(fragment: WebViewFragment?, listener: LoginCallback,
                                      jsonObject: JSONObject?, response: GraphResponse?) {
        Logger.d("[facebookLogin] jsonObject : $jsonObject")
        Logger.d("[facebookLogin] response : $response")

        // A reply without an id counts as a failed lookup. A missing name or email falls back to
        // an empty string through optString, so a user who refused the email permission gives
        // simpleLoginEmail "".
        jsonObject?.takeIf { it.has("id") }?.let {
            JSONObject().apply {
                put("simpleLoginTyCd", LoginProvider.FACEBOOK.value)
                put("simpleLoginId", it.optString("id"))
                put("simpleLoginName", it.optString("name"))
                put("simpleLoginEmail", it.optString("email"))
                put("simpleLoginTokenVal", currentAccessToken.token)
            }.also { data -> listener.onComplete(true, data) }
        } ?: fragment?.findBaseActivity()?.let { activity ->
            val msg = activity.resources.getString(R.string.msg_invalidate_profile)
            showFacebookDialog(fragment, msg, listener)
        }
    }

    override fun logout(fragment: WebViewFragment?) {
        LoginManager.getInstance().logOut()
    }

    /**
     * Only FacebookShareData with a non-null url leads to a share. Any other ShareData type
     * returns without calling the listener.
     */
    override fun share(fragment: WebViewFragment?, data: ShareData, listener: LoginCallback) {
        fragment?.findBaseActivity()?.let { activity ->
            activity.packageManager.getLaunchIntentForPackage("com.facebook.katana") ?: run {
                showFacebookDialog(fragment, "페이스북 앱이 설치되어 있지 않습니다.", listener)
                return
            }

            if (data is FacebookShareData) {
                // The title is stripped of HTML in place, so the caller's data object keeps the
                // plain text, which then becomes the quote.
                data.title = data.title?.stripHtml()

                data.url?.let { url ->
                    ShareLinkContent.Builder().apply {
                        setContentUrl(url.toUri())
                        setQuote(data.title)
                    }.build().also {
                        ShareDialog(activity).apply {
                            // Cancel and error both report false with no data, so the listener
                            // cannot tell them apart.
                            registerCallback(getLoginManager(), object : FacebookCallback<Sharer.Result> {
                                override fun onSuccess(result: Sharer.Result) = listener.onComplete(true, null)
                                override fun onCancel() = listener.onComplete(false, null)
                                override fun onError(error: FacebookException) = listener.onComplete(false, null)
                            })
                        }.show(it)
                    }
                } ?: run {
                    val msg = activity.resources.getString(R.string.msg_invalidate_share)
                    showFacebookDialog(fragment, msg, listener)
                }
            }
        }
    }

    override fun login(fragment: WebViewFragment?, listener: LoginCallback) {
        fragment?.findBaseActivity()?.let { activity ->
            fragment.getHeaderView()?.let {
                // Passes the Facebook provider and this manager to the header view; every
                // FacebookLoginCallback outcome resets it to nulls.
                it.simpleLoginType(LoginProvider.FACEBOOK.value, FacebookManager, null, null)
            }

            LoginManager.getInstance().apply {
                logInWithReadPermissions(activity, listOf("public_profile", "email"))
                // Removing the earlier callback before adding a new one leaves only this call's
                // listener registered on the shared CallbackManager.
                unregisterCallback(getLoginManager())
                registerCallback(getLoginManager(), FacebookLoginCallback(fragment, listener, activity))
            }
        }
    }

    fun getLoginManager(): CallbackManager = loginManagerLazy.value

    fun openFacebookPage(activity: Activity) {
        runCatching {
            Intent(Intent.ACTION_VIEW, "fb://facewebmodal/f?href=https://www.facebook.com/profile.php?id=000000000000000".toUri()).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.also {
                activity.startActivity(it)
            }
        }.onFailure {
            runCatching {
                activity.startActivity(Intent(Intent.ACTION_VIEW, "https://www.facebook.com/examplepage/".toUri()))
            }
        }
    }

    //페이스북 로그인 콜백
    class FacebookLoginCallback(private val fragment: WebViewFragment,
                                private val callback: LoginCallback,
                                private val activity: WebViewBaseActivity<*, *>
    ) : FacebookCallback<LoginResult> {
        /**
         * Clears the header state, then stores the token and requests the profile. A result
         * without a token shows the invalid-token dialog instead.
         */
        override fun onSuccess(result: LoginResult) {
            Logger.d("[facebookLogin] accessToken : ${result.accessToken}")
            logout(fragment)

            fragment.getHeaderView()?.let {
                it.simpleLoginType(null, null, null, null)
            }

            //페이스북 토큰 저장
            result.accessToken?.let { token ->
                currentAccessToken = token

                //페이스북 유저 정보 받아오기
                fetchUserProfile(fragment, callback)
            } ?: run {
                val msg = activity.getString(R.string.msg_invalidate_token)
                showFacebookDialog(fragment, msg, callback)
            }
        }

        override fun onCancel() {
            fragment.getHeaderView()?.let {
                it.simpleLoginType(null, null, null, null)
            }

            callback.onComplete(false, null)
        }

        override fun onError(error: FacebookException) {
            Logger.e("[facebookLogin] error : ${error.message}")
            fragment.getHeaderView()?.let {
                it.simpleLoginType(null, null, null, null)
            }

            // Unlike onCancel, an error reports false only after the user confirms the dialog.
            val msg = activity.getString(R.string.msg_fail_login)
            showFacebookDialog(fragment, msg, callback)
        }
    }

    /**
     * Runs asynchronously and requests only the id, name and email fields. handleProfileResponse
     * receives the result later and alone decides what the listener gets.
     */
    fun fetchUserProfile(fragment: WebViewFragment?, listener: LoginCallback) {
        GraphRequest.newMeRequest(currentAccessToken) { jsonObject, response ->
            handleProfileResponse(fragment, listener, jsonObject, response)
        }.apply {
            parameters = Bundle().apply { putString("fields", "id,name,email")}
        }.executeAsync()
    }
}
