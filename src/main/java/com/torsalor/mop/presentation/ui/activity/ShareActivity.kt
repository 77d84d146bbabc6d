/*
 * Logs a push click, then routes the incoming intent: to an existing MainActivity found through
 * ActivityManager, or otherwise to DeepLinkHandler, finishing itself afterwards. Logging needs the
 * pushMode, pushMsgTag and pushLabel extras, and the AppsFlyer event also needs non-empty pushData
 * with an mcd=p parameter. Each stage swallows its own exceptions, so a logging failure does not
 * block routing.
 */
package com.torsalor.mop.presentation.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.PushManager
import com.torsalor.mop.common.utility.DeepLinkHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// 공유 액티비티.
// MainActivity 유무에 따라 처리가 달라집니다.
@AndroidEntryPoint
class ShareActivity : HiltShareActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // 푸시 클릭로그 전송----
        try{
            intent?.extras?.getString("pushMode")?.let { pushMode ->
                intent?.extras?.getString("pushMsgTag")?.let { pushMsgTag ->
                    intent?.extras?.getString("pushLabel")?.let { pushLabel ->
                        PushManager.checkPush(this, pushMsgTag, pushMode, pushLabel)

                        val eventData = intent?.extras?.getString("pushData") ?: ""
                        val title = intent?.extras?.getString("pushTitle") ?: ""

                        // Data가 있는 경우에만 로깅
                        if (eventData.isNotEmpty()) {
                            // runCatching turns a parse failure into null, so malformed pushData
                            // skips the event instead of throwing.
                            val uri: Uri? = runCatching { Uri.parse(eventData) }.getOrNull()

                            if (uri != null) {
                                val query = uri.query
                                // This matches against the raw query without regard to case. For
                                // example, "a=1&MCD=p12" yields "MCD=p12" and sends the event,
                                // while "mcd=x" sends nothing.
                                val mcdParam = query
                                    ?.split("&")
                                    ?.firstOrNull { it.startsWith("mcd=p", ignoreCase = true) }
                                // A missing eventNo becomes an empty string, and the event is
                                // still sent.
                                val eventNo = uri.getQueryParameter("eventNo") ?: ""

                                // mcd=p로 시작하는 파라미터가 있는 경우
                                // af_push라는 이벤트명으로 appsFlyer 이벤트 전송
                                if (!mcdParam.isNullOrEmpty()) {
                                    AppsFlyerManager.logEvent(
                                        this,
                                        "af_push",
                                        mapOf(
                                            "af_push_item_id" to eventNo,  // 이벤트 번호
                                            "af_push_item_url" to eventData,
                                            "af_push_item_title" to title,
                                            "af_currency" to "KRW"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (t: Throwable){}

        try {
            // The current top activity is asked to close all activities before the MainActivity
            // lookup, and with an empty stack the call is skipped.
            ActivityManager.topActivity?.closeAllActivities()

            if (ActivityManager.mainActivity != null) {
                // MainActivity가 실행되어 있는 경우.
                // -> 딥링크/푸시 데이터를 담아 MainActivity로 이동한 뒤 종료한다.
                lifecycleScope.launch {
                    val intent = Intent(this@ShareActivity, MainActivity::class.java).apply {
                        // CLEAR_TOP together with SINGLE_TOP reuses the running MainActivity and
                        // clears the activities above it. The new intent is delivered through
                        // onNewIntent instead of recreating the activity.
                        addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        )
                        // The deep-link data and all extras, including the push fields, are copied
                        // so MainActivity gets the same payload.
                        this@ShareActivity.intent?.data?.let { data = it }
                        this@ShareActivity.intent?.extras?.let { putExtras(it) }
                    }
                    startActivity(intent)
                    // finish runs inside the coroutine after startActivity, so this screen stays
                    // open until the coroutine runs.
                    finish()
                }
            } else {
                // MainActivity가 없는 경우 딥링크를 직접 처리 후 종료.
                DeepLinkHandler.handle(this, this.intent?.extras, this.intent?.data)
                finish()
            }

        } catch(t: Throwable){}

    }

    override fun onPause() {
        super.onPause()
        // Zero animation resources suppress the transition when this screen goes away.
        overridePendingTransition(0, 0)
    }
}
