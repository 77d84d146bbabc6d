package com.torsalor.mop.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torsalor.mop.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

object EventBus {
    /**
     * With no replay or buffer, an event posted while no subscriber is collecting is dropped, not
     * queued for later subscribers.
     */
    private val mutableEvents = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    fun post(event: Any) {
        // Emitting in a coroutine keeps post from suspending or blocking the caller.
        BaseApplication.getInstance().scope.launch {
            mutableEvents.emit(event) //suspends until all subscribers receive it
        }
    }

    /**
     * reified T lets the filter check each event's runtime type.
     */
    inline fun <reified T> subscribe(
        lifecycleOwner: LifecycleOwner,
        state: Lifecycle.State,
        crossinline filter: (T) -> Boolean = { true },
        noinline callback: (T) -> Unit
    ) {
        //只有在Lifecycle.State >= state时才会接收事件
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Events posted while the owner is below state are missed, because collection restarts
            // fresh rather than resuming.
            lifecycleOwner.repeatOnLifecycle(state) { //只有在Lifecycle.State < state时，会自动取消launch中的代码块
                events
                    .filter { it is T && filter(it) }
                    .map { it as T }
                    .collect {
                        // A throwing callback is caught here so the collection keeps running and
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
}
