/*
 * Applies a login that the web page reports. The session and jsessionid go to SessionManager and
 * to preferences, the top activity shows a full dialog and registers its push device, and the
 * member number goes to AppsFlyer. After Channel Talk is closed and the login data is saved, a
 * "login" FuncType is posted on EventBus, and data.action decides whether the activity then
 * finishes, asks for a parent refresh, or stops there.
 */
package com.torsalor.mop.common.web

import app.types.CloseType
import app.types.ParentRefreshType
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.ChannelTalkManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.manager.PushManager
import com.torsalor.mop.common.manager.SessionManager
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.LoginData
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

/**
 * 로그인 처리
 */
fun WebAppInterface.loginCoroutine(
        data: LoginData,
        activity: WebViewBaseActivity<*, *>
) {
    /**
     * MOP 에서 사용할 session 및 jsessionid 변수 함수에 할당
     */
    if(data.session != null) {
        // The null checks guard the !!, so absent values leave the current session values as they
        // are.
        SessionManager.setSession(data.session!!)
    }
    if(data.jsessionid != null) {
        SessionManager.setJsessionId(data.jsessionid!!)
    }

    ActivityManager.topActivity?.let {
        it.showFullDialog()
        PushManager.setPushDevice(it)
    }

    /* AppsFlyer 회원 ID 설정 */
    data.mbNo?.let {
        AppsFlyerManager.setCustomerId(it)
    }

    /* Channel Talk */
    ChannelTalkManager.closeChannelTalk()

    /* 로그인 정보 */
    PreferenceManager.saveLoginData(data)

    // Unlike the SessionManager calls above, these preference writes have no null check.
    PreferenceManager.putString("SessionKey", data.session)
    PreferenceManager.putString("JsessionidKey", data.jsessionid)

    /**
     * EventBus 에 login 이벤트 게시
     */
    val type: CloseType = CloseType.fromString(data.action)
    // Every branch posts the same event first. CLOSE then finishes the activity, REFRESH opens
    // through the header view with PARENT_REFRESH, and any other action stops after posting.
    when (type) {
        CloseType.CLOSE -> {
            // 프로그램 화면 닫기
            EventBus.post(FuncType("login", data))
            activity.finish()
        }
        CloseType.REFRESH -> {
            // 새로고침
            EventBus.post(FuncType("login", data))
            // This is skipped when fragment or its header view is null.
            fragment?.getHeaderView()?.openActivity(
                    activity,
                    ParentRefreshType.PARENT_REFRESH,
                    null,
                    null,
                    true
            )
        }
        else -> {
            EventBus.post(FuncType("login", data))
        }
    }
}
