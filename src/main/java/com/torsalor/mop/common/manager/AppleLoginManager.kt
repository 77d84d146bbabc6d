/*
 * Runs Apple sign-in through Firebase's OAuth provider flow for a web view screen and reports the
 * result to a LoginCallback. The FirebaseAuth instance is made lazily, and making it also builds
 * the provider settings that login passes to the sign-in activity. On success the profile id,
 * email and token go to the callback as JSON. On failure an error dialog is shown. In both cases
 * the Firebase session is signed out afterwards.
 */
package com.torsalor.mop.common.manager

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.orhanobut.logger.Logger
import app.types.LoginProvider
import app.bridge.LoginCallback
import org.json.JSONObject

object AppleLoginManager: ShareHandler {

    /**
     * Assigned only inside createAuth, so it is set once `auth` has been read for the first time.
     */
    private lateinit var mProvider: OAuthProvider.Builder
    private val authLazy = lazy { createAuth() }
    private val auth: FirebaseAuth by authLazy

    private fun showError(
        view: WebViewFragment?,
        error: String,
        listener: LoginCallback
    ) {

        logout(view)
        view?.findBaseActivity()?.let {
            it.showDialogDefault(
                title = "[Apple]",
                message = error,
                onPositive = {
                    listener.onComplete(false, null)
                    it.dismiss()
                }
            )?.show()
        }
    }

    private fun handleAuthResult(
        listener: LoginCallback,
        result: AuthResult
    ){
        // Missing or non-string profile values become empty strings, so the JSON always has both
        // keys.
        val userId = result.additionalUserInfo?.profile?.get("sub") as? String ?: ""
        val userEmail = result.additionalUserInfo?.profile?.get("email") as? String ?: ""
        var firebaseToken: String? = result.user?.zzd()
        if(firebaseToken != null){
            var json = JSONObject().also {
                it.put("simpleLoginTyCd", LoginProvider.APPLE.value)
                it.put("simpleLoginId", userId)
                it.put("simpleLoginName", "")
                it.put("simpleLoginEmail", userEmail)
                it.put("simpleLoginTokenVal", firebaseToken)
            }
            listener.onComplete(true, json)
        }
        // Runs whether or not a token was found, so no Firebase session is kept between logins.
        auth.signOut()
    }

    private fun handleAuthError(
        view: WebViewFragment?,
        listener: LoginCallback,
        it: Exception,
    ) {
        Logger.e("[AppleLogin] error : $it")
        auth.signOut()
        showError(view,  it.message ?: "", listener)
    }

    override fun logout(view: WebViewFragment?) {
    }

    private fun createAuth(): FirebaseAuth {
        // Requests the email and name scopes from the "apple.com" provider.
        mProvider = OAuthProvider.newBuilder("apple.com").apply {
            setScopes(listOf("email", "name"))
            // "ko" 지역 코드를 사용합니다.
            addCustomParameter("locale", "ko")
        }
        return FirebaseAuth.getInstance()
    }

    override fun login(
        view: WebViewFragment?,
        listener: LoginCallback
    ) {
        val it = view?.findBaseActivity() ?: return
        // The receiver `auth` is evaluated before the argument, so createAuth has already set
        // mProvider when build() reads it.
        auth.startActivityForSignInWithProvider(it, mProvider.build())
            .addOnSuccessListener { handleAuthResult(listener, it) }
            .addOnFailureListener { handleAuthError(view, listener, it)}
    }
}
