package com.torsalor.mop.presentation.ui.activity

import com.torsalor.mop.presentation.ui.activity.base.BaseActivity2
import java.util.Collections

// 액티비티를 스택에 저장 및 관리합니다.
object ActivityManager {
    // 실행된 액티비티들을 순서대로 저장합니다.
    var activities: MutableList<BaseActivity2> = Collections.synchronizedList(ArrayList<BaseActivity2>())

    /**
     * The last MainActivity in the list is the most recently added one.
     */
    val mainActivity : MainActivity?
        get() = activities.filterIsInstance<MainActivity>().lastOrNull()

    // 스택의 최상단 값 받기.
    val topActivity: BaseActivity2?
        get() = activities.lastOrNull()

    fun getPreviousActivity(webViewBaseActivity: BaseActivity2): BaseActivity2? {
        // An activity absent from the list gives indexOf -1, so index -2 returns null. The first
        // entry also returns null.
        return activities.getOrNull(activities.indexOf(webViewBaseActivity) - 1)
    }
}
