/*
 * Implements ShareHandler with the Kakao SDK to log in, log out and share from a WebViewFragment.
 * Login picks KakaoTalk or account login, then flatMaps the token into a profile request. The
 * chain subscribes on the io scheduler and delivers on the main thread. A shared Ref carries the
 * access token from the token step to the user callback, which builds the JSON for the listener.
 * Share builds a text or feed template from KakaoShareData. Failures that show a message go
 * through showDialog, which logs out and reports onComplete(false, null) only when the user
 * confirms.
 */
package com.torsalor.mop.common.manager

import android.content.DialogInterface
import androidx.core.net.toUri
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError
import com.kakao.sdk.common.model.ClientErrorCause
import com.kakao.sdk.share.ShareClient
import com.kakao.sdk.share.model.SharingResult
import com.kakao.sdk.template.model.Button
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.kakao.sdk.template.model.TextTemplate
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.rx
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.stripHtml
import com.torsalor.mop.data.model.KakaoShareData
import com.torsalor.mop.data.model.ShareData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.orhanobut.logger.Logger
import app.types.LoginProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import app.bridge.LoginCallback
import org.json.JSONObject

object KakaoManager : ShareHandler {

    /**
     * Stores the login's access token in the shared ref, then requests the user's profile. Because
     * flatMap calls apply before subscribing to me(), the token is set before KakaoUserCallback
     * runs.
     */
    private class KakaoTokenToUser(private val tokenRef: Ref.ObjectRef<String>) :
        Function<OAuthToken, SingleSource<out User>> {
        override fun apply(token: OAuthToken): SingleSource<out User> {
            tokenRef.element = token.accessToken

            return UserApiClient.rx.me()
        }
    }

    /**
     * Turns the fetched profile into the JSON payload handed to the listener as a successful
     * login.
     */
    private class KakaoUserCallback(
        private val tokenRef: Ref.ObjectRef<String>,
        private val listener: LoginCallback
    ) : Consumer<User> {
        override fun accept(user: User) {
            handleUser(user = user)
        }

        private fun handleUser(user: User) {
            val kakaoAccount = user.kakaoAccount
            // Nickname and email fall back to empty strings when the account, profile or field is
            // absent, so all five keys are always written.
            val userName = kakaoAccount?.profile?.nickname ?: ""
            val email = kakaoAccount?.email ?: ""

            val json = JSONObject().apply {
                put("simpleLoginTyCd", LoginProvider.KAKAO.value)
                put("simpleLoginId", "${user.id}")
                put("simpleLoginName", userName)
                put("simpleLoginEmail", email)
                // This is the token stored by KakaoTokenToUser earlier in the same login chain.
                put("simpleLoginTokenVal", tokenRef.element)
            }

            listener.onComplete(
                true,
                json
            )
        }
    }

    /**
     * Receives any error from the chain, whether it comes from the login step or from the profile
     * request.
     */
    private class KakaoErrorCallback(
        private val fragment: WebViewFragment?,
        private val activity: WebViewBaseActivity<*, *>,
        private val listener: LoginCallback
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            handleError(t)
        }

