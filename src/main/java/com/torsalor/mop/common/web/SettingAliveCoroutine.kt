/*
 * Stores the PLAY alive flag that the web page sends and can notify the page afterwards. The type
 * is upper-cased with Locale.ROOT before it is matched against PushType2.PLAY.value, and any other
 * type is ignored.
 */
package com.torsalor.mop.common.web

import app.types.PushType2
import app.types.YesNo
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.SettingAliveData
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * PLAY 설정값 저장 처리
 */
fun WebAppInterface.settingAliveCoroutine(data: SettingAliveData) {
    when(data.type?.uppercase(Locale.ROOT)) {
        PushType2.PLAY.value -> {
            // A missing aliveYn is saved as YesNo.NO.value; otherwise the upper-cased value is
            // saved, e.g. "y" becomes "Y".
            val aliveFlag = data.aliveYn?.uppercase(Locale.ROOT) ?: YesNo.NO.value
            PreferenceManager.putString("PlayFlagKey", aliveFlag)

            if(data.callback.isNullOrEmpty() == false) {
                val result: (String) -> Unit = { jsonString : String ->
                    Logger.d("result : $jsonString")
                }
                // The callback is called with no arguments, and only when it is non-empty.
                fragment?.webView?.evaluateJavascript("${data.callback}()", result)
            }
        }
    }
}
