/*
 * Hosts one CustomWebView inside a swipe-refresh container and loads a URL built from the fragment
 * arguments, sending device headers. onCreate creates the WebView, reads the arguments and splits
 * the decoded post data into params. onViewCreated then calls initWebView, unless lazy loading was
 * requested; in that case initWebViewIfLazy must be called later. initWebView attaches the
 * WebView, binds the toolbar, loads the URL and starts collecting bus events, while
 * loadUrlIntoWebView wires the bridge, the clients and timerCallback only on the first load. A
 * disconnect, or a pending timeout that fires, replaces the page with an error overlay, and
 * onDestroy releases the WebView, clients and bridge.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import kotlinx.coroutines.flow.filterIsInstance
import com.torsalor.mop.common.extension.clear
import com.torsalor.mop.common.extension.clearChildWebViews
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.WebViewCookieManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.web.MobWebChromeClient
import com.torsalor.mop.common.web.MobWebViewClient
import com.torsalor.mop.common.web.WebAppInterface
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.databinding.ErrorDisconnectBinding
import com.torsalor.mop.databinding.ErrorTimeoutBinding
import com.torsalor.mop.databinding.WebviewContainerBinding
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.widget.CustomWebView
import com.torsalor.mop.presentation.viewmodel.WebViewViewModel
import app.config.ImageUrlConfig
import app.types.ErrorType
import app.types.LoadState2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bridge.HeaderView
import app.bridge.ToolbarHost
import app.bridge.WebViewListener
import com.orhanobut.logger.Logger

@AndroidEntryPoint
class WebViewFragment : BaseHiltBindingFragment<WebviewContainerBinding>() {

    companion object {
        /**
         * Packs the arguments under the same keys onCreate reads back; startIndex later offsets
         * the swipe-refresh indicator, and lazyLoading defers initWebView until initWebViewIfLazy
         * is called.
         */
        fun newInstance(
            url: String,
            postData: String,
            refresh: Boolean,
            startIndex: Int,
            lazyLoading: Boolean = false
        ): WebViewFragment {

            val fragment = WebViewFragment()
            val args = Bundle()
            args.putString("webUrl", url)
            args.putString("postData", postData)
            args.putBoolean("refresh", refresh)
            args.putInt("startIndex", startIndex)
            args.putBoolean("lazyLoading", lazyLoading)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays false when onCreate found no base activity or no arguments, because mWebUrl is only
     * assigned there.
     */
    fun hasWebUrl(): Boolean = ::mWebUrl.isInitialized

    /**
     * Works as a one-shot: initWebView moves loadState off READY, so any later call does nothing.
     */
    fun initWebViewIfLazy() {
        if (lazyLoading && loadState == LoadState2.READY) {
            initWebView()
        }
    }
    /**
     * Reloads the page's current URL with device headers, but only once initWebView has run and
     * the WebView reports a URL. Swipe refresh and the "webViewAllReload" bus event both come
     * through here.
     */
    fun reloadView() {
        Logger.d("reloadView")
        webView?.let { currentWebView ->
            val cUrl = currentWebView.url
            if (cUrl != null && loadState != LoadState2.READY) {
                currentWebView.loadUrl(cUrl, AppUtility.getDeviceHeaders())
            }
        }
    }

    fun reloadWebView(url: String? = null) {
        Logger.d("reloadWebView : $url")
        // Skips a lazy fragment that is not yet initialized, and any fragment showing an error
        // overlay, which only its retry buttons clear.
        if (lazyLoading && loadState == LoadState2.READY) return
        if (binding.errorView.visibility == View.VISIBLE) return

        if (!AppUtility.isNetworkAvailable()) {
            findBaseActivity()?.let {
                showErrorView(it, ErrorType.DISCONNECT)
            }
        } else {
            webView?.let {
                // Updates the header from the current scroll position first; a null or empty url
                // does only this.
                onScrolled(it.scrollY)
                if (!url.isNullOrEmpty()) it.loadUrl(url, AppUtility.getDeviceHeaders())
            }
        }
    }

    private fun close() {
        findBaseActivity()?.finish()
    }

    /**
     * Clears the overlay, shows the activity's full-screen dialog and rebuilds the request from
     * the arguments. loadUrlIntoWebView hides the overlay, or shows the disconnect view again if
     * the network is still down, in which case showErrorView posts hideFullDialog.
     */
    private fun retryConnection() {
        findBaseActivity()?.let {
            it.lifecycleScope.launch {
                binding.errorView.removeAllViews()
                it.showFullDialog()
                loadUrlIntoWebView(it)
            }
        }
    }

    /**
     * Tells the header whether the page is near the top, with anything under 50 pixels counting as
     * top: scrollY 30 passes true, 120 passes false.
     */
    fun onScrolled(y: Int) {
        findBaseActivity()?.let {

            getHeaderView()?.apply {
                updateScroll(this@WebViewFragment, y < 50)
            }
        }
    }

    /**
     * loadState becomes LOADED first, so initWebViewIfLazy and reloadView treat the fragment as
     * initialized. The WebView is detached from any previous parent before being added, since a
     * view can have only one parent.
     */
    private fun initWebView() {
        findBaseActivity()?.let { activity ->
            webView?.let { wv ->
                loadState = LoadState2.LOADED
                val parent = binding.webViewSwipe
                wv.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                (wv.parent as? ViewGroup)?.removeView(wv)
                parent.addView(wv)
                val toolbar = (activity as? ToolbarHost)?.navigator
                toolbar?.bindFragment(this@WebViewFragment)
                loadUrlIntoWebView(activity)
                // Tied to the view lifecycle, so the bus collection is cancelled when the view is
                // destroyed and started again for a new view.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                        wv.collectWebViewState2(this@WebViewFragment)
                    }
                }
                FirebaseUtil.logScreenView(activity, name = mWebUrl, data = decodedQuery)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.webview_container

    private val viewModel: WebViewViewModel by activityViewModels()

    /**
     * Created on the first loadUrlIntoWebView and released in onDestroy, together with both
     * clients.
     */
    private var jsBridge: WebAppInterface? = null
    private var webChromeClient: MobWebChromeClient? = null
    private var webViewClient: MobWebViewClient? = null

    /**
     * Stays READY until initWebView runs, and gates initWebViewIfLazy, reloadView and
     * reloadWebView.
     */
    private var loadState = LoadState2.READY

    lateinit var mWebUrl: String
    lateinit var mPostData: String
    private var shouldRefresh = false
    private var startIndex = 0
    private var lazyLoading = false
    var webView: CustomWebView? = null
    /**
     * UTF-8 decoded form of mPostData, split into params and sent as screen-view data.
     */
    private var decodedQuery: String = ""

    /**
     * Insertion order is kept; a repeated key keeps the value of its last occurrence.
     */
    var params: MutableMap<String, String> = LinkedHashMap()

    /**
     * Every WebView held here is cleared and the list emptied in onDestroy.
     */
    val webViews = ArrayList<CustomWebView>()

    /**
     * Y of the last ACTION_DOWN at the top of the page, used as the pull distance origin.
     */
    private var touchStartY = 0f

    /**
     * Inflated on first use and reused for every disconnect error, so showErrorView reassigns its
     * visibility and listeners each time.
     */
    private val disconnectBinding: ErrorDisconnectBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.error_disconnect,
            null,
            false
        )
    }

    private val timeoutBinding: ErrorTimeoutBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.error_timeout,
            null,
            false
        )
    }

    /**
     * The WebView and all argument fields are set only when a base activity is found. A missing
     * string argument becomes the text "null", because toString is called on a nullable value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findBaseActivity()?.let {
            webView = CustomWebView(it)

            arguments?.let {
                mWebUrl = it.getString("webUrl").toString()
                mPostData = it.getString("postData").toString()
                shouldRefresh = it.getBoolean("refresh")
                startIndex = it.getInt("startIndex")
                lazyLoading = it.getBoolean("lazyLoading", false)
                decodedQuery = URLDecoder.decode(mPostData, Charset.forName("UTF-8").displayName())

                Logger.d("Fragment url path : $mWebUrl")
                Logger.d("Fragment url query : $mPostData")
                Logger.d("Fragment url decoded query : $decodedQuery")

                // 쿼리 문자열을 key=value 쌍으로 나누어 params 에 담는다.
                if (decodedQuery.isNotEmpty()) {
                    // Only pieces with exactly one "=" are kept: "a=1&b&c=x=y" yields just a to 1,
                    // since "b" splits into one part and "c=x=y" into three.
                    for (param in decodedQuery.split("&")) {
                        val pair = param.split("=")
                        if (pair.size == 2) {
                            params.put(pair[0], pair[1])
                        }
                    }
                }
            }
        }
    }

    /**
     * task holds the pending 60-second delay. startTimer always cancels the previous delay first,
     * so at most one timeout is pending, and a null url leaves none. When the delay ends, the
     * timeout error view is shown on the main thread.
     */
    private val timerCallback = object : WebViewListener {
        var task: Disposable? = null
        override fun stopTimer() {
            Logger.d("stopTimer")
            task?.dispose()
            task = null
        }
        override fun startTimer(url: String?) {
            stopTimer()

            Logger.d("startTimer : $url")
            url ?: return
            task = Observable.just(url)
                .delay(60000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this@WebViewFragment.findBaseActivity()?.let { activity ->
                        showErrorView(activity, ErrorType.TIMEOUT)
                    }
                }
        }
    }

    /**
     * When the network is down, only the disconnect view is shown and nothing loads.
     */
    private fun loadUrlIntoWebView(activity: Activity) {
        if (!AppUtility.isNetworkAvailable()) {
            showErrorView(activity, ErrorType.DISCONNECT)
            return
        }

        binding.errorView.removeAllViews()
        binding.errorView.visibility = View.GONE

        val wv = webView ?: return

        val uri = mWebUrl.toUri()
        val query = if (mPostData.isEmpty()) {
            mWebUrl
        } else {
            if (uri.query != null) {
                "$mWebUrl&$mPostData"
            } else {
                "$mWebUrl?$mPostData"
            }
        }
        Logger.d("web url : $query")

        // For these store endpoints the post data is appended with no separator, matched
        // case-insensitively at the end. For example ".../store" plus "?prdtClCd=CPC10" is used as
        // is.
        val webUri = if (
            "$mWebUrl$mPostData".endsWith("/store/megaticket", true)
            || "$mWebUrl$mPostData".endsWith("/store/megachance", true)
            || "$mWebUrl$mPostData".endsWith("/store/e-giftcard", true)
            || "$mWebUrl$mPostData".endsWith("/store?prdtClCd=CPC10", true)
            || "$mWebUrl$mPostData".endsWith("/store/pointmall", true)
            || "$mWebUrl$mPostData".endsWith("/store/brchprdt", true)
            || "$mWebUrl$mPostData".endsWith("/store/popcorn", true)
        ) {
            "$mWebUrl$mPostData"
        } else {
            query
        }

        val scheme = webUri.toUri().scheme ?: ""
        val path = webUri.toUri().path ?: ""

        // A URL with no host, or with a host contained in webBaseUrl, has its path placed on
        // webBaseUrl; any other host keeps its own scheme and host. Query and fragment are dropped
        // here, and the query is rebuilt below.
        val rootUrl = if (webUri.toUri().host == null) {
            ImageUrlConfig.webBaseUrl + path
        } else if (ImageUrlConfig.webBaseUrl.contains(webUri.toUri().host!!)) {
            ImageUrlConfig.webBaseUrl + path
        } else {
            "$scheme://${webUri.toUri().host}${path}"
        }
        var url = rootUrl
        var originalQuery = ""
        // Each distinct parameter name contributes its first value, decoded by Uri and re-encoded
        // with URLEncoder, so spaces become "+". movieNm colons become hyphens first: movieNm=A:B
        // is sent as movieNm=A-B.
        if (webUri.toUri().query != null) {
            for (paramName in webUri.toUri().queryParameterNames!!) {
                var value = webUri.toUri().getQueryParameter(paramName)
                val param = if (value == null) {
                    "$paramName=&"
                } else {
                    if (paramName.equals("movieNm", true)) {
                        value = value.replace(":", "-")
                    }
                    "$paramName=" + URLEncoder.encode(value, "UTF-8") + "&"
                }
                originalQuery += param
            }
            // Drops the "&" left after the last pair.
            originalQuery = originalQuery.substringBeforeLast("&")
            url = "$rootUrl?$originalQuery"
        }
        Logger.d("loadUrl url : $url")

        AppUtility.configureWebView(wv)
        WebViewCookieManager.enableCookiesFor(wv)

        // A null webViewListener marks a WebView that was never wired. Retries and reloads reuse
        // the existing bridge, clients and listeners, and only load the URL again.
        if (wv.webViewListener == null) {
            jsBridge = WebAppInterface(this)

            wv.addJavascriptInterface(jsBridge!!, "TorsaLor")
            wv.setBackgroundColor(0x00000000)
            wv.isVerticalScrollBarEnabled = false

            webChromeClient = MobWebChromeClient(this, timerCallback, jsBridge!!)
            wv.webChromeClient = webChromeClient
            webViewClient = MobWebViewClient(this, timerCallback)
            wv.webViewClient = webViewClient!!
            // Swipe starts disabled; handlePullToRefreshTouch enables it only after a long enough
            // pull at the top.
            binding.webViewSwipe.isEnabled = false

            if (shouldRefresh) {
                setupSwipeRefresh(activity)
            }
            wv.webViewListener = timerCallback

            wv.onScrollChangedCallback = object : CustomWebView.OnScrollChangedListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    onScrolled(t)
                }
            }

            if (shouldRefresh) {
                wv.setOnTouchListener { v, event ->
                    handlePullToRefreshTouch(wv, v, event)
                }
            }
        }
        wv.loadUrl(url, AppUtility.getDeviceHeaders())

    }

    /**
     * Enables swipe refresh only while the page is at the top and the finger has moved more than
     * 56 dp below the ACTION_DOWN point. At density 3 the gap is 168 px, so moving from y 100 to
     * 300 enables it and consumes the event; otherwise the WebView gets the event.
     */
    private fun handlePullToRefreshTouch(
        webView: CustomWebView,
        v: View,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Calls performClick on ACTION_UP, as expected of views with a custom touch listener.
            v.performClick()
        }
        if (webView.scrollY == 0) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                binding.webViewSwipe.isEnabled = false
                touchStartY = event.y
            }

            val gap = (56 * Resources.getSystem().displayMetrics.density).toInt()
            if (event.y - touchStartY > gap) {
                binding.webViewSwipe.isEnabled = true
                // Once enabled, the origin resets to 0, so later moves compare against the top
                // edge until the next ACTION_DOWN.
                touchStartY = 0f
                return true
            }
            binding.webViewSwipe.isEnabled = false
        }
        return false
    }

    /**
     * Stops the timeout timer so it cannot fire again, then stops loading through a posted call on
     * the WebView's thread before replacing the overlay contents.
     */
    private fun showErrorView(activity: Activity, error: ErrorType) {
        val cUrl = webView?.url
        Logger.e("set error : $error, url : $cUrl")
        timerCallback.stopTimer()
        webView?.apply {
            post {
                webView?.stopLoading()
            }
        }

        binding.errorView.removeAllViews()
        // A click listener makes the overlay consume taps, so they do not reach the page beneath.
        binding.errorView.setOnClickListener { }

        if (error == ErrorType.DISCONNECT) {
            // In MainActivity this button is hidden and the container is raised 54 dp; at density
            // 2.75 that is a 148 px bottom margin.
            if (activity is MainActivity) {
                disconnectBinding.retryButton.visibility = View.GONE
                // MainActivity 에서는 하단 54dp 만큼 비워준다
                val divider = Resources.getSystem().displayMetrics.density
                val params = (disconnectBinding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams)
                params.bottomMargin = (54 * divider).toInt()
                disconnectBinding.containerLayout.layoutParams = params
            } else {
                disconnectBinding.retryButton.visibility = View.VISIBLE
                disconnectBinding.retryButton.setOnClickListener {
                    close()
                }
            }
            // Both overlays route this action to retryConnection.
            disconnectBinding.cancelButton.setOnClickListener {
                retryConnection()
            }
            binding.errorView.addView(disconnectBinding.root)
        } else {
            if (activity is MainActivity) {
                timeoutBinding.btnPrevPage.visibility = View.GONE
                // MainActivity 에서는 하단 54dp 만큼 비워준다
                val divider = Resources.getSystem().displayMetrics.density
                val params = (timeoutBinding.containerError.layoutParams as ViewGroup.MarginLayoutParams)
                params.bottomMargin = (54 * divider).toInt()
                timeoutBinding.containerError.layoutParams = params
            } else {
                timeoutBinding.btnPrevPage.visibility = View.VISIBLE
                timeoutBinding.btnPrevPage.setOnClickListener {
                    close()
                }
            }
            timeoutBinding.btnSupport.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW).setData("tel://15550100".toUri())
                // runCatching keeps a missing dialer from crashing the app.
                runCatching { activity.startActivity(intent) }
            }
            timeoutBinding.btnRetry.setOnClickListener {
                retryConnection()
            }
            binding.errorView.addView(timeoutBinding.root)
        }

        binding.errorView.visibility = View.VISIBLE

        // Closes the full-screen dialog that retry or refresh opened.
        EventBus.post(FuncType("hideFullDialog"))
    }

    /**
     * Moves the indicator's start down by startIndex pixels and leaves the end offset unchanged. A
     * refresh hides the spinner at once and stops the timer. Offline it shows a retry dialog;
     * otherwise it shows the full dialog and calls reloadView, and in MainActivity it also posts
     * getTicketCount, plus rnbRefresh on a page ending in "/myTorsalor".
     */
    private fun setupSwipeRefresh(activity: Activity) {
        binding.webViewSwipe.apply {
            setProgressViewOffset(
                false,
                progressViewStartOffset + startIndex,
                progressViewEndOffset)
            setOnRefreshListener {

                binding.webViewSwipe.isRefreshing = false
                timerCallback.stopTimer()

                if (!AppUtility.isNetworkAvailable()) {
                    activity.showDialog(
                        message = activity.resources.getString(R.string.msg_network_connect_retry)
                    )?.show()
                } else {
                    (activity as? WebViewBaseActivity<*, *>)?.showFullDialog()
                    reloadView()
                    if (activity is MainActivity) {
                        EventBus.post(FuncType("getTicketCount"))
                        webView?.apply {
                            if (this.url?.endsWith("/myTorsalor", true) == true) {
                                EventBus.post(FuncType("rnbRefresh"))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The timer is stopped first so a late timeout cannot reach a destroyed fragment. The cached
     * poster is recycled before the chrome client is released, and the bridge's fragment reference
     * is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        timerCallback.stopTimer()

        webViews.forEach {
            it.clear()
        }
        webViews.clear()

        webChromeClient?.let {
            it.cachedVideoPoster?.recycle()
            it.cachedVideoPoster = null
        }

        webView?.clear()
        webView?.clearChildWebViews()
        webView = null

        jsBridge?.fragment = null
        jsBridge = null

        webChromeClient?.release()
        webChromeClient = null

        webViewClient?.clear()
        webViewClient = null
    }

    /**
     * The WebView and clients survive until onDestroy; only the timer stops here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerCallback.stopTimer()
    }

    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, and onResume resumes
     * them.
     */
    override fun onPause() {
        super.onPause()
        webView?.onPause()
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webView?.resumeTimers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webViewSwipe.isEnabled = false

        if (lazyLoading) return

        initWebView()
    }

    /**
     * Returns null for any other activity, so onScrolled then does nothing.
     */
    fun getHeaderView(): HeaderView? {
        val activity = findBaseActivity() ?: return null
        return when (activity) {
            is WebViewActivity -> {
                activity.headerView
            }
            is MainActivity -> {
                activity.navigator
            }
            else -> null
        }
    }
}

/**
 * Answers the bus actions aimed at every web page while the fragment's view lives:
 * "webViewAllReload" (a reconnected session, a banner refresh) reloads the page.
 */
private suspend fun CustomWebView.collectWebViewState2(fragment: WebViewFragment) {
    // Only FuncType events count, and actions other than "webViewAllReload" are ignored;
    // collection suspends until its scope is cancelled.
    EventBus.events.filterIsInstance<FuncType>().collect { event ->
        when (event.action) {
            "webViewAllReload" -> fragment.reloadView()
        }
    }
}
