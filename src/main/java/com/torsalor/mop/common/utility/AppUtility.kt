package com.torsalor.mop.common.utility

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.LayoutRes
import app.config.ImageUrlConfig
import app.types.YesNo
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * 앱 공통 유틸리티
 */
object AppUtility {

    private val appContext: Context get() = BaseApplication.getInstance()

    /** 앱 버전명 (PackageInfo.versionName) */
    val versionName: String
        get() = runCatching {
            // A null versionName and a failed lookup both give "".
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        }.getOrNull() ?: ""

    /** 앱 버전코드 (PackageInfo.versionCode) */
    @Suppress("deprecation")
    val versionCode: Int
        get() = runCatching {
            // Gives 0 when the package info cannot be read.
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode
        }.getOrDefault(0)

    /**
     * 웹/API 요청에 붙는 기기 정보 헤더
     *
     * @param isLogin 자동 로그인 요청이면 자동 로그인 여부를 함께 보낸다.
     */
    fun getDeviceHeaders(isLogin: Boolean = false): MutableMap<String, String> {
        // A LinkedHashMap keeps the headers in the order they are put in.
        val headers = LinkedHashMap<String, String>()
        headers["osType"] = "ANDROID"
        headers["osVersion"] = Build.VERSION.RELEASE ?: ""
        headers["appVersion"] = versionName
        headers["appVersionCode"] = versionCode.toString()
        headers["devModelNm"] = Build.MODEL ?: ""
        if (isLogin) {
            // Sends NO when the preference was never stored.
            headers["autoLoginYn"] = PreferenceManager.getString2("AutoLoginKey", YesNo.NO.value)
        }
        return headers
    }

    /** 네트워크 연결 여부 */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // Gives false when there is no active network or it reports no capabilities.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // The INTERNET capability only says the network claims internet access. It does not mean
        // access was validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Wi-Fi 연결 여부 */
    fun isWifiConnected(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        // Only the transport is checked, so Wi-Fi without internet access still counts.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** 웹뷰 공통 설정 */
    fun configureWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            loadWithOverviewMode = true
            useWideViewPort = true
            // Fixed at 100, so the system font-size setting does not scale page text.
            textZoom = 100
            // Compatibility mode lets some HTTP resources load on HTTPS pages.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            userAgentString = BaseApplication.getInstance().userAgent
        }
    }

    /**
     * 웹뷰 캐시 폴더 삭제
     *
     * @param path 캐시 폴더 경로
     * @param deleteDir true 이면 폴더 자체도 삭제
     */
    fun clearWebViewCache(path: String, deleteDir: Boolean = false) {
        val dir = File(path)
        if (!dir.exists()) return
        // Deletes the contents first. listFiles gives null for a non-directory or a read error,
        // and then nothing is deleted.
        dir.listFiles()?.forEach { it.deleteRecursively() }
        // delete succeeds only if the folder is now empty; its result is ignored.
        if (deleteDir) dir.delete()
    }

    /** 플레이스토어 앱 상세 화면 이동 */
    fun openPlayStore(activity: Activity) {
        val marketUrl = String.format(ImageUrlConfig.marketDetailsUrlFormat, activity.packageName)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))
        } catch (e: ActivityNotFoundException) {
            // Falls back to the web page of the store listing when no app handles the market URL.
            // If that also fails, the exception is thrown to the caller.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}"))
            )
        }
    }

    /** 앱 알림 설정 화면 이동 */
    fun openNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            // A start from a non-activity context needs NEW_TASK.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** 현재 액티비티를 제외한 나머지 액티비티 종료 */
    fun closeOtherActivities(activity: Activity) {
        // Works on a copy, so changes to the list while activities finish do not disturb the loop.
        ActivityManager.activities.toList().filter { it !== activity }.forEach { it.finish() }
    }

    /** parent 의 LayoutParams 로 레이아웃을 inflate 한다. parent 에 붙이는 것은 호출하는 쪽에서 한다. */
    fun inflateView(context: Context, @LayoutRes layoutRes: Int, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layoutRes, parent, false)

    /** null 이거나 빈 문자열이면 기본값 */
    fun stringOrDefault(value: String?, defaultValue: String): String =
        if (value.isNullOrEmpty()) defaultValue else value

    /**
     * 팝업 노출 기한 경과 여부
     *
     * @param timestamp 마지막 동의(노출) 시각, ms. 0 이면 기록 없음
     * @param days 기한 (일)
     */
    fun isPopupExpired(timestamp: Long, days: Int): Boolean =
        System.currentTimeMillis() - timestamp >= days * 24L * 60L * 60L * 1000L

    /** drawable 이름으로 리소스 id 조회. 없으면 0 */
    fun getDrawableResourceId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)

    /** Bitmap 을 JPEG base64 문자열로 변환 */
    fun bitmapToBase64(bitmap: Bitmap, quality: Int): String {
        val outputStream = ByteArrayOutputStream()
        // quality is the JPEG quality, from 0 to 100. NO_WRAP keeps the result on a single line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }

    /** 앱 종료 시 호출. AppUtility 는 자체 상태를 갖지 않아 정리할 것이 없다. */
    fun onDestroy() {
    }
}
