/*
 * Supplies a shared WebView client base that passes page errors, HTTP errors and request
 * interception on to the default compat behaviour, logging an error when an SSL failure takes the
 * default path. Subclasses such as the navigation client extend it and call super, so these
 * defaults stay in place.
 */
package com.torsalor.mop.common.web

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import com.orhanobut.logger.Logger

open class BaseWebViewClient : WebViewClientCompat() {

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceErrorCompat) {
        super.onReceivedError(view, request, error)
        // 오류 정보만 조회하고 별도 처리는 하지 않음
        val url = request.url
        val errorCode = error.errorCode
        val description: CharSequence = error.description
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // 오류 정보만 조회하고 별도 처리는 하지 않음
        val url = request.url
        val statusCode = errorResponse.statusCode
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        if ("product".equals("mcity2", true)) {
            handler?.proceed()
        } else {
            super.onReceivedSslError(view, handler, e)
            Logger.e("onReceivedSslError")
        }
    }

    /**
     * Returning null, which the base WebViewClient does by default, lets the WebView fetch the
     * resource itself; returning a response would serve it in place of the network.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        var res: WebResourceResponse? = super.shouldInterceptRequest(view, request)
        return res
    }

}
