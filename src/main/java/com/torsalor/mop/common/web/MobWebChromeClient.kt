/*
 * Handles the browser-chrome events of a fragment's WebView: popup windows, JavaScript alert and
 * confirm dialogs, load progress, file choosing and a fallback video poster. When a page asks for
 * a new window, onCreateWindow builds a CustomWebView whose own client routes each navigation in
 * order. App schemes and intent URLs go to external activities, marked links go to an outside
 * browser, and foreign http hosts load inside the popup without the JavaScript bridge. Listed
 * own-domain certification and payment paths stay in the popup with the bridge, and other
 * own-domain pages go to the hosting activity. Popups are tracked in fragment.webViews and dropped
 * through removeOpenWebView, which the nested CreateWindowChromeClient also calls when a popup
 * closes.
 */
package com.torsalor.mop.common.web

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.clear
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.manager.WebViewCookieManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.torsalor.mop.presentation.ui.widget.CustomWebView

import com.orhanobut.logger.Logger

import app.config.ImageUrlConfig

import app.types.PermissionResult
import app.types.PermissionType

import app.bridge.WebViewListener

/**
 * All three references are nullable vars so release can drop them. Every UI callback starts from
 * fragment?.findBaseActivity(), so once the fragment is gone those callbacks show nothing and only
 * return their fixed result.
 */
