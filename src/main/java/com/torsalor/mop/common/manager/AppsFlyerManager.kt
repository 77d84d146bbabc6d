/*
 * Wraps the AppsFlyer SDK singleton for attribution, events and deep links. initAppsFlyer
 * registers the conversion listener with the dev key, and start then sends the launch with the
 * same key. subscribeForDeepLink attaches a handler that turns a resolved deep link into a pending
 * Intent on the main activity. The listener classes only log their results. The customer id and
 * UID helpers pass straight through to the SDK.
 */
package com.torsalor.mop.common.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.orhanobut.logger.Logger
import org.json.JSONObject

object AppsFlyerManager {
    private const val TAG = "AppsFlyerManager"
    /**
     * Used by both init and start, so the two calls report under the same key.
     */
    private const val devKey = "YOUR_APPSFLYER_DEV_KEY"

    class ConversionListener : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {
            (p0?.map { "${it.key} : ${it.value}"}?.fold("", operation = { all, item -> all + item + "\n"})?.removeSuffix("\n") ?: "").also {
                Logger.t(TAG).d("onAppOpenAttribution : $it")
            }
        }

        override fun onAttributionFailure(p0: String?) {
            Logger.t(TAG).d("onAttributionFailure")
        }

        override fun onConversionDataFail(p0: String?) {
            Logger.t(TAG).d("onConversionDataFail")
        }

        override fun onConversionDataSuccess(p0: MutableMap<String, Any>?) {
            (p0?.map { "${it.key} : ${it.value}"}?.fold("", operation = { all, item -> all + item + "\n"})?.removeSuffix("\n") ?: "").also {
                Logger.t(TAG).d("onConversionDataSuccess : $it")
            }
        }

    }

    /**
     * eventSummary is the text built in logEvent, so both success and error logs can show which
     * values were sent.
     */
    class SendEventListener(val eventSummary: String) : AppsFlyerRequestListener {
        override fun onError(p0: Int, p1: String) {
            Logger.t(TAG).d("sendEvent to be sent:\nError code : $p0\nError description : $p1\n$eventSummary")
        }

        override fun onSuccess() {
            Logger.t(TAG).d("sendEvent onSuccess : $eventSummary")
        }
    }

    class LaunchListener : AppsFlyerRequestListener {
        override fun onError(p0: Int, p1: String) {
            Logger.t(TAG).d("Launch failed to be sent:\nError code : $p0\nError description : $p1")
        }

        override fun onSuccess() {
            Logger.t(TAG).d("Launch sent successfully, got 200 response code from server")
        }
    }

    class DeepLinkHandler : DeepLinkListener {
        override fun onDeepLinking(p0: DeepLinkResult) {
            // Only FOUND goes on to routing; NOT_FOUND and every error status log and return.
            when (p0.status) {
                DeepLinkResult.Status.FOUND -> {
                    Logger.t(TAG).d("subscribeForDeepLink : Deep link found")
                }

                DeepLinkResult.Status.NOT_FOUND -> {
                    Logger.t(TAG).d("subscribeForDeepLink : Deep link not found")
                    return
                }

                else -> {
                    val deepLinkResult: String = p0.error.toString()
                    Logger.t(TAG).d("subscribeForDeepLink : There was an error getting Deep Link data: $deepLinkResult")
                    return
                }
            }
            val deepLinkObj: DeepLink = p0.deepLink
            // If rendering the deep link for the log throws, it is treated as missing data and
            // handling stops.
            try {
                Logger.t(TAG).d("subscribeForDeepLink : The DeepLink data is: $deepLinkObj")
            } catch (e: Exception) {
                Logger.t(TAG).e("subscribeForDeepLink : DeepLink data came back null")
                return
            }
            // Compared with true, so a null flag is logged as a direct link.
            if (deepLinkObj.isDeferred == true) {
                Logger.t(TAG).d("subscribeForDeepLink : This is a deferred deep link")
            } else {
                Logger.t(TAG).d("subscribeForDeepLink : This is a direct deep link")
            }

            try {
                // With no main activity, nothing is stored and the link is dropped.
                ActivityManager.mainActivity?.let {activity ->
                    val mediaNetwork = runCatching { deepLinkObj.clickEvent.getString("link") }.getOrNull()?.let { Uri.parse(it) }
                    val deeplinkValue = runCatching { deepLinkObj.deepLinkValue }.getOrNull()?.let { Uri.parse(it) }
                    if (mediaNetwork != null) {
                        val i = Intent()
                        i.data = mediaNetwork
                        activity.pendingIntent = i
                    }
                    // Set after the click link, so when both exist the deep link value's Intent
                    // replaces the one just stored.
                    if (deeplinkValue != null) {
                        val i = Intent()
                        i.data = deeplinkValue
                        activity.pendingIntent = i
                    }
                    // If the deep link text parses as JSON it is logged in JSON form; otherwise a
                    // line with both URIs is logged.
                    runCatching { JSONObject(deepLinkObj.toString()) }.onSuccess {
                        Logger.t(TAG).json(deepLinkObj.toString())
                    }.onFailure {
                        Logger.t(TAG).d("subscribeForDeepLink : The DeepLink will route to: $deeplinkValue, linkUri : $mediaNetwork")
                    }
                }
            } catch (e: Exception) {
                Logger.t(TAG).e("subscribeForDeepLink : There's been an error: $e")
                return
            }
        }
    }

    fun registerPushDeepLinkPath() {
        // Registers "af_push_link" as the key path where push payloads carry the deep link.
        AppsFlyerLib.getInstance().addPushNotificationDeepLinkPath("af_push_link")
    }

    fun getAppsFlyerUid(context: Context): String? {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
        Logger.t(TAG).d("getAppsFlyerUID : $appsFlyerUID")
        return appsFlyerUID
    }

    fun initAppsFlyer(app: Context) {
        AppsFlyerLib.getInstance().setDebugLog(false)
        // Registers the conversion listener at init; start must still be called to send the
        // launch.
        AppsFlyerLib.getInstance().init(devKey, ConversionListener(), app)
    }

    fun setCustomerId(customId: String) {
        Logger.t(TAG).d("setCustomerId : $customId")
        AppsFlyerLib.getInstance().setCustomerUserId(customId)
    }

    fun clearCustomerId() {
        Logger.t(TAG).d("removeCustomerId")
        // Passing null clears the id set by setCustomerId.
        AppsFlyerLib.getInstance().setCustomerUserId(null)
    }

    fun logEvent(context: Context, eventName: String, eventValue: Map<String, Any>) {
        // Same "key : value" lines as the conversion logs; an empty map gives an empty summary.
        val summary = eventValue.map { "${it.key} : ${it.value}" }.fold("", operation = { all, item -> all + item + "\n" }).removeSuffix("\n")
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValue, SendEventListener(summary))
    }

    fun start(context: Context) {
        AppsFlyerLib.getInstance().start(context, devKey, LaunchListener())
    }

    fun subscribeForDeepLink() {
        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler())
    }
}
