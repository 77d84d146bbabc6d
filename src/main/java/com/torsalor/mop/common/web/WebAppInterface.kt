/*
 * Bridges a web page in a WebView to native Android features. The page calls the
 * @JavascriptInterface methods with a JSON string, and each method unwraps the payload from a
 * WebInterfaceModel wrapper with Gson before handing the work to the hosting activity's
 * lifecycleScope. Bridge calls arrive off the main thread, so parsing and early returns happen on
 * the calling thread, while views, dialogs, activity starts and evaluateJavascript replies run
 * inside the launched coroutine on the main dispatcher. Replies reach the page by evaluating a
 * script that calls a page-supplied function name, often checked first against a dotted-identifier
 * pattern, or through the helper dispatcher. The mutable fragment reference is the main shared
 * state: it supplies the activity, the WebView and the header view, and most calls do nothing
 * while it is null.
 */
package com.torsalor.mop.common.web

import android.content.res.Resources
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AES256Util
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.data.model.AdVideoData
import com.torsalor.mop.data.model.AlertData
import com.torsalor.mop.data.model.AppsFlyerData
import com.torsalor.mop.data.model.CallbackData
import com.torsalor.mop.data.model.CallbackPhotoLibraryData
import com.torsalor.mop.data.model.ConfirmData
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.HeaderButtonData
import com.torsalor.mop.data.model.ImageDownloadData
import com.torsalor.mop.data.model.KeyboardCoveredData
import com.torsalor.mop.data.model.LinkData
import com.torsalor.mop.data.model.LoginData
import com.torsalor.mop.data.model.NewParentRefreshData
import com.torsalor.mop.data.model.OpenData
import com.torsalor.mop.data.model.ParentRefreshData
import com.torsalor.mop.data.model.PermissionData
import com.torsalor.mop.data.model.PreferenceData
import com.torsalor.mop.data.model.ScannerModel
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.data.model.SetHeaderData
import com.torsalor.mop.data.model.SettingAliveData
import com.torsalor.mop.data.model.ShareTypeData
import com.torsalor.mop.data.model.SimpleLoginData
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.data.model.TicketCloseBanner
import com.torsalor.mop.data.model.ToastData
import com.torsalor.mop.data.model.UrlParamData
import com.torsalor.mop.data.model.VideoData
import com.torsalor.mop.data.model.WebInterfaceModel
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.orhanobut.logger.Logger
import app.types.YesNo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.ceil
import android.content.Intent
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.isActivityAlive
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.presentation.ui.activity.AdVideoPlayActivity
import com.torsalor.mop.presentation.ui.activity.TicketBookActivity
import com.torsalor.mop.presentation.ui.activity.order.OrderShortcutActivity
import android.net.Uri
import com.torsalor.mop.common.extension.intValue
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.manager.PhotoCardManager
import com.torsalor.mop.common.manager.ScannerManager
import app.types.PermissionResult
import app.types.PermissionType
import android.content.DialogInterface
import android.graphics.Bitmap
import androidx.core.app.NotificationManagerCompat
import com.torsalor.mop.data.model.CallbackImageData
import com.torsalor.mop.data.model.CallbackLocationPermissionData
import java.util.HashMap

/** JavaScript interface to handle WebView events. */
class WebAppInterface(var fragment: WebViewFragment?) {
    /**
     * Tag for the entry logs of the bridge methods, so bridge traffic can be filtered in Logger
     * output.
     */
    private val logTag = "JavascriptInterface"

    /**
     * Created on first use and shared with the nested classes. AlertCoroutine reaches it through
     * its WebAppInterface reference to serialize okData, which is why it is internal rather than
     * private.
     */
    internal val gson: Gson by lazy { Gson() }

    /**
     * Reply dispatcher bound to this interface and built lazily on first use. handlePhotoLibrary,
     * onBitmapCaptured and gpsEnabledCoroutine send their results to the page through it instead
     * of calling evaluateJavascript directly.
     */
    internal val helper: CallbackDispatcher by lazy { CallbackDispatcher(this) }

    /**
     * Because T is reified, the anonymous TypeToken subclass keeps the full generic type at
     * runtime, so Gson can build nested parameterised types instead of falling back to raw maps.
     */
    private inline fun <reified T> Gson.fromJsonTyped(json: String): T? {
        return this.fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * Matches one or more JavaScript identifiers joined by dots. For example, "app.onResult" and
     * "$cb_1" pass, while "alert(1)" and "a b" fail because parentheses and spaces are not
     * allowed. "1cb" also fails, because the first character must be a letter, underscore or
     * dollar sign.
     */
    private val callbackNamePattern = Regex("""^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$""")

    /**
     * Callback names are spliced into script text unquoted, so this check decides whether a reply
     * is evaluated at all. matches() requires the whole string to fit, so a valid prefix followed
     * by extra code is rejected.
     */
    private fun isCallbackName(name: String): Boolean = callbackNamePattern.matches(name)

    /**
     * fun 영상 플레이
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun adVideoPlay(data: String) {
        // Logs the raw payload before parsing, so a payload that later fails a null check still
        // appears in the log.
        Logger.t(logTag).json(data)
        // Without a fragment or a base activity there is nothing to host the work, so the call
        // ends before any parsing.
        val activity = fragment?.findBaseActivity() ?: return
        // Parsing happens on the bridge thread. A payload whose data member is missing ends the
        // call here, and the page gets no reply.
        val callbackData: AdVideoData =
            gson.fromJson<WebInterfaceModel<AdVideoData>>(
                data,
                object : TypeToken<WebInterfaceModel<AdVideoData>>() {}.type
            ).data ?: return

        // Starting an activity and showing dialogs must happen on the main thread. lifecycleScope
        // dispatches there and cancels the job if the activity is destroyed first.
        activity.lifecycleScope.launch {
            AdVideoPlayCoroutine(activity, callbackData).execute()
        }
    }

    /**
     * fun 얼럿
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun alert(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // Unlike most handlers, data is kept nullable here and checked with let, so a missing data
        // member simply skips the dialog.
        val callbackData: AlertData? =
            gson.fromJson<WebInterfaceModel<AlertData>>(
                data,
                object : TypeToken<WebInterfaceModel<AlertData>>() {}.type
            ).data
        callbackData?.let {
            activity.lifecycleScope.launch {
                // Passes this interface so the dialog's OK handler can validate okFunc and
                // evaluate it in the current fragment's WebView.
                AlertCoroutine(activity, it, this@WebAppInterface).execute()
            }
        }
    }

    /**
     * fun 현재 버전 정보
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun appCurrentVersion(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // The whole CallbackData, not just its callback name, goes to the continuation.
        val callbackData: CallbackData =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            // The continuation receives this interface as its route back to the page.
            appCurrentVersionContinuation(callbackData, this@WebAppInterface)
        }
    }

    /**
     * fun 게토어 페이지 이동
     */
    @JavascriptInterface
    fun appStore(data: String) {
        // The payload is only logged; its contents do not affect opening the store page.
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            openAppStore(activity)
        }
    }