class MobWebChromeClient(
    private var fragment: WebViewFragment? = null,
    private var progressListener: WebViewListener? = null,
    private var jsBridge: WebAppInterface?
) : ConsoleLogChromeClient() {

    /**
     * Hidden WebView used only to resolve ad landing URLs. It is created once on the first ad URL,
     * built on the application context, added to fragment.webViews at that moment and reused for
     * every later ad URL.
     */
    var childWebView: CustomWebView? = null

    /**
     * Blank placeholder kept between calls so that, on older API levels, at most one bitmap is
     * ever allocated for missing posters.
     */
    var cachedVideoPoster: Bitmap? = null

    /**
     * On API levels below 26, a null poster from super is replaced by a 10x10 ARGB_8888 bitmap
     * that is created once and cached. On 26 and above, whatever super returns is passed through,
     * null included.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        var videoPoster = super.getDefaultVideoPoster()
        if (Build.VERSION.SDK_INT < 26) {
            // The bitmap is allocated only when super gave nothing and the cache is still empty,
            // so a second call with a null super result reuses the first bitmap.
            if (null == videoPoster && cachedVideoPoster == null) {
                cachedVideoPoster = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            }
            if (videoPoster == null) {
                videoPoster = cachedVideoPoster
            }
        }
        return videoPoster
    }

    // 화면 참조 해제
    fun release() {
        // After these are nulled, the fragment-guarded callbacks skip their work and the listener
        // and bridge are no longer called. childWebView and cachedVideoPoster are left as they
        // are.
        fragment = null
        progressListener = null
        jsBridge = null
    }

    /**
     * Matches the domain itself or any subdomain, ignoring case. For example,
     * "m.cinema-app.example" matches "cinema-app.example", but "xcinema-app.example" does not,
     * because the suffix test needs the leading dot.
     */
    private fun isOwnHost(host: String, domain: String): Boolean =
        host.equals(domain, true) || host.endsWith(".$domain", true)

    /**
     * Builds and wires a popup WebView, registers it with the fragment and hands it back through
     * the WebViewTransport in message. It always returns true, even when no fragment or activity
     * is present and so no WebView is placed in the transport.
     */
    override fun onCreateWindow(
        parentWebView: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        message: Message?
    ): Boolean {
        // parentPath is captured once here and closed over by the popup's client. Later routing
        // decisions therefore use the opener's path at the moment the popup was created, not
        // wherever the parent navigated afterwards.
        val parentUri = Uri.parse(parentWebView?.url)
        val parentPath = parentUri.path ?: ""
        Logger.d("🧭🧭🧭🧭🧭 onCreateWindow parent url : $parentUri")

        fragment?.let { webViewFragment ->
            webViewFragment.findBaseActivity()?.let { safeActivity ->
                val newWebView = CustomWebView(safeActivity).apply {
                    // Shared WebView setup is applied before any client is attached. The
                    // match-parent layout makes the popup fill the parent WebView when it is later
                    // added as its child.
                    AppUtility.configureWebView(this)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    // Decides, for every navigation inside the popup, whether to open it
                    // externally, load it in the popup, the parent or the fragment's main WebView,
                    // or drop the popup.
                    webViewClient = object : BaseWebViewClient() {
                        // The ad URL arrives asynchronously from childWebView, so the activity is
                        // checked for liveness before anything is opened on it.
                        private fun requestAdBannerUrl(activity: WebViewBaseActivity<*, *>, adUrl: String) {
                            Logger.d("onCreateWindow requestAdBannerUrl : $adUrl")
                            if (activity.isActivityAlive()) {
                                activity.openUrl(adUrl)
                            }
                        }

                        // Always removes the "TorsaLor" interface first and re-adds it only when
                        // enabled and jsBridge is set. Repeated enabling therefore never stacks
                        // the interface, and disabling leaves the page without the bridge.
                        private fun setBridgeEnabled(view: WebView, enabled: Boolean) {
                            view.removeJavascriptInterface("TorsaLor")
                            if (enabled) {
                                jsBridge?.let { view.addJavascriptInterface(it, "TorsaLor") }
                            }
                        }

                        override fun onPageCommitVisible(view: WebView, url: String) {
                            super.onPageCommitVisible(view, url)
                        }

                        // When the started URL matches settlebankRegex, the popup is attached as a
                        // child of the opener WebView if it is not already there. runCatching
                        // swallows a failing addView, for instance when the view already sits
                        // under another parent.
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            url?.let {
                                val isMatch = ImageUrlConfig.settlebankRegex.find(it)
                                if (isMatch != null) {
                                    parentWebView?.let { parentView ->
                                        if (parentView.indexOfChild(view) == -1) {
                                            Logger.d("ChildWebView Add")
                                            runCatching { parentView.addView(view) }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)

                            // Cookies are flushed after every popup page, so a session set inside
                            // the popup is persisted for the other WebViews. The progress timer is
                            // stopped here as well.
                            WebViewCookieManager.flushCookies()
                            progressListener?.stopTimer()
                        }

                        // Returning true stops the WebView from loading the request itself, and
                        // false lets it continue. The branches below are tried top to bottom and
                        // the first match wins.
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            // The result from the superclass is not used. Only the branches below
                            // decide the return value.
                            super.shouldOverrideUrlLoading(view, request)

                            // Each replace removes every occurrence of its segment, so
                            // ".../re/WebApp/event" becomes ".../event". All parsing and loading
                            // below use this stripped URL, while the log line still shows the
                            // original request.
                            var targetUrl: String = request.url.toString()
                            targetUrl = targetUrl.replace("/re/WebApp", "")
                            targetUrl = targetUrl.replace("/re/AppOnly", "")
                            targetUrl = targetUrl.replace("/re/install", "")

                            Logger.d("🧭🧭🧭🧭🧭 onCreateWindow shouldOverrideUrlLoading url : ${request.url}")

                            // Routing needs both the fragment and its activity. Without them
                            // control reaches the final return true and the popup loads nothing.
                            fragment?.let { webViewFragment ->
                                webViewFragment.findBaseActivity()?.let { safeActivity ->
                                    view.url?.let {
                                        // This tests the popup's current page, not the target.
                                        // While the popup shows the chat widget's new-chat page,
                                        // any navigation asks the opener page to run its
                                        // messenger-hiding script.
                                        if (it.startsWith("https://chat-widget.example/user-chats/new?", true)) {
                                            parentWebView?.evaluateJavascript("cs.hideMessenger()", null)
                                        }
                                    }

                                    // Missing components become empty strings, so every string
                                    // test below works without null checks.
                                    val parsedUri = Uri.parse(targetUrl);
                                    val scheme = parsedUri.scheme ?: ""
                                    val host = parsedUri.host ?: ""
                                    val path = parsedUri.path ?: ""
                                    val query = parsedUri.query ?: ""

                                    // Applies only to non-intent schemes, and only when the opener
                                    // path is one of the two detail paths. In that case a target
                                    // whose host lacks the own domain is opened by an external app
                                    // and the popup is discarded. For example, opener
                                    // "/event/detail" with target host "shop.example" goes
                                    // external.
                                    if (!scheme.startsWith("intent")) {
                                        // 앱 Event상세 및 무비피드 실행시 새창으로 열림, 자사 도메인이 아닌 url 은 외부앱 실행
                                        if (parentPath.equals(
                                                "/event/detail",
                                                ignoreCase = true
                                            ) || parentPath.equals(
                                                "/movieFeed/detail",
                                                ignoreCase = true
                                            )
                                        ) {
                                            if (!host.contains("cinema-app.example", ignoreCase = true)) {
                                                val externalIntent =
                                                    Intent(Intent.ACTION_VIEW, parsedUri)
                                                runCatching { safeActivity.startActivity(externalIntent) }

                                                removeOpenWebView(view)
                                                return true
                                            }
                                        }
                                    }

                                    when {
                                        // Listed app-launch schemes and the payment host go to an
                                        // external ACTION_VIEW. runCatching swallows a missing
                                        // handler. The popup is kept, and control falls through to
                                        // the final return true.
                                        scheme.startsWith("nidlogin") ||
                                        scheme.startsWith("market") ||
                                        scheme.startsWith("tel") ||
                                        scheme.startsWith("kakaobank") ||
                                        host.equals("sepay.org", ignoreCase = true) -> {
                                            // 앱실행 custom scheme 일 경우 외부앱 실행
                                            runCatching {
                                                safeActivity.startActivity(Intent(Intent.ACTION_VIEW, parsedUri))
                                            }
                                        }

                                        // A query containing "isWebLink" anywhere, such as
                                        // "a=1&isWebLink=Y", or the listed store path opens
                                        // outside the app and discards the popup.
                                        query.contains("isWebLink") ||
                                        targetUrl.contains(
                                            "smartstore.naver.com/cinema-shop/",
                                            ignoreCase = true
                                        ) -> {
                                            // 웹에서 특정파라미터일때 외부브라우저로 실행
                                            val externalIntent = Intent(Intent.ACTION_VIEW, parsedUri)
                                            runCatching { safeActivity.startActivity(externalIntent) }

                                            removeOpenWebView(view)
                                            return true
                                        }

                                        // intent: URLs are parsed with URI_INTENT_SCHEME. A parse
                                        // failure yields null and ends at the return true below
                                        // without starting anything.
                                        scheme.startsWith("intent") -> {
                                            val intent = runCatching {
                                                Intent.parseUri(
                                                    targetUrl,
                                                    Intent.URI_INTENT_SCHEME
                                                )
                                            }.getOrNull()

                                            intent?.let {
                                                if (safeActivity.packageManager.resolveActivity(
                                                        it,
                                                        0
                                                    ) == null
                                                ) {
                                                    val packageName = it.`package`
                                                    if (packageName != null) {
                                                        Logger.d("app not found : $packageName")

                                                        var intent =
                                                            Intent(Intent.ACTION_VIEW).apply {
                                                                data =
                                                                    Uri.parse("market://details?id=$packageName")
                                                            }
                                                        runCatching { safeActivity.startActivity(intent) }
                                                        return true
                                                    }
                                                }

                                                // Otherwise a plain ACTION_VIEW is built from the
                                                // intent's data string rather than launching the
                                                // parsed intent itself. Any exception while building
                                                // or starting it is caught, and the popup stays.
                                                val externalIntent = runCatching {
                                                    Intent(Intent.ACTION_VIEW, Uri.parse(it.dataString))
                                                }.getOrNull()
                                                externalIntent?.let { viewIntent ->
                                                    runCatching { safeActivity.startActivity(viewIntent) }
                                                }
                                                return true
                                            }
                                            return true
                                        }

                                        // imgHost falls back to the own domain when BASE_URL has
                                        // no host. Both hosts count as own hosts in the
                                        // external-host test below.
                                        scheme.startsWith("http") -> {
                                            val imgHost = Uri.parse(ImageUrlConfig.BASE_URL).host ?: "cinema-app.example"
                                            when {
                                                // 광고 랜딩페이지
                                                host.contains("ad.imp.joins.com", false) -> {
                                                    // The first ad URL creates and registers
                                                    // childWebView. The target is then resolved in that
                                                    // hidden view and handed to requestAdBannerUrl,
                                                    // while this popup is discarded at once. The branch
                                                    // ends at the return true after this when.
                                                    if(null == childWebView) {
                                                        childWebView = CustomWebView(safeActivity.applicationContext)
                                                        fragment?.webViews?.let { webViews ->
                                                            childWebView?.let { webViews.add(it) }
                                                        }
                                                    }

                                                    childWebView?.loadUrlWithCallback(targetUrl) { adUrl ->
                                                        requestAdBannerUrl(safeActivity, adUrl)
                                                    }

                                                    removeOpenWebView(view)
                                                }
                                                // URLs matching kiccProxyRegex stay in the popup
                                                // with the bridge attached. Because the load is
                                                // issued here, true is returned.
                                                ImageUrlConfig.kiccProxyRegex.find(targetUrl) != null -> {
                                                    setBridgeEnabled(view, true)
                                                    view.loadUrl(targetUrl)
                                                    return true
                                                }
                                                // The listed auth URL drops the popup and is loaded
                                                // in the opener WebView instead.
                                                targetUrl.startsWith("https://b2b.kakaobank.com/web/standard-auth",true) -> {
                                                    removeOpenWebView(view)
                                                    parentWebView?.loadUrl(targetUrl)
                                                    return true
                                                }
                                                // A foreign host loses the bridge and the popup is
                                                // shown over the fragment's main WebView. All four
                                                // paths return false, so the WebView also proceeds
                                                // with the request itself. For the three listed
                                                // prefixes, that is the only load, and it is made
                                                // without the device headers.
                                                !isOwnHost(host, "cinema-app.example") && !isOwnHost(host, imgHost) -> {
                                                    // 외부 URL 처리
                                                    setBridgeEnabled(view, false)
                                                    fragment?.let { whiskyFragment ->
                                                        whiskyFragment.webView?.let { parentView ->
                                                            if (parentView.indexOfChild(view) == -1) {
                                                                fragment?.webView?.addView(view)
                                                            }
                                                        }
                                                    }

                                                    // 아래 url 은 직접 로드하지 않음
                                                    if (targetUrl.startsWith("https://nid.naver.com/mobile/naverPay.nhn?",true)) {

                                                    } else if (targetUrl.startsWith("https://sepay.org/spm/join",true)) {

                                                    } else if (targetUrl.contains("firstpay.co.kr/jsp/bill/m/hpcertresult.jsp",true)) {

                                                    } else {
                                                        view.loadUrl(targetUrl, AppUtility.getDeviceHeaders())
                                                    }
                                                    return false
                                                }
                                                // Own-domain paths starting with "/index.do" or
                                                // "/main" skip this and post the tab event below.
                                                // For example, "/main/home" selects a tab, while
                                                // "/event/list" is routed further here.
                                                path.startsWith("/index.do").not() && path.startsWith("/main").not() -> {
                                                    when {
                                                        // Non-error pages are split by marker, by flow type
                                                        // or by hosting activity. Paths starting with
                                                        // "/error" or "/sErr" go to the main WebView in the
                                                        // else branch below.
                                                        path.startsWith("/error").not() && path.startsWith("/sErr").not() -> {
                                                            when {
                                                                // The "___target=___self" marker loads the target in
                                                                // the fragment's main WebView with device headers
                                                                // instead of the popup.
                                                                targetUrl.contains("___target=___self") -> {
                                                                    fragment?.let { whiskyFragment ->
                                                                        whiskyFragment.webView?.let { parentView ->
                                                                            parentView.loadUrl(
                                                                                targetUrl,
                                                                                AppUtility.getDeviceHeaders()
                                                                            )
                                                                        }
                                                                    }
                                                                    return false
                                                                }

                                                                // Certification, payment, membership and
                                                                // "popup=window" flows stay inside the popup with
                                                                // the bridge. The popup is attached over the main
                                                                // WebView if it is not already its child.
                                                                path.startsWith(
                                                                    "/person/cert/mobile",
                                                                    true
                                                                ) ||
                                                                        targetUrl.contains(
                                                                            "/person/cert/ipin",
                                                                            true
                                                                        ) ||
                                                                        query.contains(
                                                                            "methodName=naverpay",
                                                                            ignoreCase = true
                                                                        ) ||
                                                                        query.contains(
                                                                            "methodName=settlebank",
                                                                            ignoreCase = true
                                                                        ) ||
                                                                        path.equals(
                                                                            "/mypage/milk-service",
                                                                            true
                                                                        ) ||
                                                                        path.equals(
                                                                            "/on/oh/ohh/MyMbship/applyMilk.do",
                                                                            true
                                                                        ) ||
                                                                        path.equals(
                                                                            "/on/oh/ohh/MyMbship/resultMilk.do",
                                                                            true
                                                                        ) ||
                                                                        path.equals(
                                                                            "/on/oh/ohh/MyMbship/closeMilk.do",
                                                                            true
                                                                        ) ||
                                                                        query.contains(
                                                                            "popup=window",
                                                                            ignoreCase = true
                                                                        ) ||
                                                                        path.startsWith(
                                                                            "/on/oh/ohz/PayEasyPay/",
                                                                            true
                                                                        ) ||
                                                                        path.startsWith(
                                                                            "/on/oh/ohz/PayBooking/",
                                                                            true
                                                                        ) ||
                                                                        path.startsWith(
                                                                            "/on/oh/ohz/PayStore/",
                                                                            true
                                                                        ) ||
                                                                        path.startsWith(
                                                                            "/on/oh/ohz/PayCombo/",
                                                                            true
                                                                        ) ||
                                                                        path.startsWith(
                                                                            "/on/oh/ohz/PayRechg/",
                                                                            true
                                                                        ) ||
                                                                        path.startsWith(
                                                                            "/megaEv/on/oe/oez/PayBooking/",
                                                                            true
                                                                        ) -> {
                                                                    // The bridge is enabled before loadUrl so that the
                                                                    // flow's page can reach the interface.
                                                                    setBridgeEnabled(view, true)
                                                                    view.apply {
                                                                        loadUrl(
                                                                            targetUrl,
                                                                            AppUtility.getDeviceHeaders()
                                                                        )
                                                                        fragment?.let { whiskyFragment ->
                                                                            whiskyFragment.webView?.let { parentView ->
                                                                                if (parentView.indexOfChild(
                                                                                        this
                                                                                    ) == -1
                                                                                ) {
                                                                                    fragment?.webView?.addView(
                                                                                        this
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    return false
                                                                }

                                                                else -> {
                                                                    // Any other own-domain page is handed to the hosting
                                                                    // activity's openUri, and the popup is discarded.
                                                                    // Activities other than these two types receive
                                                                    // nothing.
                                                                    when (safeActivity) {
                                                                        is WebViewActivity -> safeActivity.webCallback?.openUri(
                                                                            parsedUri
                                                                        )

                                                                        is MainActivity -> safeActivity.uiController?.openUri(
                                                                            parsedUri
                                                                        )
                                                                    }
                                                                    removeOpenWebView(view)
                                                                    return true
                                                                }
                                                            }
                                                        }

                                                        else -> {
                                                            // Error pages are loaded in the fragment's main
                                                            // WebView with device headers rather than in the
                                                            // popup.
                                                            fragment?.let { whiskyFragment ->
                                                                whiskyFragment.webView?.let { parentView ->
                                                                    parentView.loadUrl(
                                                                        targetUrl,
                                                                        AppUtility.getDeviceHeaders()
                                                                    )
                                                                }
                                                            }
                                                            return false
                                                        }
                                                    }
                                                }
                                                else -> {
                                                    // The "/index.do" and "/main" paths post a tab
                                                    // selection with default SelTabData. The popup is
                                                    // neither loaded nor discarded, and the method
                                                    // returns true.
                                                    EventBus.post(FuncType("selectTab", SelTabData()))
                                                }
                                            }
                                            return true
                                        }
                                        else -> {
                                            // Any scheme not matched above, for example "about" or
                                            // "data", loads in the popup without the bridge. The
                                            // popup is attached over the main WebView if needed.
                                            setBridgeEnabled(view, false)
                                            view.apply {
                                                loadUrl(
                                                    targetUrl,
                                                    AppUtility.getDeviceHeaders()
                                                )
                                                fragment?.let { whiskyFragment ->
                                                    whiskyFragment.webView?.let { parentView ->
                                                        if (parentView.indexOfChild(
                                                                this
                                                            ) == -1
                                                        ) {
                                                            fragment?.webView?.addView(
                                                                this
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                            return false
                                        }
                                    }
                                }
                            }
                            // Reached when the fragment or activity is missing, and by the
                            // app-scheme branch, which has no return of its own.
                            return true
                        }
                    }
                    // The nested client receives the opener URI, the activity and this outer
                    // client, so it can reach the fragment, the progress listener and
                    // removeOpenWebView.
                    webChromeClient = CreateWindowChromeClient(parentUri, safeActivity, this@MobWebChromeClient)
                    // The bridge is attached at creation whenever one exists. setBridgeEnabled
                    // later removes or re-adds it for each navigation.
                    jsBridge?.let { safeInterface ->
                        this.addJavascriptInterface(safeInterface, "TorsaLor")
                    }

                    // Every popup is registered for tracking. Only an opener at
                    // "/giftCard/autorechg" attaches it to the main WebView right away; other
                    // popups are attached later by the routing or by onPageStarted.
                    fragment?.webViews?.add(this)
                    if (parentPath.equals("/giftCard/autorechg", true)) {
                        fragment?.webView?.addView(this)
                    }

                }

                (message?.obj as WebView.WebViewTransport).webView = newWebView
                // The transport must hold the new WebView before the message is sent. Sending it
                // makes the platform start the popup's first navigation in that view, which runs
                // the routing above.
                message.sendToTarget()
            }
        }
        // True tells the WebView that the window request was handled.
        return true
    }

    /**
     * Shows the alert through the activity's default dialog and confirms the JsResult on the
     * positive button. True means the page's script waits for that result. With no fragment or
     * activity, no dialog appears and the result is neither confirmed nor cancelled.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        fragment?.let { safeFragment ->
            safeFragment.findBaseActivity()?.let { safeActivity ->
                Logger.t("onJsAlert").d("$message")
                safeActivity.showDialogDefault(
                    message = message,
                    onPositive = { dialog: DialogInterface ->
                        result?.confirm()
                    })?.show()
            }
        }

        return true
    }

    /**
     * Same as onJsAlert, but the negative button cancels the JsResult, so the page's confirm()
     * returns false.
     */
    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        fragment?.let { safeFragment ->
            safeFragment.findBaseActivity()?.let { safeActivity ->
                Logger.t("onJsConfirm").d("$message")
                safeActivity.showDialogDefault(message = message, onPositive = { dialog: DialogInterface ->
                    result?.confirm()
                }, onNegative = { dialog: DialogInterface ->
                    result?.cancel()
                })?.show()
            }
        }
        return true
    }

    /**
     * Example thresholds: progress 25 stops the timer and posts hideFullDialog; 50 or 100 only
     * posts it; 10 does nothing. A null view only stops the timer.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (view != null) {
            if (newProgress == 100) {
                EventBus.post(FuncType("hideFullDialog"))
            } else if (newProgress > 30) {
                EventBus.post(FuncType("hideFullDialog"))
            } else if (newProgress > 20) {
                progressListener?.stopTimer()
                EventBus.post(FuncType("hideFullDialog"))
            }
        } else {
            progressListener?.stopTimer()
        }
    }

    /**
     * Ignores fileChooserParams and asks for PHOTO_LIB permission. If granted, the picked image is
     * delivered as a single-element array, or null when nothing was picked. A "never" result
     * offers an app-settings dialog and delivers null, and any other result delivers null.
     * Returning true means this code owns filePathCallback; with no fragment or activity it is
     * never invoked.
     */
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        Logger.d("onShowFileChooser ==> ")

        fragment?.let { safeFragment ->
            safeFragment.findBaseActivity()?.let { safeActivity ->
                safeActivity.checkPermission(PermissionType.PHOTO_LIB) { result ->
                    when (result) {
                        PermissionResult.GRANTED -> {
                            safeActivity.pickImage { uri ->
                                if (null == uri) {
                                    filePathCallback?.onReceiveValue(null)
                                } else {
                                    filePathCallback?.onReceiveValue(arrayOf(uri))
                                }
                            }
                        }
                        PermissionResult.NEVER -> {
                            val permissionText =
                                safeActivity.getString(R.string.permission_denied_settings)
                            safeActivity.showDialogDefault(
                                message = permissionText,
                                onPositive = { dialog: DialogInterface ->
                                    safeActivity.openAppSettings()
                                },
                                onNegative = { dialog: DialogInterface -> }
                            )?.show()
                            filePathCallback?.onReceiveValue(null)
                        }
                        else -> {
                            filePathCallback?.onReceiveValue(null)
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Clears the popup through the clear extension and drops it from fragment.webViews. Used by
     * the routing branches and by the nested client's onCloseWindow.
     */
    private fun removeOpenWebView(view: WebView?) {
        view?.let { newWindow ->
            Logger.d("🧭🧭🧭🧭🧭 removeOpenWebView : ${view.url}")

            newWindow.clear()
            fragment?.webViews?.let { webViews -> webViews.remove(newWindow) }
        }
    }

    /**
     * Chrome client installed on each popup. It shares the outer client's fragment and listener,
     * and it replaces the activity's single tracked dialog with each new popup alert or confirm.
     */
    class CreateWindowChromeClient(
        private val uri: Uri,
        private val activity: WebViewBaseActivity<*, *>,
        private val client: MobWebChromeClient
    ) : ConsoleLogChromeClient() {

        /**
         * When a popup closes while showing the login page, the fragment's main WebView runs
         * initObjPop, and its result is ignored. super runs before the popup is removed from
         * tracking.
         */
        override fun onCloseWindow(view: WebView?) {
            view?.let {
                if (it.url?.startsWith("https://nid.naver.com/nidlogin.login?", true) == true)
                {
                    client.fragment?.webView?.evaluateJavascript("initObjPop()") { result ->

                    }
                }
            }
            super.onCloseWindow(view)
            client.removeOpenWebView(view)
        }

        /**
         * For popups showing the support chat page, a window request whose hit-test extra holds a
         * non-empty link is opened through activity.openUrl, and false is returned so that no
         * window is created. Every other request goes to the superclass.
         */
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            message: Message?
        ): Boolean {
            Logger.d("🧭🧭🧭🧭🧭 newWebView onCreateWindow : $uri \n${view?.url}")
            view?.let { wv ->
                val hitTestResult = wv.hitTestResult
                val src = hitTestResult.extra

                // A null url becomes the string "null" through toString, so it never matches the
                // prefix and the request falls through to super.
                if (wv.url.toString().startsWith("https://support-chat.example/",true) && null != src && src.isNotEmpty()) {
                    activity.openUrl(src)
                    return false
                }
            }

            return super.onCreateWindow(view, isDialog, isUserGesture, message)
        }

        /**
         * Any dialog the activity is still showing is dismissed first, and the new one is stored
         * in activity.dialog. This keeps a single tracked dialog on screen for popup alerts.
         */
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            client.fragment?.let { fragment ->
                fragment.findBaseActivity()?.let { activity ->
                    Logger.t("onCreateWindow : onJsAlert").d(message.toString())
                    if (activity.dialog?.isShowing == true) {
                        activity.dialog?.let {
                            it.dismiss()
                        }
                    }
                    val alertDialog = activity.showDialogDefault(
                        message = message,
                        onPositive = { dialog: DialogInterface ->
                            result?.confirm()
                        })
                    alertDialog?.show()
                    activity.dialog = alertDialog
                }
            }

            return true
        }

        /**
         * Follows the same replace-and-store dialog order as onJsAlert, with the negative button
         * cancelling the JsResult.
         */
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            client.fragment?.let { fragment ->
                fragment.findBaseActivity()?.let { activity ->
                    Logger.t("onCreateWindow : onJsConfirm").d(message.toString())
                    if (activity.dialog?.isShowing == true) {
                        activity.dialog?.let { dialog -> dialog.dismiss() }
                    }
                    val alertDialog = activity.showDialogDefault(message = message, onPositive = { dialog: DialogInterface ->
                        result?.confirm()
                    }, onNegative = { dialog: DialogInterface ->
                        result?.cancel()
                    })
                    alertDialog?.show()
                    activity.dialog = alertDialog
                }
            }

            return true
        }

        /**
         * Unlike the outer client, every progress update from a popup stops the timer, whatever
         * its value.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            client.progressListener?.stopTimer()
        }
    }
}
