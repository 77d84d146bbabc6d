/*
 * Shares text and a route to the Band app by opening its scheme URL with both values URL-encoded.
 * If starting that app throws, it opens the Band web URL with the same values instead. Only
 * BandShareData is acted on, and other share data is ignored.
 */
package com.torsalor.mop.common.manager

import android.content.Intent
import android.net.Uri
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.data.model.BandShareData
import com.torsalor.mop.data.model.ShareData
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import java.net.URLEncoder
import app.bridge.LoginCallback

object BandShareManager : ShareHandler {
    private fun showMessage(
        view: WebViewFragment?,
        message: String,
        listener: LoginCallback
    ) {
    }

    override fun logout(view: WebViewFragment?) {
    }

    override fun share(view: WebViewFragment?, data: ShareData, listener: LoginCallback) {
        // The activity supplies the URL resources and starts the view Intent, so sharing stops
        // without one.
        val activity = view?.findBaseActivity() ?: return
        if(data is BandShareData){
            // Rejected only when both values are null; if just one is missing, it is sent as an
            // empty string.
            if(data.text == null && data.route == null){
                showMessage(view, activity.resources.getString(R.string.msg_invalidate_share), listener)
                return
            }
            val text = data.text ?: ""
            val route = data.route ?: ""
            try{
                // The %s slots take the encoded values; URLEncoder turns "a b&c" into "a+b%26c".
                val url = "${activity.resources.getString(R.string.band_scheme)}?text=%s&route=%s"
                val encodeText = URLEncoder.encode(text, "UTF-8")
                val encodeRoute = URLEncoder.encode(route, "UTF-8")
                val uri = Uri.parse(String.format(url, encodeText, encodeRoute))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                listener.onComplete(true, null)
            }catch (e: Exception){
                val url = "${activity.resources.getString(R.string.band_web_url)}?body=%s&route=%s"
                val encodeText = URLEncoder.encode(text, "UTF-8")
                val encodeRoute = URLEncoder.encode(route, "UTF-8")
                val uri = Uri.parse(String.format(url, encodeText, encodeRoute))
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                listener.onComplete(true, null)
            }
        }

    }

    override fun login(view: WebViewFragment?, listener: LoginCallback) {
    }
}
