package com.torsalor.mop.common.utility

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.orhanobut.logger.Logger

/**
 * MainActivity 가 실행되어 있지 않을 때 들어온 딥링크/푸시 처리
 */
object DeepLinkHandler {

    /**
     * 앱(MainActivity)을 새로 시작하면서 링크(data)와 푸시 데이터(extras: pushData, pushMsgTag ...)를
     * 그대로 넘긴다. MainActivity 는 시작 점검을 마친 뒤 checkScheme 으로 링크를 연다.
     *
     * @param activity 현재 액티비티 (ShareActivity)
     * @param extras 푸시 데이터
     * @param data 딥링크
     */
    fun handle(activity: Activity, extras: Bundle?, data: Uri?) {
        Logger.d("DeepLinkHandler handle : $data, pushData : ${extras?.getString("pushData")}")
        val intent = Intent(activity, MainActivity::class.java).apply {
            // NEW_TASK allows the start from any activity. CLEAR_TOP finishes whatever sits above
            // a running MainActivity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            data?.let { this.data = it }
            // Copies the whole bundle, so every push key reaches MainActivity unchanged.
            extras?.let { putExtras(it) }
        }
        activity.startActivity(intent)
    }
}
