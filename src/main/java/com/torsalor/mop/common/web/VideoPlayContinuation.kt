package com.torsalor.mop.common.web

import app.types.IntentType
import app.types.YesNo
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.openIntent
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

/**
 * 영상 재생 Continuation
 *
 * 1) 네트워크 미연결 → 재시도 안내 다이얼로그
 * 2) Wifi 미연결이고 PlayFlagKey가 NO 값 → LTE 안내 다이얼로그, 확인 시 영상 재생
 * 3) 정상 → Intent로 영상 재생
 */
fun videoPlayContinuation(
    activity: WebViewBaseActivity<*, *>,
    url: String
) {
    // Checked first, so with no network neither the LTE notice nor playback is attempted; the
    // retry dialog is the only outcome.
    if (!AppUtility.isNetworkAvailable()) {
        // 네트워크 미연결 → 알림 다이얼로그
        val dialog = activity.showDialog(
            message = activity.resources.getString(R.string.msg_network_connect_retry)
        )
        dialog?.show()
        return
    }

    // A missing preference counts as NO, so a fresh install gets the LTE notice on non-Wifi
    // networks.
    val playFlag = PreferenceManager.getString("PlayFlagKey", YesNo.NO.value)
    // Compared case-insensitively, so "no" or "No" also trigger the notice; any other stored value
    // skips it.
    if (playFlag.equals(YesNo.NO.value, ignoreCase = true) && !AppUtility.isWifiConnected()) {
        // LTE + PlayFlagKey가 NO 값 → 메시지 다이얼로그
        val dialog = activity.showDialogDefault(
            message = activity.resources.getString(R.string.msg_play_lte),
            onPositive = {
                // 확인 → Intent로 영상 실행
                activity.openIntent(IntentType.VIDEO, url)
            },
            onNegative = { }
        )
        // Returning here means playback starts only from the positive button; dismissing does
        // nothing.
        dialog?.show()
        return
    }

    // 정상 → Intent로 영상 재생
    activity.openIntent(IntentType.VIDEO, url)
}
