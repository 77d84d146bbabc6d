package com.torsalor.mop.common.extension

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torsalor.mop.R
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment

/**
 * 현재 화면에 보이는 웹 페이지의 경로 (예: "/main"). 보이는 웹 페이지가 없으면 null.
 */
fun FragmentActivity.getCurrentPath(): String? {
    val url = findShownWebViewFragment(supportFragmentManager)?.webView?.url ?: return null
    return Uri.parse(url).path
}

/**
 * 화면에 보이는(resumed, 숨김 아님) WebViewFragment. 나중에 추가된 프래그먼트가 위에 있으므로 뒤에서부터 찾는다.
 */
private fun findShownWebViewFragment(fragmentManager: FragmentManager): WebViewFragment? {
    // Later fragments are at the end of the list, so the reversed search finds the topmost one
    // first.
    for (fragment in fragmentManager.fragments.asReversed()) {
        // A hidden or paused fragment is skipped with all its children.
        if (!fragment.isResumed || fragment.view?.isShown != true) continue
        if (fragment is WebViewFragment) return fragment
        // Looks into child fragments, so a WebViewFragment inside a container fragment is also
        // found.
        findShownWebViewFragment(fragment.childFragmentManager)?.let { return it }
    }
    return null
}

/**
 * 기본 스낵바: 네트워크가 끊겨 있으면 연결 확인 안내를 띄운다. (하단 탭 이동 시)
 */
fun Activity.showSnackBarDefault() {
    // The message is shown only when offline.
    if (AppUtility.isNetworkAvailable()) return
    window.decorView.showSnackBar(getString(R.string.msg_network_connect))
}
