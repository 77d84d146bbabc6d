/*
 * Sends click, screen-view and item-selection events to Firebase Analytics and echoes each one to
 * the debug log. Every method builds a Bundle of string parameters and logs it through one
 * FirebaseAnalytics instance. That instance is taken from the application when the object is first
 * touched, so the application instance must exist before any call.
 */
package com.torsalor.mop.common.utility

import android.app.Activity
import android.os.Bundle
import app.config.ImageUrlConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.torsalor.mop.BaseApplication
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * Firebase Analytics event logging.
 */
object FirebaseUtil {
    private val analytics: FirebaseAnalytics = BaseApplication.getInstance().firebaseAnalytics
    /**
     * Logs a click event with its classes and optional text and path.
     */
    fun logClickEvent(eventType: GtmClickEvent, clickClasses: String, clickText: String? = null, path: String? = null) {
        if ("product".equals("product", true)) {
            val bundle = Bundle()
            bundle.putString("Click_Classes", clickClasses)
            // Text and path are added only when non-null, so an absent value leaves its key out of
            // the bundle instead of storing null.
            clickText?.also {
                bundle.putString("Click_text", clickText)
            }
            path?.also {
                bundle.putString("path", it)
            }
            analytics.logEvent(eventType.eventName, bundle)
            Logger.t("Firebase eventLog").d("\uD83D\uDCC4\uD83D\uDCC4\uD83D\uDCC4\uD83D\uDCC4\uD83D\uDCC4  eventType : ${eventType.eventName}, clickClasses : $clickClasses, clickText : $clickText, path : ${path?:""}")
        }
    }
    fun logScreenView(activity: Activity, name: String, data: String) {
        if ("product".equals("product", true)) {
            // A fixed host prefix is removed without regard to case, so the screen name keeps only
            // the path.
            val screenName = name.replace("https://m.theater.example", "", true)
            var dataPrefix = ""
            val sb = StringBuilder(screenName)
            // Example: data "movieNo=12&foo=3&artiNo=5" collects "&movieNo=12&artiNo=5", loses the
            // leading "&", and gives name + "?movieNo=12&artiNo=5". Non-empty data with no kept
            // key still appends a bare "?".
            if (data.isNotEmpty()) {
                // Only movie/article identifiers are kept in the screen name
                data.split("&").forEach { item ->
                    val split = item.split("=")
                    // Pairs that do not split into exactly two parts, such as "a=b=c" or "flag",
                    // are dropped.
                    if( split.size == 2 && split[0] in listOf("rpstMovieNo", "artiNo", "moviePostNo", "movieNo")) {
                        dataPrefix += "&$item"
                    }
                }
                if (dataPrefix.isNotEmpty()) {
                    if (dataPrefix.substring(0, 1) == "&") {
                        dataPrefix = dataPrefix.removeRange(0, 1)
                    }
                }
                sb.append("?${dataPrefix}")
            }
            val params = sb.toString()
            Logger.t("Firebase setScreen").d(params)
            val bundle = Bundle()
            // The screen class is the activity's simple class name, so it comes from the running
            // activity rather than from the URL.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, params)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }
    fun logSelectItem(category: String, itemName: String, data: String? = "") {
        if ("product".equals("product", true)) {
            var paramName: String = itemName
            var ev = paramName.split("_")
            // For "rnb" the underscore-separated parts are joined in camel case. Example:
            // "main_top_BANNER" gives "main" + "Top" + "Banner" = "mainTopBanner". Only the first
            // part keeps its case.
            if (category.equals("rnb", true)) {
                paramName = "";
                ev.forEachIndexed { index, item ->
                    var name = item
                    if (index != 0) {
                        name = item[0].uppercaseChar().toString() + item.substring(1).lowercase(Locale.ROOT)
                    }
                    paramName += name
                }
            }

            /**
             * The header notification item is logged in camel case, e.g. headerNotification
             */
            if (category.equals("header", true) && "NOTIFICATION".lowercase(Locale.ROOT) == itemName) {
                paramName = category + itemName[0].uppercaseChar() + itemName.substring(1).lowercase(Locale.ROOT)
            }

            // For the two share actions the name becomes the item plus the data with the image
            // base URL removed, and it replaces any name built above. Null data is written as the
            // text "null".
            if (itemName.equals("fn_snsShare()", true) || itemName.equals("fn_shareBox()", true)) {
                paramName = "$itemName, ${data?.replace(ImageUrlConfig.getImageBaseUrl(), "", true)}"
            }

            val bundle = Bundle()
            // Category and name are logged under the standard item keys of a "select_item" event.
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, paramName)
            Logger.t("Firebase eventLog").d("\uD83D\uDCC4\uD83D\uDCC4\uD83D\uDCC4 SELECT_ITEM :  $category, $paramName")
            analytics.logEvent("select_item", bundle)
        }
    }
}
