package com.torsalor.mop.common.web

import com.torsalor.mop.common.EventBus
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.presentation.ui.activity.MainActivity

/**
 * 웹 로그아웃
 */
internal fun logoutTask(activity: MainActivity) {
    // FullDialog 출력
    activity.showFullDialog()
    // 로그아웃 이벤트 전달
    EventBus.post(FuncType("logout", null))
}