    /** fun AppsFlyerDID */
    @JavascriptInterface
    fun appsFlyerUID(data: String) {
        // The payload is only logged. The reply goes to the fixed page function appsFlyerCallback,
        // not to a name taken from the payload.
        Logger.t(logTag).d("getAppsFlyerUID() : $data")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            sendAppsFlyerUid(activity)
        }
    }

    /**
     * fun 바코드 스캐너
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun barcodeScanner(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // Parsed as a whole ScannerModel rather than through the generic wrapper, because the same
        // model instance is carried to handleScannerResult, which fills its result object.
        val barcodeScannerModel: ScannerModel =
            gson.fromJson(data, ScannerModel::class.java)
        // Without a callback name there is nowhere to deliver the scan, so the permission flow
        // never starts.
        val callback: String = barcodeScannerModel.data?.callback ?: return

        activity.lifecycleScope.launch {
            handleBarcodeScan(
                activity,
                barcodeScannerModel,
                callback
            )
        }
    }

    /**
     * fun 카메라
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun camera(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // The nullable TypeToken type makes no difference at runtime. A missing data member still
        // ends the call here.
        val callbackData: CallbackData =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return

        val callback: String? = callbackData?.callback
        if (callback != null) {
            activity.lifecycleScope.launch {
                // Permission checking, capture and the reply all happen downstream in
                // cameraCoroutine and onCameraPermission.
                cameraCoroutine(activity, this@WebAppInterface, callback)
            }
        }
    }

    /** fun 네트워크 체킹 - 연결타입과 플레이어 실행 플래그 */
    @JavascriptInterface
    fun checkNetworkType(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return

        // A missing callback name ends the call before any network state is read.
        val callback: String = callbackData.callback ?: return
        // The name is validated on the bridge thread, before launching, so an unusable name costs
        // no coroutine.
        if (!isCallbackName(callback)) return

        activity.lifecycleScope.launch {
            // The branches are ordered so offline wins first, then Wi-Fi. Any other connected
            // network, including non-cellular ones, is reported as CELLULAR.
            val connectType: String = when {
                !AppUtility.isNetworkAvailable() -> {
                    // 현재 네트워크가 연결되지 않은 경우 실행
                    "NONE"
                }
                AppUtility.isWifiConnected() -> {
                    // 현재 네트워크가 Wi-Fi인 경우 실행
                    "WIFI"
                }
                else -> {
                    // 현재 연결된 네트워크가 셀룰러 네트워크인 경우 실행
                    "CELLULAR"
                }
            }

            // 플레이어 실행 플래그
            val playFlag = PreferenceManager.getString(
                "PlayFlagKey",
                YesNo.NO.value
            ).equals(YesNo.YES.value, ignoreCase = true)

            // 네트워크 타입 콜백
            fragment?.webView?.evaluateJavascript("$callback('${connectType}', $playFlag)") { result ->
                Logger.d("result : $result")
            }
        }
    }

    /**
     * fun 권한 체킹
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun checkPermission(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // Both the permission name and the callback are required; if either is missing, the page
        // gets no reply.
        val callbackData: PermissionData =
            gson.fromJson<WebInterfaceModel<PermissionData>>(
                data,
                object : TypeToken<WebInterfaceModel<PermissionData>>() {}.type
            ).data ?: return

        val permission: String = callbackData.permission ?: return
        val callback: String = callbackData.callback ?: return

        activity.lifecycleScope.launch {
            // Both the permission name and the callback, plus this interface for the reply, go to
            // the unshown checkPermissionCoroutine.
            checkPermissionCoroutine(permission, activity, this@WebAppInterface, callback)
        }
    }

    /**
     * fun 닫기
     */
    @JavascriptInterface
    fun close() {
        // Takes no payload. Like the other no-argument entries, it still needs a fragment-backed
        // activity, both to find what to close and to obtain a scope.
        Logger.t(logTag).d("close()")
        val activity = fragment?.findBaseActivity() ?: return

        activity.lifecycleScope.launch {
            closeCoroutine(activity)
        }
    }

    /**
     * fun 모두 닫기
     */
    @JavascriptInterface
    fun closeAll() {
        Logger.t(logTag).d("closeAll()")
        // The activity is used only for its lifecycleScope; closeAllCoroutine receives no
        // arguments from here.
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            closeAllCoroutine()
        }
    }

    /** fun 닫기 */
    @JavascriptInterface
    fun closeWithSamePath() {
        Logger.t(logTag).d("closeWithSamePath()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Receives the activity, so whatever is closed is decided relative to the page's
            // hosting activity.
            closeWithSamePathCoroutine(activity)
        }
    }

    /**
     * fun 확인창
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun confirm(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // Missing data ends the call, so the later let always sees a value.
        val callbackData: ConfirmData =
            gson.fromJson<WebInterfaceModel<ConfirmData>>(
                data,
                object : TypeToken<WebInterfaceModel<ConfirmData>>() {}.type
            ).data ?: return

        callbackData?.let { confirmData ->
            activity.lifecycleScope.launch {
                confirmDialogCoroutine(activity, confirmData)
            }
        }
    }

    /**
     * fun 연락처
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun contactPicker(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // A missing data member ends the call. A missing callback name inside it skips the launch.
        val callbackData: CallbackData =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return
        val callback = callbackData?.callback
        if (callback != null) {
            activity.lifecycleScope.launch {
                contactPickerTask(activity, this@WebAppInterface, callback)
            }
        }
    }

    /**
     * fun 기기 정보
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun deviceInfo(data: String) {
        Logger.t(logTag).json(data)
        // Parsed before the activity lookup, so a missing or invalid callback name ends the call
        // without touching the fragment.
        val callbackData: CallbackData? =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>>() {}.type
            ).data
        val callback: String = callbackData?.callback ?: return
        if (!isCallbackName(callback)) return
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Device headers are serialized to a JSON object and passed as a bare object literal,
            // giving a call such as cb({...}).
            val deviceInfoString =
                gson.toJson(
                    AppUtility.getDeviceHeaders()
                ).toString()
            fragment?.webView?.evaluateJavascript("$callback($deviceInfoString)") { result ->
                Logger.d("result : $result")
            }
        }
    }

    /**
     * Methods that the webContents call when the WebView(JS) request Data.
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun getData(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // Carries the preference key, the callback name and the encryption flag that
        // GetDataCoroutine needs.
        val preferenceData: PreferenceData = gson.fromJson<WebInterfaceModel<PreferenceData>>(
            data,
            object : TypeToken<WebInterfaceModel<PreferenceData>?>() {}.type
        ).data ?: return
        activity.lifecycleScope.launch {
            // execute is an ordinary function run inside this coroutine, so its evaluateJavascript
            // call happens on the main thread.
            GetDataCoroutine(preferenceData, this@WebAppInterface).execute()
        }
    }

    /** fun 세션아이디 조회 */
    @JavascriptInterface
    fun getNetfunneKey() {
        // Has no callback parameter. The reply always goes to the fixed page function
        // getNetfunneKey.
        Logger.t(logTag).d("getNetfunneKey()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // JSONObject.quote wraps the text in double quotes and escapes it, so the session id
            // arrives as a valid string literal. The value is the one most recently stored by
            // open().
            fragment?.webView?.evaluateJavascript(
                "getNetfunneKey(${JSONObject.quote(BaseApplication.getInstance().sessionId.toString())})", null
            )
        }
    }

    /**
     * fun 웹뷰 가로 세로 사이즈
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun getScreenSize(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Nothing happens without a WebView, since the size is only useful as a reply.
            fragment?.webView?.let {
                val jsonObj = JsonObject()
                // Uses the measured size of the activity's root view. That is zero before layout,
                // which would report 0 by 0.
                val rootView = activity.binding.root
                val resources = Resources.getSystem()
                // Density comes from the system resources rather than from the activity's own
                // resources.
                val metrics = resources.displayMetrics
                val density = metrics.density
                val wPx = rootView.width
                val hPx = rootView.height
                // Pixels are converted to dp. For example, 1080 px at density 2.625 gives 411.43,
                // which ceil rounds up to 412.
                val wDp = wPx / density
                val hDp = hPx / density
                jsonObj.addProperty("width", ceil(wDp).toInt())
                jsonObj.addProperty("height", ceil(hDp).toInt())
                // Replies to the fixed page function getScreenSize. The payload passed to this
                // method is only logged.
                it.evaluateJavascript("getScreenSize($jsonObj)") { }
            }
        }
    }

    /** fun Alive값 조회 */
    @JavascriptInterface
    fun getSettingAlive(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return

        // getSettingAlive reads with the same SettingAliveData shape that settingAlive uses.
        val callbackData: SettingAliveData =
            gson.fromJson<WebInterfaceModel<SettingAliveData>>(
                data,
                object : TypeToken<WebInterfaceModel<SettingAliveData>>() {}.type
            ).data ?: return

        // Both type and callback are required before the continuation runs.
        val type = callbackData?.type ?: return
        val callback = callbackData.callback ?: return

        activity.lifecycleScope.launch {
            settingAliveContinuation(type, activity, this@WebAppInterface, callback)
        }
    }

    /**
     * fun 파라미터값 조회
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun getUrlParam(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Unlike most handlers, parsing happens inside the coroutine, so a bad payload is
            // found on the main thread after launch.
            val callbackData: UrlParamData? = gson.fromJson<WebInterfaceModel<UrlParamData>>(
                data,
                object : TypeToken<WebInterfaceModel<UrlParamData>?>() {}.type
            )?.data
            val callback: String? = callbackData?.callback
            // Stops on missing data, an empty or missing callback, or a name that fails the
            // identifier pattern.
            if (callbackData == null || callback.isNullOrEmpty() || !isCallbackName(callback)) return@launch
            // The fragment's params are serialized into value. Gson writes the text null when
            // fragment or params is null. This must come before the next call, because data() is
            // evaluated afterwards to build the argument.
            callbackData.value = gson.toJson(fragment?.params)
            // The argument is whatever callbackData.data produces after value was set, inserted
            // unquoted into the call.
            fragment?.webView?.evaluateJavascript(
                "$callback(${callbackData.data.invoke()})"
            ) { result ->
                Logger.d("result : $result")
            }
        }
    }

    /** fun gps */
    @JavascriptInterface
    fun gpsOn() {
        Logger.t(logTag).d("gpsOn()")
        // The payload is ignored. LocationManager2.checkLocationSettings does the work with the
        // activity.
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            enableGps(activity)
        }
    }

    /**
     * fun 이미지 다운로드
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun imageDownload(data: String) {
        Logger.t(logTag).json(data)
        // Only a WebViewActivity host can download, because downloadImage is called on that type.
        // Other hosts ignore the request.
        val activity = (fragment?.findBaseActivity() as? WebViewActivity) ?: return
        val callbackData: ImageDownloadData =
            gson.fromJson<WebInterfaceModel<ImageDownloadData>>(
                data,
                object : TypeToken<WebInterfaceModel<ImageDownloadData>>() {}.type
            ).data ?: return
        // Both image and callback must be present for the download to start; only the image URL is
        // passed on.
        val image = callbackData?.image ?: return
        callbackData.callback ?: return

        activity.lifecycleScope.launch {
            downloadImageAt(activity, image)
        }
    }

    @JavascriptInterface
    fun instagramShare(data: String) {
        Logger.t(logTag).d("instagramShare - $data")
        val activity = fragment?.findBaseActivity() ?: return
        // runCatching yields null for malformed JSON or a missing data key, and then nothing
        // happens.
        val instagramData = runCatching { JSONObject(data).getString("data") }.getOrNull()
        if (instagramData != null) {
            // Called directly on the bridge thread, not inside lifecycleScope.
            activity.onTranNoReceived(instagramData)
        }
    }

    @JavascriptInterface
    fun isGpsEnable(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: PermissionData =
            gson.fromJson<WebInterfaceModel<PermissionData>>(
                data,
                object : TypeToken<WebInterfaceModel<PermissionData>?>() {}.type
            ).data ?: return
        // Reads the GPS and location-permission state once and replies through the helper; see
        // gpsEnabledCoroutine.
        activity.lifecycleScope.launch {
            gpsEnabledCoroutine(callbackData, activity, this@WebAppInterface)
        }
    }

    /**
     * fun 푸시
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun isNotificationEnable(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: PermissionData =
            gson.fromJson<WebInterfaceModel<PermissionData>>(
                data,
                object : TypeToken<WebInterfaceModel<PermissionData>?>() {}.type
            ).data ?: return
        // A missing callback ends the call. The name is validated later, in
        // notificationEnabledCoroutine.
        val callback = callbackData?.callback ?: return

        activity.lifecycleScope.launch {
            notificationEnabledCoroutine(activity, this@WebAppInterface, callback)
        }
    }

    /**
     * fun KeyboardAppearManager
     *
     * @param data 관련 데이터
     */
    @JavascriptInterface
    fun keyboardCovered(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: KeyboardCoveredData =
            gson.fromJson<WebInterfaceModel<KeyboardCoveredData>>(
                data,
                object : TypeToken<WebInterfaceModel<KeyboardCoveredData>?>() {}.type
            ).data ?: return

        // The parsed KeyboardCoveredData and the activity go to keyboardCoveredCoroutine; no reply
        // to the page is sent from here.
        activity.lifecycleScope.launch {
            keyboardCoveredCoroutine(callbackData, activity)
        }
    }

    /**
     * fun 링크 - url anchor
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun link(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: LinkData =
            gson.fromJson<WebInterfaceModel<LinkData>>(
                data,
                object : TypeToken<WebInterfaceModel<LinkData>?>() {}.type
            ).data ?: return
        // The domain is trimmed before use. A null domain stops the call, but an empty one after
        // trimming still goes through.
        val domain = callbackData?.domain?.trim() ?: return

        activity.lifecycleScope.launch {
            linkCoroutine(activity, domain, callbackData, this@WebAppInterface)
        }
    }

    /**
     * fun 로케이션 정보 조회
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun location(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return
        // A missing callback ends the call before the location flow starts.
        val callback: String = callbackData?.callback ?: return

        activity.lifecycleScope.launch {
            locationCoroutine(activity, this@WebAppInterface, callback)
        }
    }

    /**
     * fun 로그인
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun login(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // No callback name is extracted here; the whole LoginData goes to loginCoroutine.
        val loginData: LoginData =
            gson.fromJson<WebInterfaceModel<LoginData>>(
                data,
                object : TypeToken<WebInterfaceModel<LoginData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            loginCoroutine(loginData, activity)
        }
    }

    /**
     * fun 로그아웃
     */
    @JavascriptInterface
    fun logout() {
        Logger.t(logTag).d("logout()")
        // Runs before the main-activity check, so the AppsFlyer customer id is cleared even when
        // no MainActivity exists.
        AppsFlyerManager.clearCustomerId()
        // Uses ActivityManager.mainActivity instead of the fragment, so logout proceeds even when
        // this interface has no fragment.
        val currentActivity: MainActivity = ActivityManager.mainActivity ?: return
        currentActivity.lifecycleScope.launch(Dispatchers.Main) {
            logoutTask(currentActivity)
        }
    }

    @JavascriptInterface
    fun marketingPopup(data: String) {
        Logger.t(logTag).d("marketingPopup")
        // The payload is only logged; the popup depends on nothing sent by the page.
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            marketingPopupTask(activity)
        }
    }

    /**
     * fun 화면 갱신
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun newParentRefresh(data: String) {
        Logger.t(logTag).json(data)
        // Captures the fragment in a local, so the coroutine works on the same fragment even if
        // the property is reassigned before it runs.
        val webViewFragment = fragment ?: return
        val activity = webViewFragment.findBaseActivity() ?: return

        val callbackData: NewParentRefreshData = gson.fromJson<WebInterfaceModel<NewParentRefreshData>>(
            data,
            object : TypeToken<WebInterfaceModel<NewParentRefreshData>>() {}.type
        ).data ?: return

        activity.lifecycleScope.launch {
            newParentRefresh(callbackData, webViewFragment, activity)
        }
    }

    /**
     * fun 알림 페이지 이동
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun notificationOn(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // The payload is only logged; only the activity is passed on.
        activity.lifecycleScope.launch { notificationOn(activity) }
    }

    /**
     * fun open
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun open(data: String) {
        Logger.t(logTag).json(data)

        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Parsing happens inside the coroutine. A missing data member simply skips both the
            // session update and the page open.
            val openData: OpenData? = gson.fromJson<WebInterfaceModel<OpenData>>(
                data,
                object : TypeToken<WebInterfaceModel<OpenData>>() {}.type
            ).data

            if (openData != null) {
                // Stores netKey as the app-wide session id before opening the page. getNetfunneKey
                // later returns this value to the page.
                BaseApplication.getInstance().sessionId = openData.netKey
                fragment?.getHeaderView()?.openPage(openData)
            }
        }
    }

    @JavascriptInterface
    fun openChannelTalk(data: String) {
        Logger.t(logTag).json(data)
        (fragment?.findBaseActivity() as? WebViewActivity)?.onShowPage()
        // The onShowPage call just above runs on the bridge thread, before this launch, and only
        // for a WebViewActivity host.
        val activity = fragment?.findBaseActivity() ?: return
        // At most one of the two casts inside matches the host. Any other activity type makes the
        // coroutine do nothing.
        activity.lifecycleScope.launch {
            (activity as? WebViewActivity)?.viewModel?.openChannelTalk(activity)
            (activity as? MainActivity)?.viewModel?.openChannelTalk(activity)
        }
    }

    /**
     * fun 주문 더하기버튼
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun openOrderBanner(data: String) {
        Logger.t(logTag).json(data)

        // Parsed before the activity lookup, so the EventBus fallback can still run without a
        // fragment.
        val ticketCloseBanner: TicketCloseBanner? =
            gson.fromJson<WebInterfaceModel<TicketCloseBanner>>(
                data,
                object : TypeToken<WebInterfaceModel<TicketCloseBanner>>() {}.type
            ).data

        val activity = fragment?.findBaseActivity()
        // Both the banner data and an activity are needed to open the shortcut screen.
        if (ticketCloseBanner != null && activity != null) {
            activity.lifecycleScope.launch {
                OpenOrderBannerCoroutine(activity, ticketCloseBanner).execute()
            }
        } else {
            // Fallback when either the banner or the activity is missing. It posts a selectTab
            // event pointing at "/order", so an EventBus listener switches tabs instead.
            val type = FuncType(
                action = "selectTab",
                data = SelTabData(
                    link = "/order"
                )
            )
            EventBus.post(type)
        }
    }

    /**
     * fun 화면 갱신
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun parentRefresh(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return

        // A missing data member ends the call before any refresh is scheduled.
        val callbackData: ParentRefreshData =
            gson.fromJson<WebInterfaceModel<ParentRefreshData>>(
                data,
                object : TypeToken<WebInterfaceModel<ParentRefreshData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            // The continuation gets this interface as well as the activity, so it can reach the
            // current fragment and WebView.
            parentRefreshContinuation(callbackData, this@WebAppInterface, activity)
        }
    }

    /** fun 포토카드 */
    @JavascriptInterface
    fun photoCard(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // The payload is only logged. showPhotoCard passes true as the second argument to
            // PhotoCardManager.
            showPhotoCard(activity)
        }
    }

    /**
     * fun 사진첩
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun photoLibrary(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // The type field inside this data later selects the handling in onPhotoLibraryUri.
        val callbackData: CallbackPhotoLibraryData =
            gson.fromJson<WebInterfaceModel<CallbackPhotoLibraryData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackPhotoLibraryData>>() {}.type
            ).data ?: return
        // Without a callback, the permission request is never made.
        val callback: String = callbackData?.callback ?: return

        activity.lifecycleScope.launch {
            photoLibraryCoroutine(activity, callbackData, this@WebAppInterface, callback)
        }
    }

    /** fun 화면 전체 리로딩 */
    @JavascriptInterface
    fun reload() {
        Logger.t(logTag).d("reload()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // WebView.reload must run on the UI thread, hence the launch even though no other work
            // is done.
            fragment?.webView?.reload()
        }
    }

    /**
     * fun 데이터 저장
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun saveData(data: String) {
        Logger.t(logTag).json(data)
        // Runs entirely on the bridge thread and needs no fragment or activity, so values are
        // saved even from a detached interface.
        val prefData: PreferenceData =
            gson.fromJson<WebInterfaceModel<PreferenceData>>(
                data,
                object : TypeToken<WebInterfaceModel<PreferenceData>?>() {}.type
            ).data ?: return

        val prefKey = prefData?.key ?: return

        // An empty key is ignored without error.
        if (prefKey.isNotEmpty()) {
            val prefValue = prefData.value ?: return

            // An empty value is skipped, so this call cannot clear a stored key. For example,
            // {key:"k", value:""} leaves any old value under k in place.
            if (prefValue.isNotEmpty()) {
                // Encrypts only when the flag equals YesNo.YES.value, ignoring case. The stored
                // text is then ciphertext, so GetDataCoroutine must be asked with the same flag to
                // get plain text back.
                val result = if (prefData.encryption.equals(YesNo.YES.value, ignoreCase = true)) {
                    AES256Util.encrypt(prefValue)
                } else {
                    prefValue
                }
                PreferenceManager.putString(prefKey, result)
            }
        }
    }

    @JavascriptInterface
    fun selectBranchList(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        // Parsed as a loose map. Gson turns JSON numbers under Any into Double, so consumers must
        // not expect Int values.
        val hashMap: HashMap<String, Any> = gson.fromJson<WebInterfaceModel<HashMap<String, Any>>>(
            data,
            object : TypeToken<WebInterfaceModel<HashMap<String, Any>>?>() {}.type
        ).data ?: return
        activity.lifecycleScope.launch {
            selectBranchListCoroutine(activity, hashMap)
        }
    }

    @JavascriptInterface
    fun selectTabBar(data: String) {
        Logger.t(logTag).json(data)
        // A missing data member falls back to a default SelTabData, so a selectTab event is posted
        // even for an empty request.
        val callbackData: SelTabData =
            gson.fromJson<WebInterfaceModel<SelTabData>>(
                data,
                object : TypeToken<WebInterfaceModel<SelTabData>>() {}.type
            ).data ?: SelTabData()

        // Needs no fragment or activity; an EventBus listener performs the tab switch.
        EventBus.post(
            FuncType(
                action = "selectTab",
                data = callbackData
            )
        )
    }

    @JavascriptInterface
    fun sendEvent(data: String) {
        Logger.t(logTag).d("sendEvent() : $data")
        val appsFlyerData = gson.fromJson<WebInterfaceModel<AppsFlyerData>>(
            data,
            object : TypeToken<WebInterfaceModel<AppsFlyerData>>() {}.type
        ).data ?: return
        // Both the event name and its value map are required; otherwise nothing is logged to
        // AppsFlyer.
        val eventName = appsFlyerData.eventName ?: return
        val eventValue: Map<String, Any> = appsFlyerData.eventValue ?: return
        // Falls back to the main activity when there is no fragment, because AppsFlyerManager only
        // needs a context.
        val activity: WebViewBaseActivity<*, *> =
            fragment?.findBaseActivity() ?: ActivityManager.mainActivity ?: return
        // AppsFlyer 이벤트 전송
        AppsFlyerManager.logEvent(
            context = activity,
            eventName = eventName,
            eventValue = eventValue
        )
    }

    /** fun Header 관련 */
    @JavascriptInterface
    fun setHeader(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val header: SetHeaderData? = gson.fromJson<WebInterfaceModel<SetHeaderData>>(
            data,
            object : TypeToken<WebInterfaceModel<SetHeaderData>>() {}.type
        ).data
        // A missing header payload does nothing, and the full dialog stays up as well.
        if (header != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                fragment?.getHeaderView()?.setHeader(header, false)
                // After the header is applied, this posts the same hideFullDialog event that
                // stopLoadingBar uses, closing any full-screen loading dialog.
                EventBus.post(
                    FuncType("hideFullDialog")
                )
            }
        }
    }

    /** fun Header 관련 */
    @JavascriptInterface
    fun setHeaderButton(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Parsing happens inside the coroutine, and return@launch ends only this job when data
            // is missing.
            val headerButtonData: HeaderButtonData = gson.fromJson<WebInterfaceModel<HeaderButtonData>>(
                data,
                object : TypeToken<WebInterfaceModel<HeaderButtonData>>() {}.type
            ).data ?: return@launch
            fragment?.getHeaderView()?.setHeaderButton(headerButtonData)
        }
    }

    @JavascriptInterface
    fun setOrderBkCount(data: String) {
        // Only logs the payload; no state changes.
        Logger.t(logTag).json(data)
        // Do nothing
    }

    @JavascriptInterface
    fun settingAlive(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val settingAliveData: SettingAliveData =
            gson.fromJson<WebInterfaceModel<SettingAliveData>>(
                data,
                object : TypeToken<WebInterfaceModel<SettingAliveData>>() {}.type
            ).data ?: return

        // settingAliveCoroutine receives only the parsed data, with no callback name extracted
        // here.
        activity.lifecycleScope.launch { settingAliveCoroutine(settingAliveData) }
    }

    @JavascriptInterface
    fun share(data: String) {
        Logger.t(logTag).json(data)
        // The whole wrapper is kept so its nested type can be checked.
        val shareData: WebInterfaceModel<ShareTypeData> = gson.fromJson<WebInterfaceModel<ShareTypeData>>(
            data,
            object : TypeToken<WebInterfaceModel<ShareTypeData>>() {}.type
        ) ?: return
        // A missing share type ends the call before the activity lookup.
        val shareType: String = shareData.data?.type ?: return
        val activity = fragment?.findBaseActivity() ?: return

        activity.lifecycleScope.launch {
            // Passes the raw payload string rather than the parsed model, so shareTask reads the
            // full request itself.
            shareTask(shareType, this@WebAppInterface, data)
        }
    }

    @JavascriptInterface
    fun showHTML(input: String?) {
        // Unlike the other entries, there is no logging, and a null input is treated as empty
        // text.
        val html = input ?: ""
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // When the page reports the marker text, the messenger is hidden with a script. Any
            // other HTML clears the WebView's child views.
            if (html.contains("ch-mobile-messenger null")) {
                // 채널톡 웹이 로드되었으나 화면에 표시가 필요하지 않을경우
                fragment?.webView?.evaluateJavascript("cs.hideMessenger() ", null)
            } else {
                // 채널톡 웹을 띄우기 위한 기존 웹뷰를 삭제
                fragment?.webView?.removeAllViews()
            }
        }
    }

    @JavascriptInterface
    fun sideMenuClose() {
        Logger.t(logTag).d("sideMenuClose()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Runs in the coroutine because closing the menu touches views.
            activity.closeSideMenu()
        }
    }

    @JavascriptInterface
    fun simpleLogin(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return

        val simpleLoginData: SimpleLoginData = gson.fromJson<WebInterfaceModel<SimpleLoginData>>(
            data,
            object : TypeToken<WebInterfaceModel<SimpleLoginData>>() {}.type
        ).data ?: return

        // Both the return callback and the login type are required before SimpleLoginCoroutine
        // runs.
        val returnCallback: String = simpleLoginData.callback ?: return
        val type: String = simpleLoginData.type ?: return

        activity.lifecycleScope.launch {
            SimpleLoginCoroutine.simpleLogin(
                type,
                simpleLoginData,
                activity,
                this@WebAppInterface,
                returnCallback
            )
        }
    }

    @JavascriptInterface
    fun startLoadingBar() {
        Logger.t(logTag).d("startLoadingBar()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Calls the single-argument startLoadingBar with the activity, not this method.
            startLoadingBar(activity)
        }
    }

    @JavascriptInterface
    fun stopLoadingBar() {
        Logger.t(logTag).d("stopLoadingBar()")

        // Needs no fragment or activity. The loading dialog is hidden through the same event that
        // setHeader posts.
        EventBus.post(
            FuncType("hideFullDialog")
        )
    }

    @JavascriptInterface
    fun ticketBookDetail(data: String) {
        Logger.t(logTag).d("ticketBookDetail - $data")
        val activity = fragment?.findBaseActivity() ?: return
        // The data member is read as a plain transaction number. Malformed JSON or a missing key
        // gives null and opens nothing.
        val tranNo = runCatching { JSONObject(data).getString("data") }.getOrNull()
        tranNo?.let {
            activity.lifecycleScope.launch {
                TicketBookCoroutine(activity, it).execute()
            }
        }
    }

    @JavascriptInterface
    fun toast(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // Parsed inside the coroutine, so a missing data member ends just this job.
            val toastData: ToastData = gson.fromJson<WebInterfaceModel<ToastData>>(
                data,
                object : TypeToken<WebInterfaceModel<ToastData>>() {}.type
            ).data ?: return@launch
            val message = toastData.message ?: return@launch
            // The toast request is shown as a snack bar through EventBus, and a missing message
            // shows nothing.
            EventBus.post(
                FuncType(
                    action = "showSnackBar",
                    data = SnackBarData(
                        message
                    )
                )
            )
        }
    }

    /** fun 영상 플레이 */
    @JavascriptInterface
    fun videoPlay(data: String) {
        Logger.t(logTag).json(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: VideoData =
            gson.fromJson<WebInterfaceModel<VideoData>>(
                data,
                object : TypeToken<WebInterfaceModel<VideoData>?>() {}.type
            )?.data ?: return
        // Only the video file is forwarded; other VideoData fields are ignored here.
        val videoFile = callbackData?.videoFile ?: return

        activity.lifecycleScope.launch {
            videoPlayContinuation(activity, videoFile)
        }
    }

    @JavascriptInterface
    fun voteImageDownload(data: String) {
        Logger.t(logTag).d("voteImageDownload - $data")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            // The raw payload string is passed on unparsed.
            voteImageDownloadContinuation(activity, data)
        }
    }

    @JavascriptInterface
    fun voteInstagramShare(data: String) {
        Logger.t(logTag).d("voteInstagramShare - $data")
        val activity = fragment?.findBaseActivity() ?: return
        // Any exception while parsing is caught and dropped, so malformed input ends the call
        // quietly.
        try {
            val json = JSONObject(data)
            // optString returns an empty string when data is absent, which the length check just
            // below then filters out.
            val votInstagramData = json.optString("data")
            votInstagramData.length.takeIf { it > 0 }?.let {
                // The data member holds a second JSON document as a string, which is parsed again
                // here.
                val instagramJsonData = JSONObject(votInstagramData)
                val title = instagramJsonData.optString("title")
                val subTitle = instagramJsonData.optString("subTitle")
                val voteNo = instagramJsonData.optString("voteNo")
                val param = instagramJsonData.optString("param")
                // voteNo and param are required; title and subTitle may be empty. Inside the
                // inline let, return leaves the whole method.
                if (voteNo.isNullOrEmpty()) return
                if (param.isNullOrEmpty()) return
                // Called on the bridge thread, with addPoints fixed to false for this path.
                activity.onVoteInfoReady(
                    title = title,
                    subTitle = subTitle,
                    voteNo = voteNo,
                    param = param,
                    addPoints = false
                )
            }
        } catch (t: Throwable) {
        }
    }


    /**
     * Each subclass captures one parameterised wrapper type, so Gson can read the generic payload
     * without an anonymous TypeToken at the call site.
     */
    class VideoTypeToken : TypeToken<WebInterfaceModel<VideoData>>()
    class OpenDataTypeToken : TypeToken<WebInterfaceModel<OpenData>>()
    class AdVideoTypeToken : TypeToken<WebInterfaceModel<AdVideoData>>()
    class AlertTypeToken : TypeToken<WebInterfaceModel<AlertData>>()
    class ToastTypeToken : TypeToken<WebInterfaceModel<ToastData>>()
    class TicketCloseBannerTypeToken : TypeToken<WebInterfaceModel<TicketCloseBanner>>()
    class SettingAliveTypeToken : TypeToken<WebInterfaceModel<SettingAliveData>>()
    class ParentRefreshTypeToken : TypeToken<WebInterfaceModel<ParentRefreshData>>()


    /**
     * execute is an ordinary function, called from inside the caller's lifecycleScope coroutine,
     * so its dialogs and activity start happen on the main thread.
     */
    class AdVideoPlayCoroutine(val webViewBaseActivity: WebViewBaseActivity<*, *>, val data: AdVideoData) {
        fun execute() {
            // Offline shows a retry message and never starts the player.
            if (!AppUtility.isNetworkAvailable()) {
                val dialog = webViewBaseActivity.showDialogDefault(
                    message = webViewBaseActivity.resources.getString(R.string.msg_network_connect_retry))
                dialog?.show()
                return
            }
            // The intent is built once, so the direct path and the confirmation path start the
            // same screen with the same extra.
            val intent = Intent(webViewBaseActivity, AdVideoPlayActivity::class.java)
            intent.putExtra("adVideo", data)

            // The confirmation appears only when PlayFlagKey is NO (a missing key counts as NO)
            // and Wi-Fi is off. For example, flag NO on cellular shows the dialog, while flag YES
            // on cellular starts playback at once.
            if(YesNo.NO.value.equals(PreferenceManager.getString("PlayFlagKey", YesNo.NO.value), true) && !AppUtility.isWifiConnected()) {//optional 사용여부 확인 후 wifi아닐 때만 dialog
                val dialog = webViewBaseActivity.showDialogDefault(message = webViewBaseActivity.resources.getString(R.string.msg_play_lte),
                    onPositive = {
                        webViewBaseActivity.startActivity(intent)
                    },
                    onNegative = { dialog ->
                    })
                // On cancel the dialog closes and playback never starts.
                dialog?.show()
            } else {
                webViewBaseActivity.startActivity(intent)
            }
        }
    }

    /**
     * Opens the ticket screen with the transaction number under the "tranNo" extra.
     */
    class TicketBookCoroutine(val webViewBaseActivity: WebViewBaseActivity<*, *>, val tranNo: String) {
        fun execute() {

            val intent = Intent(webViewBaseActivity, TicketBookActivity::class.java)
            intent.putExtra("tranNo", tranNo)
            webViewBaseActivity.startActivity(intent)
        }
    }

    class OpenOrderBannerCoroutine(val webViewBaseActivity: WebViewBaseActivity<*, *>, val data: TicketCloseBanner) {
        fun execute() {

            val intent = Intent(webViewBaseActivity, OrderShortcutActivity::class.java)
            intent.putExtra("TicketCloseBanner", data)
            // Suppresses the transition animation when the shortcut screen opens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            webViewBaseActivity.startActivity(intent)
        }
    }

    class AlertCoroutine(
        val webViewBaseActivity: WebViewBaseActivity<*, *>,
        val data: AlertData,
        val webAppInterface: WebAppInterface,
    ) {
        fun execute() {
            // Closes any dialog the activity is already tracking, so only one alert is held in its
            // dialog field at a time.
            if (webViewBaseActivity.dialog?.isShowing == true) {
                webViewBaseActivity.dialog?.dismiss()
            }

            val message = data.message ?: ""
            val title = data.title ?: ""
            // Falls back to the app's OK string when okText is null or empty.
            val okText = if(data.okText.isNullOrEmpty()) webViewBaseActivity.resources.getString(R.string.ok) else data.okText!!
            val alertDialog = webViewBaseActivity.showDialogDefault(
                title,
                message = message,
                positiveText = okText,
                onPositive = {
                    if(data.okFunc.isNullOrEmpty() || !webAppInterface.isCallbackName(data.okFunc!!)) {
                        // A missing or invalid okFunc just dismisses the dialog without running
                        // any script.
                        it.dismiss()
                    } else {
                        // Null or empty okData calls the function with no arguments, for example
                        // onOk().
                        if(data.okData == null || data.okData == "") {
                            webAppInterface.fragment?.webView?.evaluateJavascript("${data.okFunc}()") { result ->
                                Logger.d("result 1 : $result")
                                // Dismissal happens inside the evaluation callback, so the dialog
                                // closes once the script has returned.
                                it.dismiss()
                            }
                        } else if(data.okData is String) {
                            // String data is wrapped in single quotes, for example onOk('abc').
                            webAppInterface.fragment?.webView?.evaluateJavascript("${data.okFunc}('${data.okData}')") { result ->
                                Logger.d("result 2 : $result")
                                it.dismiss()
                            }
                        } else {
                            // Any other value is serialized by Gson and passed as a literal. For
                            // example, a map with id 3 becomes onOk({"id":3}).
                            val jsonString = webAppInterface.gson.toJson(data.okData!!)
                            webAppInterface.fragment?.webView?.evaluateJavascript("${data.okFunc}($jsonString)") { result ->
                                Logger.d("result 3 : $result")
                                it.dismiss()
                            }
                        }
                    }
                })

            // The dialog is stored and shown only while the activity is alive; otherwise it is
            // built but never displayed.
            if(webViewBaseActivity.isActivityAlive()) {
                webViewBaseActivity.dialog = alertDialog
                webViewBaseActivity.dialog?.show()
            }

        }
    }

    class GetDataCoroutine(val data: PreferenceData, val webAppInterface: WebAppInterface) {
        fun execute() {
            // Both the key and the callback are required; otherwise the page gets no reply.
            if(data.key.isNullOrEmpty() || data.callback.isNullOrEmpty()) {
                return
            }

            var prefValue = PreferenceManager.getString(data.key!!)
            // Decrypts only when the flag equals YES, ignoring case. This must match the flag used
            // when saveData stored the value.
            prefValue = if(YesNo.YES.value.equals(data.encryption, true)) { //암호화 여부 판별
                AES256Util.decrypt(prefValue)
            } else {
                prefValue
            }

            // value is set first because data() builds the reply argument from this object's
            // fields.
            data.value = prefValue
            webAppInterface.fragment?.webView?.evaluateJavascript("${data.callback}(${data.data()})") { result ->
                Logger.d("result : $result")
            }
        }
    }


    /**
     * Lets other bridge code deliver permission results into this interface, forwarding each
     * message to permissionCallbackContinuation.
     */
    class PermissionCallback(private val webAppInterface: WebAppInterface) : app.bridge.CallbackDispatcher {
        override fun onMessage(callback: String, params: JsonObject) {
            // Blank callback names are dropped. The work runs in the activity's lifecycleScope, so
            // it is cancelled when that activity is destroyed, and it is skipped silently when
            // there is no fragment or activity.
            if (callback.isNotEmpty()) {
                webAppInterface.fragment?.findBaseActivity()?.lifecycleScope?.launch {
                    permissionCallbackContinuation(callback, params, webAppInterface)
                }
            }
        }
    }

    /**
     * Opens the app's store page through AppUtility.
     */
    private fun openAppStore(activity: WebViewBaseActivity<*, *>) {
        AppUtility.openPlayStore(activity)
    }

    /**
     * Checks the location settings through LocationManager2.
     */
    private fun enableGps(activity: WebViewBaseActivity<*, *>) {
        LocationManager2.checkLocationSettings(activity)
    }

    private fun showPhotoCard(activity: WebViewBaseActivity<*, *>) {
        PhotoCardManager.showPhotoCard(activity, true)
    }

    /**
     * Replies with an object like {"appsFlyerUID":"..."}. A null id is sent as an empty string, so
     * the page always receives the key.
     */
    private fun sendAppsFlyerUid(activity: WebViewBaseActivity<*, *>) {
        val appsFlyerId = AppsFlyerManager.getAppsFlyerUid(activity)
        // Does nothing when the fragment or its WebView is null.
        fragment?.webView?.evaluateJavascript(
            "appsFlyerCallback(${JsonObject().apply { addProperty("appsFlyerUID", appsFlyerId ?: "") }})"
        ) {}
    }

    /**
     * Requests the scanner permission first. The document picker opens only from the permission
     * result.
     */
    private fun handleBarcodeScan(activity: WebViewBaseActivity<*, *>, scannerModel: ScannerModel, callbackName: String) {
        activity.checkPermission(PermissionType.SCANNER) { result ->
            handleScannerPermission(activity, scannerModel, this, callbackName, result)
        }
    }

    /**
     * The same ScannerModel instance flows through to handleScannerResult, which fills in its
     * result and serializes it.
     */
    private fun handleScannerPermission(
        activity: WebViewBaseActivity<*, *>,
        model: ScannerModel,
        webAppInterface: WebAppInterface,
        callbackName: String,
        result: PermissionResult
    ) {
        when (result) {
            PermissionResult.GRANTED -> activity.pickDocument { handleScannerResult(model, webAppInterface, callbackName, it) }
            // Only a permanent denial shows the dialog that leads to app settings. Any other
            // non-granted result does nothing, and the page gets no callback.
            PermissionResult.NEVER -> {
                val dialog = activity.showDialog(message = activity.getString(R.string.permission_denied_settings), positiveCallback = {
                    activity.openAppSettings()
                }, negativeCallback = {})
                dialog?.show()
            }
            else -> null
        }
    }

    /**
     * Mutates the model's result in place, so the reply shows the latest pick.
     */
    private fun handleScannerResult(model: ScannerModel, webAppInterface: WebAppInterface, callbackName: String, code: String?) {
        // Success reflects whether a code was picked; the code is null when nothing was picked.
        model.result.success = (code != null).intValue
        model.result.code = code
        // The callback name is checked before it is placed into the script.
        if (!isCallbackName(callbackName)) return
        webAppInterface.fragment?.webView?.evaluateJavascript("$callbackName(${model.result.data()})") {
            Logger.d("result : $it")
        }
    }

    /**
     * Delegates to the WebViewActivity, which is why imageDownload only accepts that host type.
     */
    private fun downloadImageAt(activity: WebViewActivity, url: String?) {
        activity.downloadImage(url)
    }

    /**
     * Suspends while the barcode is decoded from the picked image.
     */
    private suspend fun handlePhotoLibrary(uri: Uri?, callbackName: String, activity: WebViewBaseActivity<*, *>) {
        // Starts with failure values, so every early return below sends a complete failure object.
        val jsonObject = JsonObject().apply {
            addProperty("permissoin", PermissionType.PHOTO_LIB.value)
            addProperty("barcode", "")
            addProperty("success", false.intValue)
            addProperty("message", "FAIL")
        }
        // A missing image and an image with no readable barcode both send the same failure
        // payload, so the page gets exactly one callback either way.
        if (uri == null) {
            helper.sendResult(callbackName, jsonObject)
            return
        }
        // Decoding happens inside this suspend function, which onPhotoLibraryUri launches in the
        // activity's lifecycleScope.
        val barcode = ScannerManager.getBarcodeFromImage(activity, uri)
        if (barcode.isBlank()) {
            helper.sendResult(callbackName, jsonObject)
            return
        }
        // addProperty replaces existing members, so these values overwrite the failure defaults
        // set above.
        jsonObject.apply {
            addProperty("barcode", barcode)
            addProperty("success", true.intValue)
            addProperty("message", "SUCCESS")
        }
        helper.sendResult(callbackName, jsonObject)
    }

    // Type tokens for parsing the payloads sent from the web page
    private class ImageDownloadTypeToken : TypeToken<WebInterfaceModel<ImageDownloadData>>()

    private class PhotoLibraryTypeToken : TypeToken<WebInterfaceModel<CallbackPhotoLibraryData>>()

    // Type tokens used to parse the JSON payloads sent from the web page
    private class CallbackDataModelType :  TypeToken<WebInterfaceModel<CallbackData>>()
    private class PermissionDataModelType :  TypeToken<WebInterfaceModel<PermissionData>>()
    private class PreferenceDataModelType :  TypeToken<WebInterfaceModel<PreferenceData>>()
    private class CallbackDataModelType2 :  TypeToken<WebInterfaceModel<CallbackData>>()
    private class PermissionDataModelType2 :  TypeToken<WebInterfaceModel<PermissionData>>()
    private class HashMapModelType :  TypeToken<WebInterfaceModel<HashMap<String, Any>>>()
    private class PermissionDataModelType3 :  TypeToken<WebInterfaceModel<PermissionData>>()
    private class KeyboardCoveredModelType :  TypeToken<WebInterfaceModel<KeyboardCoveredData>>()


    private class SelTabModelType :  TypeToken<WebInterfaceModel<SelTabData>>()

    /**
     * Requests photo-library permission first; picking and decoding follow only from the result.
     */
    private fun photoLibraryCoroutine(
        activity: WebViewBaseActivity<*,*>,
        data: CallbackPhotoLibraryData,
        webAppInterface: WebAppInterface,
        callback: String
    ) {
        activity.checkPermission(PermissionType.PHOTO_LIB) { result ->
            onPhotoPermission(activity, data, webAppInterface, callback, result)
        }
    }

    /**
     * Any result other than GRANTED or NEVER does nothing, and the page gets no callback.
     */
    private fun onPhotoPermission(
        activity: WebViewBaseActivity<*,*>,
        data: CallbackPhotoLibraryData,
        webAppInterface: WebAppInterface,
        callback: String,
        result: PermissionResult
    ) {
        if (result == PermissionResult.GRANTED) {
            activity.pickImage { uri ->
                onPhotoLibraryUri(data, activity, webAppInterface, callback, uri)
            }
        } else if (result == PermissionResult.NEVER) {
            activity.showDialogDefault(
                message = activity.getString(R.string.permission_denied_settings),
                onPositive = { onOpenSettingsClick(activity, it) },
                onNegative = { onDialogDismiss(it) }
            )?.show()
        }
    }

    /**
     * Only the "readBarcode" type is handled; other types drop the picked image without replying.
     * A null uri is still passed on, so the page gets the failure payload.
     */
    private fun onPhotoLibraryUri(
        data: CallbackPhotoLibraryData,
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String,
        uri: Uri?
    ) {
        // The launch is needed because handlePhotoLibrary suspends while decoding.
        when (data.type) {
            "readBarcode" -> activity.lifecycleScope.launch { handlePhotoLibrary(uri, callback, activity) }
        }
    }

    /**
     * The dialog argument is not used; only the app settings screen is opened.
     */
    private fun onOpenSettingsClick(activity: WebViewBaseActivity<*,*>, dialog: DialogInterface) {
        activity.openAppSettings()
    }

    private fun onDialogDismiss(dialog: DialogInterface) {

    }

    /**
     * Requests camera permission, then captures a preview bitmap on success.
     */
    private fun cameraCoroutine(
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String
    ) {
        activity.checkPermission(PermissionType.CAMERA) { result ->
            onCameraPermission(activity, webAppInterface, callback, result)
        }
    }

    /**
     * A permanent denial shows a settings dialog with only a positive handler. Other denials do
     * nothing.
     */
    private fun onCameraPermission(
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String,
        result: PermissionResult
    ) {
        if (result == PermissionResult.GRANTED) {
            activity.capturePreview {
                onBitmapCaptured(webAppInterface, callback, it)
            }
        } else if (result == PermissionResult.NEVER) {
            activity.showDialogDefault(
                message = activity.getString(R.string.permission_denied_settings),
                onPositive = { onOpenSettingsClick(activity, it) }
            )?.show()
        }
    }

    /**
     * A null bitmap sends no reply, so the page only hears back on a successful capture.
     */
    private fun onBitmapCaptured(
        webAppInterface: WebAppInterface,
        callback: String,
        bitmap: Bitmap?
    ) {
        if(bitmap == null) return
        val data = CallbackImageData()
        data.success = true.intValue
        // The bitmap is encoded as Base64 text, with 70 passed as the second argument, and placed
        // in the image field.
        data.image = AppUtility.bitmapToBase64(bitmap, 70)
        webAppInterface.helper.sendCallback(callback, data.data())
    }

    /**
     * Reports the GPS switch and the location permission together in one reply. Without a callback
     * name, nothing is sent.
     */
    private fun gpsEnabledCoroutine(
        permissionData: PermissionData,
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface
    ) {
        permissionData.callback?.let { callback ->
            val data = CallbackLocationPermissionData()
            data.gps = LocationManager2.isGpsEnabled()
            data.permission = activity.hasPermission(PermissionType.LOCATION)
            webAppInterface.helper.sendCallback(callback, data.data())
        }
    }

    /**
     * Reads the notification setting for this app at the moment of the call.
     */
    private fun notificationEnabledCoroutine(
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String
    ) {
        if (!isCallbackName(callback)) return
        val result = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        // The boolean is inserted inside quotes, so the page receives the string 'true' or
        // 'false', unlike the bare boolean in checkNetworkType.
        webAppInterface.fragment?.webView?.evaluateJavascript("$callback('$result')",null)
    }

    /**
     * Hands the loosely typed map to the activity unchanged; the activity interprets its keys.
     */
    private fun selectBranchListCoroutine(
        activity: WebViewBaseActivity<*,*>,
        params: HashMap<String, Any>
    ) {
        activity.onSelectBranchParams(params)
    }

}
