package com.torsalor.mop.common.web

import app.types.MenuType
import app.types.ParentRefreshType
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.ParentRefreshData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import java.util.Locale

/**
 * 부모 화면 갱신 계산 영역
 *
 * 1) targets 비어있으면: ActivityController 위임 (isClose 전달)
 * 2) targets 있으면: 각 대상별 처리
 *    - HOME/STORE/BOOKING/ORDER/MYMEGA: FuncType("parentRefresh", target, activity, fragment) 이벤트 발행
 *    - SIDE: params.mbNm 있으면 "UserNameKey"로 선행 저장 후 FuncType 이벤트 발행
 *    - 미해당: ActivityController 위임
 * 3) targets 있고 isClose == true 이면: 2) 실행 후 webAppInterface.close()
 */
internal fun parentRefreshContinuation(
    data: ParentRefreshData,
    webAppInterface: WebAppInterface,
    activity: WebViewBaseActivity<*, *>
) {
    val targets = data.targets
    // A null isClose is treated as false.
    val isClose = data.isClose ?: false

    // Only this path passes isClose to the controller; with targets present, closing is done by
    // webAppInterface.close() after the loop instead.
    if (targets.isNullOrEmpty()) {
        // targets 비어있으면: ActivityController 위임
        val fragment = webAppInterface.fragment
        fragment?.getHeaderView()?.openActivity(
            activity,
            ParentRefreshType.PARENT_REFRESH,
            data.function,
            null,
            isClose
        )
        // Returning here keeps close() below from also running for empty targets.
        return
    }

    // targets 각각에 대해 처리
    for (market in targets) {
        // Locale.ROOT keeps the uppercase mapping stable regardless of device locale; the event
        // still carries the original market string, not the uppercased one.
        val uppercased = market.uppercase(Locale.ROOT)
        when (uppercased) {
            MenuType.HOME.value,
            MenuType.STORE.value,
            MenuType.BOOKING.value,
            MenuType.ORDER.value,
            MenuType.MYMEGA.value -> {
                // FuncType 이벤트 발행
                EventBus.post(FuncType("parentRefresh", market, activity, webAppInterface.fragment))
            }
            MenuType.SIDE.value -> {
                // mbNm 있으면 PreferenceManager2에 저장
                val mbNm = data.params?.mbNm
                // The name is stored before the event is posted, so handlers of the SIDE refresh
                // can read the updated value.
                if (mbNm != null) {
                    PreferenceManager.putString("UserNameKey", mbNm)
                }
                // FuncType 이벤트 발행
                EventBus.post(FuncType("parentRefresh", market, activity, webAppInterface.fragment))
            }
            else -> {
                // 미해당 → ActivityController 위임 (닫지 않음)
                webAppInterface.fragment?.getHeaderView()?.openActivity(
                    activity,
                    ParentRefreshType.PARENT_REFRESH,
                    data.function,
                    null,
                    false
                )
            }
        }
    }

    // isClose == true 이면 화면 닫기
    if (isClose) {
        // Runs after all targets are handled, so every event and controller request is issued
        // before the screen closes.
        webAppInterface.close()
    }
}
