package com.torsalor.mop.presentation.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import app.bridge.WebViewListener
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.web.BaseWebViewClient
import com.torsalor.mop.common.web.ConsoleLogChromeClient
import com.orhanobut.logger.Logger

/**
 * Hybrid앱 페이지 노출을 위한 커스텀 웹뷰 클래스
 */
class CustomWebView : WebView {

    /// 하이브리드앱용 인터페이스 전달 콜백
    var webViewListener : WebViewListener? = null

    var onScrollChangedCallback: OnScrollChangedListener? = null

    interface OnScrollChangedListener {
        fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int)
    }

    override fun onScrollChanged(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        super.onScrollChanged(left, top, oldLeft, oldTop)

        onScrollChangedCallback?.onScrollChanged(left, top, oldLeft, oldTop)
    }

    /**
     * 웹뷰 생성자
     */
    constructor(context: Context) : super(context) {
        // All three constructors set this background so the color shows before any page paints.
        setBackgroundColor("F5F5F5".toColorInt())
    }

    /**
     * 페이지 로드가 시작되면 callback을 호출하는 url 로드 메서드
     * @param url 서비스 페이지를 로드하기 위한 서비스 주소
     * @param callback 페이지 로드 시작 시 로딩 url을 전달받는 콜백
     */
    fun loadUrlWithCallback(url: String, callback: (String) -> Unit) {
        //webViewClient 없는 경우 초기화
        if (webViewClient == null) {
            //웹뷰 기본 설정 적용
            AppUtility.configureWebView(this@CustomWebView)

            // Each page start stops the load and passes the starting url to callback, so this
            // client reports urls instead of showing pages. The clients are built only on the
            // first call, so the callback from that call stays in effect for later calls.
            webViewClient = object : BaseWebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)

                    //페이지 로드 중지
                    stopLoading()

                    //콜백 실행 ( 파라미터 : 로딩 url )
                    callback(url)
                }
            }

            //콘솔 로그 모니터링용 클라이언트 설정
            webChromeClient = object : ConsoleLogChromeClient() {

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)

                    // This runs on every progress update, so the listener hears it many times
                    // during one page load.
                    webViewListener?.stopTimer()
                }
            }
        }

        setWebViewClient(webViewClient!!)

        //로딩 중지 후 , webView에 요청한 url 로드
        stopLoading()
        loadUrl(url)
    }

    /**
     * This holds the client built in loadUrlWithCallback and is null until that method first runs.
     */
    private var webViewClient: WebViewClient? = null

    // 콘솔 로그를 사용하기 위한 TAG
    private val tag: String = "evaluateJavascript"

    /**
     * 자바스크립트 로깅 처리를 위한 오버라이드 [evaluateJavascript]
     */
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) {
        super.evaluateJavascript(script, resultCallback)
        // The script is logged after it is handed to WebView, and its result arrives later through
        // resultCallback.
        Logger.t(tag).d(script)
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        Logger.d("WebView loadUrl")
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        // Only this overload rewrites the url. Every occurrence of the www host is replaced with
        // the m host, anywhere in the string.
        val url = url.replace("www.torsalor.co.kr", "m.torsalor.co.kr")
        super.loadUrl(url, additionalHttpHeaders)
        Logger.d("WebView loadUrl : " + url)
        webViewListener?.startTimer(url)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundColor("F5F5F5".toColorInt())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        setBackgroundColor("F5F5F5".toColorInt())
    }
}
