/*
 * Runs the return-to-foreground sequence. It fetches the server app version, hands it to the view
 * model with any open WebViewFragment's web view, and stops if the version check fails. A
 * logged-out user gets the pending intent's scheme handled after a 500 ms pause. A logged-in user
 * gets a session check whose type decides what is refreshed. Each return path hides the top
 * activity's full dialog.
 */
package com.torsalor.mop.presentation.ui.activity

import android.hardware.SensorManager
import androidx.lifecycle.lifecycleScope
import app.types.UserSessionType
import app.types.YesNo
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.torsalor.mop.presentation.viewmodel.MainViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun MainActivity.foregroundSessionHandler() {
    val viewModel = viewModel as MainViewModel

    val serverVersion = viewModel.fetchAppVersion(true)

    // Only the first WebViewFragment is used; with none attached, the update receives a null web
    // view.
    val webViewFragment = supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().firstOrNull()

    viewModel.updateServerVersionIfNeeded(serverVersion, webViewFragment?.webView)

    // A failed version check returns before login or session work, leaving pendingIntent
    // unhandled.
    if (!viewModel.versionCheck(this, serverVersion)) {
        ActivityManager.topActivity?.hideFullDialog()
        return
    }

    // A missing LoginKey defaults to NO, so only a stored YES counts as logged in.
    val isLogin = PreferenceManager.getString2("LoginKey", YesNo.NO.value) == YesNo.YES.value
    if (!isLogin) {
        ActivityManager.topActivity?.hideFullDialog()
        delay(500)
        Logger.d("lifecycle FOREGROUND SESSION : NOT LOGIN")
        checkScheme(pendingIntent)
        // Cleared after use so a later foreground does not reprocess the same intent.
        pendingIntent = null
        return
    }

    val sessionCheckResult = viewModel.fetchSessionCheck()

    // A null result skips every session branch but still falls through to scheme handling below.
    sessionCheckResult?.let { result ->
        when (result.userSessionType) {
            UserSessionType.AVAILABLE -> {
                Logger.d("lifecycle FOREGROUND SESSION : AVAILABLE")
                // Shake detection is re-registered only for AVAILABLE and RECONNECT.
                sensorManager?.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                headerViewModel.getTicketCount()
                EventBus.post(FuncType("rnbRefresh"))
                EventBus.post(FuncType("hideFullDialog"))
                EventBus.post(FuncType("refreshReservationFragment"))
                viewModel.startSessionTimer()
            }

            UserSessionType.RECONNECT -> {
                Logger.d("lifecycle FOREGROUND SESSION : RECONNECT")
                sensorManager?.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_NORMAL)
                closeAllActivities()
                // The reload runs in its own coroutine, so startSessionTimer runs without waiting
                // for it.
                lifecycleScope.launch {
                    DelayedReloadRunner(this@foregroundSessionHandler).run()
                }
                viewModel.startSessionTimer()
            }

            UserSessionType.INVALIDATE -> {
                Logger.d("lifecycle FOREGROUND SESSION : INVALIDATE")
                showSessionDisconnected(result)
                EventBus.post(FuncType("hideFullDialog"))
            }

            UserSessionType.SERVER -> {
                Logger.d("lifecycle FOREGROUND SESSION : SERVER")
                EventBus.post(FuncType("hideFullDialog"))
            }
        }
    }

    checkScheme(pendingIntent)
    pendingIntent = null
    ActivityManager.topActivity?.hideFullDialog()
}