        private fun handleError(t: Throwable) {
            t.localizedMessage?.let {
                Logger.e(it)
            }

            // A user-cancelled login ends silently, with no dialog and no listener call.
            if (t is ClientError && t.reason == ClientErrorCause.Cancelled) {
                return
            }

            val msg = activity.resources.getString(R.string.msg_fail_login)
            // showDialog logs out first, and the listener hears about the failure only when the
            // dialog is confirmed.
            KakaoManager.showDialog(fragment, msg, listener)
        }
    }

    override fun login(fragment: WebViewFragment?, listener: LoginCallback) {
        // A null fragment, or one with no base activity, makes login a no-op, and the listener is
        // never called.
        fragment?.let { fragment ->
            val activity = fragment.findBaseActivity() ?: return
            // Shared between KakaoTokenToUser and KakaoUserCallback. It starts empty and is filled
            // when the login emits a token.
            val tokenRef = Ref.ObjectRef<String>().also {
                it.element = ""
            }

            fragment.getHeaderView()?.simpleLoginType(LoginProvider.KAKAO.value, null, null, this)

            // KakaoTalk login is used when it is available on the device; otherwise the Kakao
            // account login is used.
            val loginSingle = if (UserApiClient.instance.isKakaoTalkLoginAvailable(activity)) {
                UserApiClient.rx.loginWithKakaoTalk(activity)
            } else {
                UserApiClient.rx.loginWithKakaoAccount(activity)
            }


            // The subscription is passed to the view model's addDisposable instead of being held
            // here. Both callbacks run on the main thread, where the listener and dialogs are
            // used.
            activity.viewModel.addDisposable(
                loginSingle
                    .flatMap(KakaoTokenToUser(tokenRef))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        KakaoUserCallback(tokenRef, listener),
                        KakaoErrorCallback(fragment, activity, listener)
                    )
            )
        }
    }

    private fun ignoreError(error: Throwable?) {
        // logout failures are ignored
    }

    /**
     * Ignores the fragment and any failure. showDialog also calls it before each failure dialog.
     */
    override fun logout(fragment: WebViewFragment?) {
        UserApiClient.instance.logout(::ignoreError)
    }

    override fun share(fragment: WebViewFragment?, data: ShareData, listener: LoginCallback) {
        fragment?.let { fragment ->
            val activity = fragment.findBaseActivity() ?: return
            // Only KakaoShareData is handled. Any other share data returns without calling the
            // listener.
            if (data !is KakaoShareData) {
                return
            }

            // The KakaoTalk login availability check decides whether sharing can go ahead. If it
            // fails, the not-installed message is shown and nothing is shared.
            if (!UserApiClient.instance.isKakaoTalkLoginAvailable(activity)) {
                val msg = activity.resources.getString(R.string.msg_not_install_kakao)
                showDialog(fragment, msg, listener)
                return
            }

            // A null objectType counts as text, and uppercase makes the match case-insensitive.
            // For example, "text" or "Text" selects the text template, while "feed" or any other
            // value selects the feed branch.
            when ((data.objectType ?: "text").uppercase()) {
                "TEXT" -> {
                    // Text sharing needs non-null text; without it the invalid-share dialog is
                    // shown instead.
                    if (data.text == null) {
                        val msg = activity.resources.getString(R.string.msg_invalidate_share)
                        showDialog(fragment, msg, listener)
                        return
                    }
                    val text = data.text ?: ""
                    // A default button label is used when no title is supplied.
                    val btnTitle = data.buttonTitle ?: "자세히보기"
                    val webUrl = data.webUrl ?: ""

                    // Text results go to the same handler as feeds. An error shows the failure
                    // dialog, and success reports true and starts the returned intent.
                    ShareClient.instance.shareDefault(
                        activity,
                        TextTemplate(
                            text = text.trim(),
                            link = Link(
                                webUrl,
                                webUrl
                            ),
                            buttonTitle = btnTitle
                        )
                    ) { res, error ->
                        onShareFeedResult(fragment, activity, listener, res, error)
                    }
                }

                else -> {
                    // The feed is rejected only when title, image URL and web URL are all null.
                    // Any one of them is enough, and the missing ones become empty strings.
                    if (data.title == null && data.imageUrl == null && data.webUrl == null) {
                        val msg = activity.resources.getString(R.string.msg_invalidate_share)
                        showDialog(fragment, msg, listener)
                        return
                    }

                    val title = data.title ?: ""
                    // HTML is stripped from the content before it becomes the description.
                    val description = data.content?.stripHtml() ?: ""
                    val imageUrl = data.imageUrl ?: ""
                    val webUrl = data.webUrl ?: ""
                    // The web URL is parsed so its path and query can become app execution
                    // parameters. With an empty URL, path and query both end up as empty strings.
                    val uri = webUrl.toUri()
                    val path = uri.path ?: ""
                    val query = uri.query ?: ""

                    val feedTemplate = data.run {
                        // Vote feeds link the content and the left button to the left vote URL,
                        // and the right button to the right vote URL. A missing button title shows
                        // "-".
                        if (vote) {
                            FeedTemplate(
                                content = Content(
                                    title = title,
                                    imageUrl = imageUrl,
                                    link = Link(
                                        webUrl = data.voteLeftWebUrl,
                                        mobileWebUrl = data.voteLeftWebUrl
                                    ),
                                    description = description,
                                ),
                                buttons = listOf(
                                    Button(
                                        title = data.voteLeftButtonTitle ?: "-",
                                        link = Link(
                                            webUrl = data.voteLeftWebUrl,
                                            mobileWebUrl = data.voteLeftWebUrl
                                        )
                                    ),
                                    Button(
                                        title = data.voteRightButtonTitle ?: "-",
                                        link = Link(
                                            webUrl = data.voteRightWebUrl,
                                            mobileWebUrl = data.voteRightWebUrl
                                        )
                                    )
                                )
                            )
                        } else {
                            val execParamsMap = mutableMapOf<String, String>()
                            val kakaoLinkQuery = "$query&path=$path"

                            kakaoLinkQuery.split("&").forEach {
                                val excParams = it.split("=")
                                // Pieces without '=' are skipped, such as the leading empty piece
                                // when there is no query. For a=b=c only a→b is kept, and a
                                // repeated key keeps its last value.
                                if (excParams.size > 1) {
                                    execParamsMap[excParams[0]] = excParams[1]
                                }
                            }

                            // The first button opens webUrl in a browser-style link. The second
                            // sends the same parameter map as both Android and iOS execution
                            // parameters.
                            FeedTemplate(
                                content = Content(
                                    title = title,
                                    imageUrl = imageUrl,
                                    link = Link(
                                        webUrl = webUrl,
                                        mobileWebUrl = webUrl
                                    ),
                                    description = description,
                                ),
                                buttons = listOf(
                                    Button(
                                        title = "웹으로 보기",
                                        link = Link(
                                            webUrl = webUrl,
                                            mobileWebUrl = webUrl
                                        )
                                    ),
                                    Button(
                                        title = "앱으로 보기",
                                        link = Link(
                                            androidExecutionParams = execParamsMap,
                                            iosExecutionParams = execParamsMap
                                        )
                                    )
                                )
                            )
                        }
                    }

                    // Feed results go to onShareFeedResult, where an error shows the failure
                    // dialog.
                    ShareClient.instance.shareDefault(activity, feedTemplate) { res, error ->
                        onShareFeedResult(fragment, activity, listener, res, error)
                    }
                }
            }
        }
    }

    /**
     * Every dialog first logs out of Kakao. The dialog is shown only if the fragment still has a
     * base activity, so without one the listener is never called.
     */
    private fun showDialog(fragment: WebViewFragment?, msg: String, listener: LoginCallback) {
        logout(fragment)

        fragment?.findBaseActivity()?.let { activity ->
            activity.showDialogDefault(
                title = "[KAKAO]",
                message = msg,
                onPositive = {
                    onDialogConfirm(listener, it)
                }
            )?.show()
        }
    }

    private fun onDialogConfirm(
        listener: LoginCallback,
        dialog: DialogInterface
    ) {
        // Confirming reports failure with no data to the listener, then dismisses the dialog.
        listener.onComplete(false, null)
        dialog.dismiss()
    }

    private fun onShareFeedResult(
        fragment: WebViewFragment?,
        activity: WebViewBaseActivity<*, *>,
        listener: LoginCallback,
        res: SharingResult?,
        error: Throwable?
    ) {
        // An error takes priority: the failure dialog is shown even if a result is also present.
        if (error != null) {
            Logger.e("""[kakaoShare] error : ${error.message}""")
            val msg = activity.resources.getString(R.string.msg_fail_share)
            showDialog(fragment, msg, listener)
        } else if (res != null) {
            // Success is reported before the intent starts. If both res and error are null,
            // nothing happens and the listener is not called.
            listener.onComplete(true, null)
            // Starting the SDK-supplied intent hands the prepared share over to KakaoTalk.
            activity.startActivity(res.intent)

            // 카카오 공유공유 Warning Msg, Argument Msg --> debug 용
            Logger.d("""Warning Msg: ${res.warningMsg}""")
            Logger.d("""Argument Msg: ${res.argumentMsg}""")
        }
    }
}
