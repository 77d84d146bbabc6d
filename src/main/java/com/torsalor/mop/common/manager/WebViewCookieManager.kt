/*
 * Wraps the platform WebView CookieManager singleton so coroutines can remove cookies, write
 * name=value cookies for the URL from ImageUrlConfig.getCookieUrl(), and flush them to storage.
 * Each suspend method passes a small ValueCallback to the asynchronous CookieManager call and
 * suspends until that callback resumes the continuation. Removal returns the platform's boolean,
 * while the setters resume with Unit whatever the saved flag says. enableCookiesFor is separate
 * and turns cookies on for one WebView.
 */
package com.torsalor.mop.common.manager

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import com.orhanobut.logger.Logger
import app.config.ImageUrlConfig
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object WebViewCookieManager {

    /**
     * Lazy, so getInstance runs on first use rather than when the object is loaded.
     */
    private val cookieManager: CookieManager by lazy {
        createCookieManager()
    }

    private fun createCookieManager(): CookieManager {
        val cookieManager = CookieManager.getInstance()
        return cookieManager
    }

    /**
     * With all=true every cookie is removed, and by default only session cookies are removed. The
     * result is the boolean the platform passes to the callback, or false if the call itself
     * throws.
     */
    suspend fun removeCookies(all: Boolean = false): Boolean =
        suspendCancellableCoroutine { cont ->
            val callback: ValueCallback<Boolean> = RemoveCookiesCallback(cont)

            kotlin.runCatching {
                if (all) {
                    cookieManager.removeAllCookies(callback)
                } else {
                    cookieManager.removeSessionCookies(callback)
                }
            }.onFailure {
                // Resuming here ends the suspension when the removal call throws, without waiting
                // for the callback.
                cont.resume(false)
            }
        }

    private class RemoveCookiesCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean) {
            onRemoveResult(value)
        }

        private fun onRemoveResult(isRemove: Boolean) {
            Logger.d("isRemove : $isRemove")
            // Flushing before resume means the removal has been written to storage by the time the
            // caller continues.
            cookieManager.flush()
            continuation.resume(isRemove)
        }
    }

    /**
     * The cookie string carries no attributes, so key "lang" and value "en" give "lang=en;". The
     * flush runs only after the callback has resumed the coroutine.
     */
    suspend fun setCookie(key: String, value: String) {
        suspendCancellableCoroutine<Unit> { cont ->
            cookieManager.setCookie(
                ImageUrlConfig.getCookieUrl(),
                "$key=$value;",
                SetCookieCallback(cont)
            )
        }
        cookieManager.flush()
    }

    private class SetCookieCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean) {
            onSetResult(value)
        }

        private fun onSetResult(isCookieSaved: Boolean) {
            // The saved flag is dropped, so callers cannot tell whether the cookie was stored.
            continuation.resume(Unit)
        }
    }

    /**
     * Works the same way as setCookie but uses the fixed name JSESSIONID.
     */
    suspend fun setJsessionIdValue(value: String) {
        Logger.d("🔑🔑🔑 WebViewCookieManager setJsessionIdValue")
        suspendCancellableCoroutine<Unit> { cont ->
            cookieManager.setCookie(
                ImageUrlConfig.getCookieUrl(),
                "JSESSIONID=$value;",
                SetJsessionIdCallback(cont)
            )
        }
        cookieManager.flush()
    }

    /**
     * Works the same way as setCookie but uses the fixed name SESSION.
     */
    suspend fun setSessionValue(value: String) {
        Logger.d("🔑🔑🔑 WebViewCookieManager setSessionValue")
        suspendCancellableCoroutine<Unit> { cont ->
            cookieManager.setCookie(
                ImageUrlConfig.getCookieUrl(),
                "SESSION=$value;",
                SetSessionCookieCallback(cont)
            )
        }
        cookieManager.flush()
    }

    private class SetJsessionIdCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean) {
            onSetResult(value)
        }

        private fun onSetResult(isJsessionIdSaved: Boolean) {
            continuation.resume(Unit)
        }
    }

    private class SetSessionCookieCallback(
        private val continuation: CancellableContinuation<Unit>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean) {
            onSetResult(value)
        }

        private fun onSetResult(isSessionSaved: Boolean) {
            continuation.resume(Unit)
        }
    }

    fun flushCookies() {
        cookieManager.flush()
    }

    /**
     * Third-party acceptance is set on each WebView, so every WebView needs this call, while
     * setAcceptCookie applies to the whole app.
     */
    fun enableCookiesFor(webView: WebView) {
        // 1. 일반 쿠키 허용
        cookieManager.setAcceptCookie(true)
        // 2. WebView에서 제3자 쿠키 허용
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }
}
