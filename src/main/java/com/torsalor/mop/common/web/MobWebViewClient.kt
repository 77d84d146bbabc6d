/*
 * Routes link navigation inside the app's WebView: in-domain links are loaded in place, turned
 * into tab-switch events, or handed to the hosting activity's header controller, while outside
 * links and store, phone and intent URLs are launched as external activities. After a page
 * finishes it stops the listener's timer, flushes cookies and, while the activity's slidable flag
 * is false, builds header data from the current path for the same controller. The activity is
 * found through the fragment, and header calls happen only for WebViewActivity or MainActivity.
 */
package com.torsalor.mop.common.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.bridge.WebViewListener
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.utility.LinkUtils
import com.torsalor.mop.common.manager.WebViewCookieManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.data.model.SetHeaderData
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.orhanobut.logger.Logger
import app.config.ImageUrlConfig
import java.net.URISyntaxException
import kotlinx.coroutines.launch

class MobWebViewClient(
    private var fragment: WebViewFragment? = null,
    private var listener: WebViewListener? = null,
) : BaseWebViewClient() {

    /**
     * Detaches the fragment and listener; afterwards onPageFinished only logs and
     * shouldOverrideUrlLoading returns false, so the WebView handles every link itself.
     */
    fun clear() {
        this.fragment = null
        this.listener = null
    }

    /**
     * True for an exact host match or any subdomain, so "m.torsalor.co.kr" matches "torsalor.co.kr"
     * but "evilmegabox.co.kr" does not; an empty domain never matches.
     */
    private fun isHostOf(host: String, domain: String): Boolean =
        domain.isNotEmpty() && (host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true))

    override fun onPageCommitVisible(view: WebView, url: String) {
        super.onPageCommitVisible(view, url)
        Logger.d("onPageCommitVisible : $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.d("onPageFinished : $url")

        // Runs on every finished load, before any of the fragment checks below.
        listener?.stopTimer()

        fragment?.let { fragment ->
            val act = fragment.findBaseActivity()
            act?.let { activity ->
                val headerListener = when(activity) {
                    is WebViewActivity -> activity.webCallback
                    is MainActivity -> activity.uiController
                    else -> null
                }
                // Runs on every finish that resolves an activity, whether or not the header step
                // below runs.
                WebViewCookieManager.flushCookies()

                // Uses the WebView's current URL rather than the callback argument, and skips the
                // header step when it is null.
                val curr = view?.url
                curr?.let { url ->
                    if (!activity.slidable) {
                        activity.slidable = true
                        activity.lifecycleScope.launch {
                            val domain = ImageUrlConfig.getBaseUrl()
                            // Strips the base URL so LinkUtils sees a path: the base URL followed
                            // by /event/detail?id=1 becomes /event/detail?id=1. Every occurrence
                            // is removed, not only a leading one.
                            val res = LinkUtils.resolveOpenData(url.replace(domain, ""))
                            // Copies the resolved header fields into a fresh SetHeaderData; for
                            // other activity types headerListener is null and the result is
                            // discarded.
                            val mData = SetHeaderData().apply {
                                header = res.header
                                title = res.title
                                btnLeftData = res.btnLeftData
                                btnLeftSubData = res.btnLeftSubData
                                btnLeftSub2Data = res.btnLeftSub2Data
                                btnRightData = res.btnRightData
                                btnRightSubData = res.btnRightSubData
                                btnRightSub2Data = res.btnRightSub2Data
                            }
                            headerListener?.setHeader(mData, true)
                        }
                    }
                }
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        Logger.d("onPageStarted : $url")
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        super.shouldOverrideUrlLoading(view, request)
        Logger.d("default shouldOverrideUrlLoading url : ${request.url}")

        // Without a fragment or activity the method returns false, letting the WebView load the
        // URL itself.
        fragment?.let { fragment ->
            val activity = fragment.findBaseActivity() ?: return false
            // The three path markers are removed wherever they appear before parsing, so every
            // rule below sees the stripped URL.
            var url = request.url.toString()
                .replace("/re/WebApp", "")
                .replace("/re/AppOnly", "")
                .replace("/re/install", "")
            Logger.d("\uD83E\uDDED\uD83E\uDDED\uD83E\uDDED\uD83E\uDDED\uD83E\uDDED shouldOverrideUrlLoading : $url")
            val uri = url.toUri()
            val sheme = uri.scheme ?: ""
            val host = uri.host ?: ""
            val path = uri.path ?: ""
            val query = uri.query ?: ""

            // The refresh and external-event rules compare against the page currently shown, not
            // the target.
            val currUri = Uri.parse(view.url)

            // 이벤트 목록 재조회 체크
            if (path == "/event/detail" && path == currUri.path && query == currUri.query) {
                // A link to the event detail page with the same query as the one shown reloads in
                // place instead of starting a new load.
                Logger.d("event refresh")
                view.reload()
                return true
            }

            // 외부 이벤트 링크 호출
            if (!sheme.startsWith("intent") && (currUri.path.equals(
                    "/event/detail",
                    ignoreCase = true
                ) || currUri.path.equals("/movieFeed/detail", ignoreCase = true)) && !isHostOf(host, "torsalor.co.kr")
            ) {
                // A non-intent link outside the domain, tapped from an event or feed detail page,
                // goes to an external handler; launch failures are swallowed and the link is still
                // consumed.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent)
                }
                return true
            }

            // 외부 웹링크 예외처리
            if (query.contains("isWebLink", ignoreCase = false)) {
                // The check is case-sensitive and matches anywhere in the query, so any parameter
                // name or value containing the marker sends the link out.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(intent)
                }
                return true
            }

            // Host of the base URL, or the fixed domain when it has none; in-domain links match
            // either.
            val megaHost = ImageUrlConfig.getBaseUrl().toUri().host ?: "torsalor.co.kr"

            if (url.contains("about:blank", ignoreCase = true)) {
                // about:blank is left for the WebView to load.
                return false
            } else if (url.contains("javasript:void(0);", ignoreCase = true)) {
                return true
            } else if (sheme.startsWith("http", ignoreCase = true)) {
                if (url.contains("joins.com", true)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)
                    return true
                } else if (host.contains("nice.checkplus", true)) {
                    // 본인 인증 링크는 공통 헤더를 붙여 WebView에서 로드
                    view.loadUrl(url, AppUtility.getDeviceHeaders())
                    return true
                } else if (isHostOf(host, "torsalor.co.kr") || isHostOf(host, megaHost)) {
                    // Home paths do not navigate; they post a selectTab event on the EventBus and
                    // consume the link.
                    if (path.startsWith("/index.do", ignoreCase = true) || path.startsWith("/main", ignoreCase = true)) {
                        val data = FuncType("selectTab", SelTabData())
                        EventBus.post(data)
                        return true
                    } else if (path.startsWith("/error", ignoreCase = true) || path.startsWith("/sErr", ignoreCase = true)) {
                        view.loadUrl(url, AppUtility.getDeviceHeaders())
                        return true
                    } else if (url.contains("___target=___self", true)) {
                        view.loadUrl(url, AppUtility.getDeviceHeaders())
                        return true
                    } else {
                        // Other in-domain links go to the activity's controller via openUri; for
                        // other activity types nothing opens, yet the link is still consumed.
                        val headerListener = when (activity) {
                            is WebViewActivity -> activity.webCallback
                            is MainActivity -> activity.uiController
                            else -> null
                        }
                        headerListener?.openUri(uri)
                        return true
                    }
                } else {
                    // Links to other hosts open in an external app; if none handles them, the
                    // failure is swallowed.
                    runCatching {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                    return true
                }
            } else if (sheme.startsWith("megaboxapp", true)) {
                return true
            } else {
                var intent: Intent? = null
                if (sheme.startsWith("market", true)) {
                    runCatching {
                        intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                    }
                } else if (sheme.startsWith("tel", true)) {
                    runCatching {
                        intent = Intent(Intent.ACTION_VIEW, uri)
                        activity.startActivity(intent)
                    }
                } else if (sheme.startsWith("intent", true)) {
                    // The URL is parsed first; if no installed activity resolves the result and it
                    // names a package, that package's store details page is opened instead.
                    val intentCatching = runCatching { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) }
                    if (intentCatching.isSuccess) {
                        val parsedIntent = intentCatching.getOrThrow()
                        if (activity.packageManager.resolveActivity(parsedIntent, 0) == null) {
                            val packageName = parsedIntent.`package`
                            if (packageName != null) {
                                Logger.d("app not found : $packageName")
                                runCatching {
                                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                                    activity.startActivity(intent)
                                }
                                return true
                            }
                        }
                    }

                    // A parse failure returns false and leaves the URL to the WebView.
                    if (intentCatching.exceptionOrNull() != null) return false

                    runCatching {
                        // Only the parsed data string is kept: a plain ACTION_VIEW intent replaces
                        // the parsed one, dropping its package and component, and launch errors
                        // are swallowed.
                        intent = if(intentCatching.isSuccess) intentCatching.getOrNull() else null

                        intent = intent?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it.dataString)) }
                        intent?.let { pIntent ->
                            runCatching {
                                activity.startActivity(pIntent)
                            }
                        }
                    }
                    return true
                } else {
                    try {
                        // Remaining schemes are parsed as android-app URLs; a syntax error logs
                        // and returns false.
                        intent = Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
                    } catch (e: URISyntaxException) {
                        Logger.e("URISyntaxException : ${e.message}")
                        return false
                    }


                    if (intent == null) {
                        runCatching {
                            intent = Intent(Intent.ACTION_VIEW, uri)
                            activity.startActivity(intent)
                        }
                        return true
                    } else {
                        // Same store fallback as the intent scheme.
                        if (activity.packageManager.resolveActivity(intent!!, 0) == null) {
                            val packageName = intent?.`package`
                            if (packageName != null) {
                                Logger.d("app not found : $packageName")
                                runCatching {
                                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                                    activity.startActivity(intent)
                                }
                                return true
                            }
                        }
                        // Launches a fresh ACTION_VIEW on the parsed data string; a failure logs
                        // and returns false so the WebView tries the URL itself.
                        try {
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(intent!!.dataString))
                            activity.startActivity(intent)
                            return true
                        } catch (e: Exception) {
                            Logger.e("ActivityNotFoundException : ${e.message}")
                            return false
                        }
                    }
                }
                // Reached by the market and tel branches, which consume the link whether or not
                // the launch succeeded.
                return true
            }
        }

        return false
    }
}
