/*
 * Shares text and a link to Twitter by opening a web intent URL in whichever app handles it, while
 * login and logout do nothing. Invalid input shows a dialog whose positive button completes the
 * listener with false.
 */
package com.torsalor.mop.common.manager

import android.content.DialogInterface
import android.content.Intent
import androidx.core.net.toUri
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.data.model.ShareData
import com.torsalor.mop.data.model.TwitterShareData
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import app.bridge.LoginCallback
import java.net.URLEncoder

object TwitterManager : ShareHandler {

    private fun showTwitterDialog(fragment: WebViewFragment?, message: String, listener: LoginCallback) {
        fragment?.findBaseActivity()?.let { activity ->
            val okText = activity.resources.getString(R.string.ok)
            activity.showDialogDefault("[Twitter]", message,
                okText, onPositive = { cancelTwitterDialog(listener, it) })?.show()
        }
    }

    private fun cancelTwitterDialog(listener: LoginCallback, dialog: DialogInterface) {
        listener.onComplete(false, null)
        dialog.dismiss()
    }

    override fun logout(fragment: WebViewFragment?) {}

    override fun share(fragment: WebViewFragment?, data: ShareData, listener: LoginCallback) {
        // Non-Twitter share data or a missing activity returns without calling the listener.
        fragment?.findBaseActivity()?.let { activity ->
            if (data is TwitterShareData) {
                // Either field alone is enough; the share is rejected only when both are null.
                if (data.text == null && data.url == null) {
                    val msg = activity.resources.getString(R.string.msg_invalidate_share)
                    showTwitterDialog(fragment, msg, listener)
                }
                else {
                    val txt = data.text ?: ""
                    val url = data.url ?: ""

                    // Both values are form-encoded, so text "a b" with no url appends
                    // ?text=a+b&url= to the twitter_share_url string.
                    String.format(
                        activity.resources.getString(R.string.twitter_share_url) + "?text=%s&url=%s",
                        URLEncoder.encode(txt, "UTF-8"),
                        URLEncoder.encode(url, "UTF-8")
                    ).toUri().also {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, it))
                    }

                    // Success is reported as soon as the view intent starts, not when the post is
                    // made.
                    listener.onComplete(true, null)
                }
            }
        }
    }

    override fun login(fragment: WebViewFragment?, listener: LoginCallback) {}
}
