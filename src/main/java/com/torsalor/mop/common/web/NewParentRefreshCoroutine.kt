/*
 * Carries out a parent-window request from a web page: it posts a parentRefresh event for each
 * recognised menu target, then loads a URL or runs a script, and may close child views. When the
 * fragment's WebView has no child views, the work goes to the previous activity's web fragment and
 * the current activity can finish. Otherwise it stays in the current WebView.
 */
package com.torsalor.mop.common.web

import android.webkit.WebView
import androidx.core.view.children
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.clearChildWebViews
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.NewParentRefreshData
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import app.bridge.bind
import app.config.ImageUrlConfig
import app.types.MenuType

/**
 * NewParentRefreshData 를 파라미터로 받아 부모 윈도우 동작 실행 한다.
 * @param data WebView에서 전달한 데이터
 * @param fragment 웹뷰를 실행한 프래그먼트 instance
 * @param activity 웹뷰를 실행한 현재 activity instance
 * */
internal fun newParentRefresh(
    data: NewParentRefreshData, fragment: WebViewFragment, activity: WebViewBaseActivity<*, *>
) {
    val targets = data.targets
    val isCloseChildWebView = data.isClose

    // A null target list posts nothing. Each target that matches one of the five listed MenuType
    // values, ignoring case, posts its own event, so a repeated target posts again. Other targets
    // are ignored.
    targets?.forEach { target ->
        when {
            target.equals(MenuType.HOME.value, true) || target.equals(MenuType.STORE.value, true) ||
                    target.equals(MenuType.BOOKING.value, true) || target.equals(MenuType.ORDER.value, true) ||
                    target.equals(MenuType.MYMEGA.value, true) -> {
                EventBus.post(FuncType("parentRefresh", target, activity, fragment))
            }
        }
    }

    // Without a WebView the function stops here, after the events are posted and without finishing
    // the activity.
    val webViewGroup = fragment.webView ?: return
    val redirectUrl = data.url
    val redirectFunc = data.function
    val redirectHeaderData = data.headerData
    // No children means the request is handled by the screen beneath; children mean child windows
    // are open in this screen.
    if (webViewGroup.childCount == 0) {
        // 하위 웹뷰가 없을 경우 이전 activity의 웹뷰에서 처리한다.
        val findActivity = ActivityManager.getPreviousActivity(activity) as? WebViewBaseActivity<*, *>
        val activityWebFragment = findActivity?.getWebFragment()
        // A non-empty URL takes priority, so the function script runs only when the URL is null or
        // empty.
        if (!redirectUrl.isNullOrEmpty()) {
            if (redirectHeaderData != null && activityWebFragment != null) {
                activityWebFragment.getHeaderView()?.let { headerController ->
                    headerController.bind(redirectHeaderData)
                }
            }

            // 이전 웹뷰 안에 WebView 가 있으면 그곳에, 없으면 이전 웹뷰에 로드한다.
            val redirectUrlWebView =
                activityWebFragment?.webView?.children?.filterIsInstance(WebView::class.java)
                    ?.firstOrNull()
            if (redirectUrlWebView != null) {
                // The path is appended to the base URL as is: no separator is added between them.
                redirectUrlWebView.loadUrl(ImageUrlConfig.baseUrl + redirectUrl)
            } else {
                activityWebFragment?.webView?.loadUrl(ImageUrlConfig.baseUrl + redirectUrl)
            }
        } else if (!redirectFunc.isNullOrEmpty() && activityWebFragment != null) {
            val activityWebView = activityWebFragment.webView
            activityWebView?.evaluateJavascript(redirectFunc, null)
        }

        // 닫기 요청이면 현재 activity를 종료한다.
        if (isCloseChildWebView) activity.finish()
    } else {
        // 하위 웹뷰를 닫는다.
        if (isCloseChildWebView) webViewGroup.clearChildWebViews()
        // The URL loads into the outer WebView itself. clearChildWebViews runs first only when
        // close was requested.
        if (!redirectUrl.isNullOrEmpty()) {

            if (redirectHeaderData != null) {
                // The header comes from the activity's own web fragment, not from the fragment
                // argument.
                activity.getWebFragment()?.getHeaderView()?.let { headerController ->
                    headerController.bind(redirectHeaderData)
                }
            }


            webViewGroup.loadUrl(ImageUrlConfig.baseUrl + redirectUrl)
        } else if (!redirectFunc.isNullOrEmpty()) {
            // A null callback discards the script's return value.
            webViewGroup.evaluateJavascript(redirectFunc, null)
        }
    }
}
