package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.util.L
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.PopupStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Changes the user asks for, sent to the server.
 */
object UserAction {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Sets one user field (e.g. unsubscribeEmail); the answer updates the stored user.
     */
    @JvmStatic
    fun updateField(name: String, value: Any?) {
        scope.launch {
            // A failure is only logged, and nothing the caller already changed locally is rolled
            // back.
            runCatching { ApiService.frontApi.updateUser(mapOf(name to value)) }
                .onFailure { L.e(it.message) }
        }
    }

    /**
     * Closes the popup shown now and tells the server it was closed.
     */
    @JvmStatic
    fun closePopUp() {
        // The popup is cleared locally before the request, so it closes even when the server call
        // fails.
        PopupStore.get().popupMessage.set(null)
        scope.launch {
            runCatching { ApiService.frontApi.closePopup() }
                .onFailure { L.e(it.message) }
        }
    }
}
