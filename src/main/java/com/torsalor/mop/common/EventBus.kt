/*
 * Routes app-wide events from any poster to lifecycle-bound collectors through one shared flow.
 * Posters call post, which emits in a coroutine on the application's scope. Screens receive events
 * either through subscribe, with a type and a predicate, or through collectEvents, which turns
 * FuncType actions into UI work on a given activity. Collection runs only while the owner is at
 * least in the given state, and events are not replayed, so anything posted while a screen is
 * below that state never reaches it.
 */
package com.torsalor.mop.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.extension.dpIntToPx
import com.torsalor.mop.common.extension.showSnackBar
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object EventBus {
    /**
     * With no replay and no buffer, emit suspends until every active collector has taken the
     * value, and a value emitted while nobody collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /** 로그인 완료 이벤트 (웹 브릿지 login 이 게시하는 FuncType("login")) */
    val loginSuccessEvents: Flow<FuncType> = events.filterIsInstance<FuncType>().filter { it.action == "login" }

    /**
     * Returns at once; the suspending emit runs in its own coroutine, so callers need not be in a
     * coroutine.
     */
    fun post(event: Any) {
        BaseApplication.getInstance().scope.launch {
            mutableEvents.emit(event) //suspends until all subscribers receive it
        }
    }

    /**
     * The reified T makes the runtime type check possible, so events of other types, and T values
     * the filter rejects, are skipped before the cast.
     */
    inline fun <reified T> subscribe(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        crossinline filter: (T) -> Boolean = { true },
        noinline callback: (T) -> Unit
    ) {
        //只有在Lifecycle.State >= state时才会接收事件
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            lifecycleOwner.repeatOnLifecycle(state) { //只有在Lifecycle.State < state时，会自动取消launch中的代码块
                events
                    .filter { it is T && filter(it) }
                    .map { it as T }
                    .collect {
                        // A throwing callback is only logged, so the collection keeps going and
                        // later events still arrive.
                        runCatching {
                            callback(it)

                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
            }
        }
    }

    /**
     * FuncType events every screen handles for itself, received while the owner is at least in
     * state: the full-screen loading dialog, snack bars (only the top screen shows them, once),
     * the side menu refresh. Each web page reloads itself on "webViewAllReload" (WebViewFragment).
     */
    suspend fun collectEvents(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        activity: WebViewBaseActivity<*, *>
    ) {
        // Suspends until the owner is destroyed, so the caller must launch it in its own
        // coroutine.
        lifecycleOwner.repeatOnLifecycle(state) {
            events.filterIsInstance<FuncType>().collect { event ->
                runCatching {
                    // Showing the dialog is limited to the top activity, while hiding runs on
                    // every screen. Unknown actions are ignored.
                    when (event.action) {
                        "showFullDialog" -> if (ActivityManager.topActivity === activity) activity.showFullDialog()
                        "hideFullDialog" -> activity.hideFullDialog()
                        "showSnackBar" -> {
                            val data = event.data as? SnackBarData
                            if (data != null && ActivityManager.topActivity === activity) {
                                // A bottomMargin of 0 or below falls back to 40 dp; 16 gives 16
                                // dp, in pixels.
                                val margin = if (data.bottomMargin > 0) data.bottomMargin.dpIntToPx() else 40.dpIntToPx()
                                activity.window.decorView.showSnackBar(data.message, margin, data.textCenterAlignment)
                            }
                        }
                        "rnbRefresh" -> activity.sideMenuFragment?.refreshData()
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }
}
