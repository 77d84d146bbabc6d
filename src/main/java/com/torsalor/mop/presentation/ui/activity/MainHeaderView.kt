package com.torsalor.mop.presentation.ui.activity

import android.app.Activity
import android.net.Uri
import android.view.View
import app.bridge.HeaderView
import app.types.MenuSide
import app.types.ParentRefreshType
import com.torsalor.mop.common.extension.openActivityWithData
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.manager.FacebookManager
import com.torsalor.mop.common.manager.KakaoManager
import com.torsalor.mop.common.manager.NaverLoginManager
import com.torsalor.mop.data.model.HeaderButtonData
import com.torsalor.mop.data.model.HeaderButtonModel
import com.torsalor.mop.data.model.OpenData
import com.torsalor.mop.data.model.SetHeaderData
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment

/**
 * 메인 화면(MainActivity)의 헤더 컨트롤러.
 *
 * 메인 헤더(로고, 티켓, 장바구니, 사이드메뉴)는 고정이라 웹이 보내는 헤더 버튼은 쓰지 않는다.
 * 링크와 화면 이동은 새 웹뷰 화면으로 열고, 간편 로그인 정보는 액티비티에 넘긴다.
 */
internal class MainHeaderView(
    private val activity: MainActivity,
) : HeaderView {

    override fun headerViewBackgroundClear(addFragment: WebViewFragment, addBackStack: Boolean, isClearBackBarck: Boolean) {
        // 메인 헤더는 배경이 바뀌지 않는다.
    }

    override fun updateScroll(webViewFragment: WebViewFragment, isTop: Boolean) {
        // 메인 헤더는 스크롤에 따라 바뀌지 않는다.
    }

    override fun bindFragment(webViewFragment: WebViewFragment) {
        // 메인 헤더는 탭 화면과 따로 고정되어 있다.
    }

    override fun hideFragment(webViewFragment: WebViewFragment) {
        // Hiding means removing the fragment. commit() is asynchronous and throws if called after
        // the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().remove(webViewFragment).commit()
    }

    override fun openUri(uri: Uri) {
        activity.openUrl(uri.toString())
    }

    /**
     * The parameter shadows the field, so this.activity is the main screen and activity is the
     * screen being opened.
     */
    override fun openActivity(activity: Activity, nextHeaderType: ParentRefreshType, settingUrl: String?, post: Any?, closeParent: Boolean) {
        this.activity.handleChildActivity(activity, nextHeaderType, settingUrl, post, closeParent)
    }

    /**
     * Always null, because the main header has no web-defined button on either side.
     */
    override fun getHeaderButton(type: MenuSide): HeaderButtonModel? = null

    override fun simpleLoginType(type: String?, facebookManager: FacebookManager?, naverLoginManager: NaverLoginManager?, kakaoManager: KakaoManager?) {
        // 간편 로그인 결과(onActivityResult)를 받을 관리자를 액티비티에 둔다.
        activity.thirdPartyType = type
        // Null managers are stored too, replacing any manager kept from an earlier call.
        activity.socialManager = facebookManager
        activity.navigationHelper = naverLoginManager
        activity.sessionManager = kakaoManager
    }

    override fun setHeader(headerModel: SetHeaderData, animated: Boolean) {
        // 메인 헤더는 고정: 숨겨져 있었다면 다시 보인다.
        activity.binding.headerContainer.visibility = View.VISIBLE
    }

    override fun setHeaderButton(headerButton: HeaderButtonData) {
        // 메인 헤더에는 웹이 정하는 버튼이 없다.
    }

    override fun openPage(openDataModel: OpenData) {
        // Opens through the shared helper rather than the header, so the main header stays
        // unchanged.
        openActivityWithData(activity, openDataModel)
    }

    override fun hideHeader() {
        // setHeader makes the container visible again.
        activity.binding.headerContainer.visibility = View.GONE
    }
}
