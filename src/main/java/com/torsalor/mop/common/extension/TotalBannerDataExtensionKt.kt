/*
 * Picks the one banner or popup to show from a TotalBannerData. resolveBannerType can first
 * replace the stored startBannerType, then reads the current login's push-agree popup date. It
 * then tests notification agree, notification on, bottom pager and in-app message in that fixed
 * order, returning the first that passes or null. Each test also reads the login state or saved
 * preferences, so the same data can resolve differently over time.
 */
package com.torsalor.mop.common.extension

import app.types.LoginState
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.InAppData
import com.torsalor.mop.data.model.MainBannerData
import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.data.model.SurveyData
import com.torsalor.mop.data.model.TotalBannerData
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment.BannerType
import com.orhanobut.logger.Logger
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun TotalBannerData.resolveBannerType(
    startBannerType: BannerType? = null,
    pushAgree: Boolean = false,
    notificationsEnabled: Boolean = false
): BannerType? {
    // A non-null argument is written back into the data object, so later calls without one keep
    // this value.
    startBannerType?.let {
        this.startBannerType = it
    }
    // Read once and passed to both notification checks.
    val pushAgreePopupDate = getPushRecommendPopupAgreeDate()
    return when {
        shouldShowNotificationAgree(
            randomPointData = this.randomPointData,
            startBannerType = this.startBannerType,
            endBannerType = this.endBannerType,
            pushPopupFirst = this.pushPopupFirst,
            pushAgree = pushAgree,
            pushAgreePopupDate = pushAgreePopupDate
        ) -> BannerType.NOTIFICATION_AGREE
        shouldShowNotificationOn(
            startBannerType = this.startBannerType,
            endBannerType = this.endBannerType,
            pushAgree = pushAgree,
            pushAgreePopupDate = pushAgreePopupDate,
            notificationsEnabled = notificationsEnabled
        ) -> BannerType.NOTIFICATION_ON
        shouldShowBottomPager(
            startBannerType = this.startBannerType,
            endBannerType = this.endBannerType,
            pushPopupFirst = this.pushPopupFirst,
            mainBannerDataList = this.mainBannerDataList
        ) -> BannerType.BOTTOM_PAGER
        shouldShowInAppMessage(
            startBannerType = this.startBannerType,
            endBannerType = this.endBannerType,
            surveyData = this.surveyData,
            inAppData = this.inAppData
        ) -> BannerType.IN_APP_MESSAGE
        else -> null
    }
}

private fun shouldShowNotificationAgree(
    randomPointData: RandomPointData?,
    startBannerType: BannerType,
    endBannerType: BannerType,
    pushPopupFirst: Boolean,
    pushAgree: Boolean,
    pushAgreePopupDate: Long
): Boolean {
    Logger.d("📃📃📃📃 notificationAgree - startBannerType : ${startBannerType}," +
            "\nendBannerType : ${endBannerType}, pushPopupFirst : ${pushPopupFirst}, " +
            "pushAgree : ${pushAgree}, pushAgreePopupDate : ${pushAgreePopupDate}, randomPointData : ${randomPointData}")
    return when {
        // Range membership follows BannerType ordering. The popup shows when the push popup should
        // come first and random point data exists, or for a member login that has not agreed and
        // whose stored popup date passes isPopupExpired with 7.
        BannerType.NOTIFICATION_AGREE in startBannerType..endBannerType -> {
            when {
                pushPopupFirst && randomPointData != null -> true
                PreferenceManager.loginState == LoginState.MB_LOGIN &&
                        !pushAgree &&
                        AppUtility.isPopupExpired(pushAgreePopupDate,7)
                    -> true
                else -> false
            }
        }
        else -> false
    }
}

private fun shouldShowNotificationOn(
    startBannerType: BannerType,
    endBannerType: BannerType,
    pushAgree: Boolean,
    pushAgreePopupDate: Long,
    notificationsEnabled: Boolean
): Boolean {
    Logger.d("📃📃📃📃 notificationOn - startBannerType : ${startBannerType}, " +
            "endBannerType : ${endBannerType}, notificationsEnabled : ${notificationsEnabled}")
    return when {
        // Only for users who already agreed to push: a member login with notifications disabled,
        // plus the same 7 expiry check on the popup date.
        pushAgree && BannerType.NOTIFICATION_ON in startBannerType..endBannerType -> {
            when {
                PreferenceManager.loginState == LoginState.MB_LOGIN &&
                        !notificationsEnabled &&
                        AppUtility.isPopupExpired(pushAgreePopupDate,7)
                    -> true
                else -> false
            }
        }
        else -> false
    }
}

private fun shouldShowBottomPager(
    startBannerType: BannerType,
    endBannerType: BannerType,
    pushPopupFirst: Boolean,
    mainBannerDataList: List<MainBannerData>?
): Boolean {
    Logger.d("📃📃📃📃 bottomPager - startBannerType : ${startBannerType}, endBannerType : ${endBannerType}," +
            " pushPopupFirst : ${pushPopupFirst}, mainBannerDataList.isNullOrEmpty() : ${mainBannerDataList.isNullOrEmpty()}")
    return when {

        // Skipped when the stored MainBannerViKey equals today's date as yyyyMMdd in Korean
        // locale, or when the push popup comes first. Otherwise it shows whenever main banner data
        // is non-empty.
        BannerType.BOTTOM_PAGER in startBannerType..endBannerType &&

                PreferenceManager.getString2(
                    "MainBannerViKey",
                    ""
                ) != SimpleDateFormat(
                    "yyyyMMdd",
                    Locale.KOREA
                ).format(Date(System.currentTimeMillis())) &&

                !pushPopupFirst
            -> {
            when {
                !mainBannerDataList.isNullOrEmpty() -> true
                else -> false
            }
        }
        else -> false
    }
}

private fun shouldShowInAppMessage(
    startBannerType: BannerType,
    endBannerType: BannerType,
    surveyData: SurveyData?,
    inAppData: InAppData?
): Boolean {
    Logger.d("📃📃📃📃 inAppMessage - startBannerType : ${startBannerType}, endBannerType : ${endBannerType}," +
            " surveyData != null : ${surveyData != null}, inAppData != null : ${inAppData != null}")
    return when {
        // Unlike the other checks, this one needs both ends of the range at or before
        // IN_APP_MESSAGE rather than the type inside the range. Survey data or in-app data alone
        // is then enough.
        startBannerType <= BannerType.IN_APP_MESSAGE &&
                endBannerType <= BannerType.IN_APP_MESSAGE
            -> {
            when {
                surveyData != null ||
                        inAppData != null
                    -> {
                    true
                }
                else -> false
            }
        }
        else -> false
    }
}

fun getPushRecommendPopupAgreeDate(): Long {
    // The preference holds a JSON object mapping login ID to a long. A null login ID or an absent
    // entry makes getLong throw, and runCatching turns that into 0.
    val agreeDates = PreferenceManager.getString2(
        "pushRecommendPopupAgreeDateKey",
        "{}"
    )
    val loginId = PreferenceManager.getStringOrNull("LoginIdKey")
    val agreeDateJson = JSONObject(agreeDates)
    return runCatching {
        agreeDateJson.getLong(loginId)
    }.getOrDefault(0L)
}
