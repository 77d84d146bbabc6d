/*
 * Prepares each outgoing OkHttp request and turns any failure into a response. intercept rebuilds
 * the request so that it bypasses the cache and adds a JSON content type and the app user agent.
 * It then adds device headers for hosts outside the excluded list, and the session cookie for API
 * calls. Any throwable raised during this preparation or during the call itself becomes a 999
 * response, so callers see a failed response instead of an exception.
 */
package com.torsalor.mop.di

import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.manager.SessionManager
import com.torsalor.mop.common.utility.AppUtility
import app.config.ImageUrlConfig
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

class NetworkInterceptor : Interceptor {
    private fun addRequestHeaders(request: Request, builder: Request.Builder) {
        val url = request.url

        if (!isInterceptableUrl(url)) return

        // The auto-login path makes getDeviceHeaders build its login variant, and isApiRequest
        // also keeps the session cookie off this path.
        val isLogin = url.toUrl().path.endsWith("/api/login/auto", ignoreCase = true)

        val headers = AppUtility.getDeviceHeaders(isLogin)

        for ((key, value) in headers) {
            builder.addHeader(key, value)
        }
    }

    private fun addSessionCookie(request: Request, builder: Request.Builder) {
        if (isApiRequest(request.url)) {
            builder.addHeader(
                "cookie", SessionManager.sessionCookie
            )
        }
    }

    // Turns a failed call into a synthetic 999 response instead of throwing.
    private fun buildErrorResponse(e: Throwable, chain: Interceptor.Chain): Response {
        e.printStackTrace()

        // SocketTimeoutException, UnknownHostException and ConnectionShutdownException are all
        // IOExceptions, so they must be checked before the IOException branch to keep their
        // specific messages.
        val message = when (e) {
            is SocketTimeoutException -> "Timeout - Please check your internet connection"
            is UnknownHostException -> "Unable to make a connection. Please check your internet"
            is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
            is IOException -> "Server is unreachable, please try again later."
            is IllegalStateException -> e.message ?: "Unknown error"
            else -> e.message ?: "Unknown error"
        }

        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(999)
            .message(message)
            .body("{$e}".toResponseBody(null))
            .build()
    }

    private fun isApiRequest(url: HttpUrl) =
        url.toString().startsWith(ImageUrlConfig.baseUrl, true) &&
                !url.toString().endsWith(ImageUrlConfig.baseUrl + "/api/login/auto", true)

    // Requests to these external hosts do not get the app's device headers.
    private fun isInterceptableUrl(url: HttpUrl): Boolean {
        val host = url.host

        return !host.contains("joins.com", ignoreCase = true) &&
                !url.toString().startsWith("https://api-us3.mpay.samsung.com", ignoreCase = true)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return runCatching {
            val builder = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .addHeader("Content-Type", "application/json")
                .addHeader("User-Agent", BaseApplication.getInstance().userAgent)

            addRequestHeaders(request, builder)
            addSessionCookie(request, builder)

            chain.proceed(builder.build())
        }.getOrElse { e ->
            buildErrorResponse(e, chain)
        }
    }
}
