/*
 * Holds the SDK's session state in one object: the application set by initialize, a debug flag,
 * the host's listener and the job of the boot in flight. boot needs initialize first. It applies
 * the config's settings to the stores and cancels any earlier boot. It then calls the boot API on
 * a main-thread scope and, on success, marks the boot state, connects the socket and reports
 * badges and the user. The show and hide calls flip the messenger state in GlobalStore and tell
 * the listener; shutdown cancels the boot, disconnects and resets that state.
 */
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.L
import io.channel.plugin.android.feature.lounge.LoungeActivity
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.plugin.android.model.request_body.BootRequestBody
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.presentation.feature.popup.PopupHost
import io.channel.plugin.android.socket.SocketManager
import io.channel.plugin.android.store.AppearanceStore
import io.channel.plugin.android.store.GlobalStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.base.Store
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.dordavel.channel.plugin.android.model.rest.User as RestUser

/**
 * The SDK's entry: initialize once with the application, boot with a plugin key (as a member or a
 * guest), then show or hide the messenger; shutdown ends the session.
 */
object ChannelIO {
    private var application: Application? = null
    private var debugMode = false
    private var listener: ChannelPluginListener? = null
    private var bootJob: Job? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later boots can still
     * launch, and Dispatchers.Main puts the callback and listener calls on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
        // PopupHost receives the app's activity lifecycle events from here on.
        application.registerActivityLifecycleCallbacks(PopupHost)
    }

    @JvmStatic
    fun getAppContext(): Context? = application?.applicationContext

    @JvmStatic
    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    @JvmStatic
    fun isDebugMode(): Boolean = debugMode

    @JvmStatic
    fun isBooted(): Boolean = GlobalStore.get().bootState.get()

    /**
     * Boots with the config; the callback runs on the main thread with the status and, on
     * success, the user. A boot replaces any boot still running.
     */
    @JvmStatic
    fun boot(bootConfig: BootConfig, callback: BootCallback?) {
        // Without initialize, the callback gets NOT_INITIALIZED at once on the caller's thread and
        // nothing is launched.
        if (application == null) {
            L.e("ChannelIO is not initialized")
            callback?.onComplete(BootStatus.NOT_INITIALIZED, null)
            return
        }
        // Settings are applied before the request, so they stay in place even when the boot then
        // fails.
        applyConfig(bootConfig)
        // If the earlier boot is still waiting on its request, cancelling it means its callback
        // never runs, because the CancellationException is rethrown before onComplete.
        bootJob?.cancel()
        bootJob = scope.launch {
            val (status, user) = try {
                val response = ApiService.frontApi.boot(
                    pluginKey = bootConfig.pluginKey,
                    body = BootRequestBody(
                        memberId = bootConfig.memberId,
                        memberHash = bootConfig.memberHash,
                        profile = bootConfig.profile?.toMap(),
                        language = bootConfig.language?.toString(),
                    ),
                )
                GlobalStore.get().bootState.set(true)
                SocketManager.get().connect()
                // The user's language from the server is taken only when the config named none; a
                // string that Language.fromString cannot map leaves the setting as it is.
                if (bootConfig.language == null) {
                    Language.fromString(response.user.language)?.let { SettingsStore.get().language.set(it) }
                }
                BootStatus.SUCCESS to response.user.toOpenUser()
            } catch (e: CancellationException) {
                throw e
            } catch (e: HttpException) {
                L.e("boot failed: ${e.code()}")
                toBootStatus(e.code()) to null
            } catch (e: IOException) {
                L.e("boot failed: ${e.message}")
                BootStatus.NETWORK_TIMEOUT to null
            } catch (e: Exception) {
                L.e("boot failed: ${e.message}")
                BootStatus.UNKNOWN_ERROR to null
            }
            if (user != null) {
                // Both badge overloads fire on success: the alert-only one first, then the one
                // with the unread count.
                listener?.onBadgeChanged(user.alert)
                listener?.onBadgeChanged(user.unread, user.alert)
            }
            // On failure the user is null, and no badge callbacks were made.
            callback?.onComplete(status, user)
        }
    }

    @JvmStatic
    fun setListener(listener: ChannelPluginListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun clearListener() {
        this.listener = null
    }

    @JvmStatic
    fun getListener(): ChannelPluginListener? = listener

    @JvmStatic
    fun isMessengerShown(): Boolean = GlobalStore.get().messengerState.get()

    /**
     * Opens the messenger (the lounge) over the activity; does nothing before a successful boot.
     */
    @JvmStatic
    fun showMessenger(activity: Activity) {
        // Calling this before boot is only logged: no activity starts and the listener is not
        // told.
        if (!isBooted()) {
            L.e("showMessenger before boot")
            return
        }
        // The state is set before the activity starts, so isMessengerShown already reads true
        // while the lounge opens.
        GlobalStore.get().messengerState.set(true)
        activity.startActivity(Intent(activity, LoungeActivity::class.java))
        listener?.onShowMessenger()
    }

    /**
     * Closes the messenger's screens.
     */
    @JvmStatic
    fun hideMessenger() {
        // A call while hidden does nothing, so the listener hears one hide however often this is
        // called; here only the state changes and the listener is told.
        if (!isMessengerShown()) return
        GlobalStore.get().messengerState.set(false)
        listener?.onHideMessenger()
    }

    /**
     * Ends the session: the token, the user and every store are cleared.
     */
    @JvmStatic
    fun shutdown() {
        // Cancelling first stops a boot still waiting on its request from setting bootState back
        // to true after it is cleared below.
        bootJob?.cancel()
        bootJob = null
        SocketManager.get().disconnect()
        ChannelFrontJWT.jwt = null
        GlobalStore.get().messengerState.set(false)
        GlobalStore.get().bootState.set(false)
        Store.destroy()
    }

    private fun applyConfig(bootConfig: BootConfig) {
        SettingsStore.get().apply {
            // Only a language given in the config replaces the stored one; the other four settings
            // are overwritten on every boot.
            bootConfig.language?.let { language.set(it) }
            channelButtonOptionState.set(bootConfig.channelButtonOption)
            bubbleOptionState.set(bootConfig.bubbleOption)
            trackDefaultEvent.set(bootConfig.isTrackDefaultEvent)
            hidePopup.set(bootConfig.isHidePopup)
        }
        bootConfig.appearance?.let { AppearanceStore.get().appearance.set(it) }
    }

    /**
     * 401, 403 and 404 all give ACCESS_DENIED. 426 also sets isUnsupportedVersion in GlobalStore
     * as a side effect. Any unlisted code, e.g. 500, gives UNKNOWN_ERROR.
     */
    private fun toBootStatus(code: Int): BootStatus = when (code) {
        401, 403, 404 -> BootStatus.ACCESS_DENIED
        402 -> BootStatus.REQUIRE_PAYMENT
        426 -> {
            GlobalStore.get().isUnsupportedVersion.set(true)
            BootStatus.NOT_AVAILABLE_VERSION
        }
        503 -> BootStatus.SERVICE_UNDER_CONSTRUCTION
        else -> BootStatus.UNKNOWN_ERROR
    }

    /**
     * Copies the REST user's fields one to one into the public User that is handed to the
     * callback.
     */
    private fun RestUser.toOpenUser(): User = User(
        id = id,
        memberId = memberId,
        name = name,
        avatarUrl = avatarUrl,
        profile = profile,
        alert = alert,
        unread = unread,
        language = language,
        unsubscribeEmail = unsubscribeEmail,
        unsubscribeTexting = unsubscribeTexting,
    )
}
