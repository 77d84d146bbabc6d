/*
 * Hands WebView downloads to the system DownloadManager. Each started download becomes a request
 * that carries the page's cookies and user agent, is named from the URL, Content-Disposition and
 * MIME type, and is saved to the public Downloads folder with a completion notification.
 */
package io.channel.plugin.android.feature.web_view

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil

internal class WebViewDownloadListener(
    private val context: Context,
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            val fileName = URLUtil.guessFileName(url, contentDisposition, mimetype)
            // Forwarding the WebView's cookies lets downloads that need the session still succeed.
            addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url))
            addRequestHeader("User-Agent", userAgent)
            setTitle(fileName)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
        // If the service is absent or not a DownloadManager, the safe cast yields null and the
        // download is skipped.
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        downloadManager?.enqueue(request)
    }
}
