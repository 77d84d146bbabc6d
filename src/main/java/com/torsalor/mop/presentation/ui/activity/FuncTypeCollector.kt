/*
 * Routes each FuncType event from the shared event bus to the matching MainActivity action, keyed
 * on the event's action string. The collector reads and writes activity state directly
 * (inForeground, pendingIntent, the header binding and both view models). Longer work such as tab
 * selection, the foreground session check and the delayed click is launched in the activity's
 * lifecycleScope instead of running inside emit. Actions with no branch do nothing, and an
 * exception from any branch is printed and swallowed, so later events still arrive.
 */
package com.torsalor.mop.presentation.ui.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.types.CloseType
import app.types.MenuType
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.LoginData
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivity
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FuncTypeCollector<T>(
    private val scope: CoroutineScope,
    private val activity: MainActivity,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            // A value that is not a FuncType throws here and lands in the catch below.
            val data = value as FuncType
            val action = data.action
            // Null when the payload is not a String, for example the Int sent with
            // refreshBasketBadgeCount; it is used only for logging.
            val string = data.data as? String
            Logger.d("main rxListener : $action : $string")
            when (data.action) {
                "selectTab" -> {
                    // The popup and any stacked activities are closed first, so the tab switch
                    // happens on a bare main screen.
                    activity.closePopupIfShown()
                    activity.closeAllActivities()

                    activity.lifecycleScope.launch {
                        activity.selectTabCoroutine(data)
                    }
                }

                "appForeground" -> {
                    Logger.d("lifecycle App in foreground start")
                    activity.inForeground = true

                    // Handle the launch intent again when it carries extras or data.
                    if (activity.intent?.extras == null) {
                        if (activity.intent?.data != null) {
                            activity.pendingIntent = activity.intent
                        }
                    } else {
                        activity.pendingIntent = activity.intent
                    }

                    // The foreground branch sets inForeground, stores the intent and shows the
                    // dialog synchronously, before the session check starts.
                    ActivityManager.topActivity?.showFullDialog()

                    activity.lifecycleScope.launch {
                        activity.foregroundSessionHandler()
                    }
                }

                "appBackground" -> {
                    Logger.d("lifecycle App in background")
                    activity.inForeground = false

                    // Going to the background stops the session timer and drops the shake
                    // listener; if sensorManager is null, the unregister call is skipped.
                    activity.viewModel.stopSessionTimer()

                    activity.sensorManager?.unregisterListener(
                        activity.shakeDetector,
                        activity.sensor,
                    )
                }

                "invalidateSession", "logout" -> {
                    activity.logout()
                }

                "getTicketCount" -> {
                    activity.headerViewModel.getTicketCount()
                }

                "refreshBasketBadgeCount" -> {
                    (data.data as? Int)?.let { count ->
                        activity.headerBinding.basketBadge.text = count.toString()
                        // A count of 3 shows "3" with the background visible; a count of 0 sets
                        // the text to "0" but hides the background.
                        activity.headerBinding.basketBadgeBackground.visibility = if (count > 0) View.VISIBLE else View.GONE
                    }
                }

                "login" -> {
                    // The cast throws if the payload is not LoginData, which skips everything else
                    // in this branch.
                    val loginData = data.data as LoginData
                    activity.headerViewModel.getTicketCount()

                    activity.viewModel.startSessionTimer()

                    val closeType = CloseType.fromString(loginData.action)
                    // Only a MAIN close type clears the activity stack before navigating.
                    if (closeType == CloseType.MAIN) {
                        activity.closeAllActivities()
                    }

                    activity.navigateByCloseType(closeType)
                    activity.viewModel.refreshBasketBadgeCount()

                    if (activity.hasPendingLoginClick()) {
                        // The flag is cleared before the delayed click is launched, so a later
                        // login event does not replay the same click.
                        activity.setPendingLoginClick(false)
                        activity.lifecycleScope.launch {
                            activity.delayedClickCoroutine()
                        }
                    }
                }

                "theaterList" -> {
                    activity.closeAllActivities()
                    val intent = Intent(activity, TheaterListActivity::class.java)
                    activity.startActivity(intent)
                }

                "parentRefresh" -> {
                    // Uppercasing lets a lower-case payload such as "order" match the enum values;
                    // a value that matches none reloads nothing.
                    val menuType = (data.data as String).uppercase()
                    when (menuType) {
                        MenuType.HOME.value -> {
                            activity.reloadFragmentTarget("HomeFragment")
                        }

                        MenuType.ORDER.value -> {
                            activity.reloadFragmentTarget("OrderFragment")
                        }

                        MenuType.SIDE.value -> {
                            activity.reloadFragmentTarget("SideMenuFragment")
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
