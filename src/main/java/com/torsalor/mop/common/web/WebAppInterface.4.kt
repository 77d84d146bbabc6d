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
import bridge.CallbackDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.ceil

/** JavaScript interface to handle WebView events. */
class WebAppInterface(private var fragment: WebViewFragment?) {
    private val logTag = "JavascriptInterface"

    private val gson: Gson by lazy { Gson() }

    private val helper: CallbackDispatcher by lazy { CallbackDispatcher(this) }

    private inline fun <reified T> Gson.fromJsonTyped(json: String): T? {
        return this.fromJson(json, object : TypeToken<T>() {}.type)
    }

    private val callbackNamePattern = Regex("""^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$""")

    private fun isCallbackName(name: String): Boolean = callbackNamePattern.matches(name)

    fun getFragment(): WebViewFragment? = fragment

    fun setFragment(fragment: WebViewFragment?) {
        this.fragment = fragment
    }

    /**
     * fun 영상 플레이
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun adVideoPlay(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: AdVideoData =
            gson.fromJson<WebInterfaceModel<AdVideoData>>(
                data,
                object : TypeToken<WebInterfaceModel<AdVideoData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            adVideoPlayCoroutine(activity, callbackData)
        }
    }

    /**
     * fun 얼럿
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun alert(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: AlertData? =
            gson.fromJson<WebInterfaceModel<AlertData>>(
                data,
                object : TypeToken<WebInterfaceModel<AlertData>>() {}.type
            ).data
        callbackData?.let {
            activity.lifecycleScope.launch {
                alertCoroutine(activity, it, this@WebAppInterface)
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            appCurrentVersionCoroutine(callbackData, this@WebAppInterface)
        }
    }

    /**
     * fun 게토어 페이지 이동
     */
    @JavascriptInterface
    fun appStore(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            appStoreCoroutine(activity)
        }
    }

    /** fun AppsFlyerDID */
    @JavascriptInterface
    fun appsFlyerUID(data: String) {
        Logger.k(logTag).f("getAppsFlyerUID() : $data")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            appsFlyerUidCoroutine(activity, this@WebAppInterface)
        }
    }

    /**
     * fun 바코드 스캐너
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun barcodeScanner(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val barcodeScannerModel: ScannerModel =
            gson.fromJson(data, ScannerModel::class.java)
        val callback: String = barcodeScannerModel.data?.callback ?: return

        activity.lifecycleScope.launch {
            barcodeScannerCoroutine(
                activity,
                barcodeScannerModel,
                this@WebAppInterface,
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData? =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return

        val callback: String? = callbackData?.callback
        if (callback != null) {
            activity.lifecycleScope.launch {
                cameraCoroutine(activity, this@WebAppInterface, callback)
            }
        }
    }

    /** fun 네트워크 체킹 - 연결타입과 플레이어 실행 플래그 */
    @JavascriptInterface
    fun checkNetworkType(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData? =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return

        val callback: String = callbackData.callback ?: return
        if (!isCallbackName(callback)) return

        activity.lifecycleScope.launch {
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: PermissionData? =
            gson.fromJson<WebInterfaceModel<PermissionData>>(
                data,
                object : TypeToken<WebInterfaceModel<PermissionData>>() {}.type
            ).data ?: return

        val permission: String = callbackData.permission ?: return
        val callback: String = callbackData.callback ?: return

        activity.lifecycleScope.launch {
            checkPermissionCoroutine(permission, activity, this@WebAppInterface, callback)
        }
    }

    /**
     * fun 닫기
     */
    @JavascriptInterface
    fun close() {
        Logger.k(logTag).f("close()")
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
        Logger.k(logTag).f("closeAll()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            closeAllCoroutine()
        }
    }

    /** fun 닫기 */
    @JavascriptInterface
    fun closeWithSamePath() {
        Logger.k(logTag).f("closeWithSamePath()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: ConfirmData? =
            gson.fromJson<WebInterfaceModel<ConfirmData>>(
                data,
                object : TypeToken<WebInterfaceModel<ConfirmData>>() {}.type
            ).data ?: return

        callbackData?.let { confirmData ->
            activity.lifecycleScope.launch {
                confirmDialogCoroutine(activity, confirmData, this@WebAppInterface)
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData? =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return
        val callback = callbackData?.callback
        if (callback != null) {
            activity.lifecycleScope.launch {
                contactPickerCoroutine(activity, this@WebAppInterface, callback)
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
        Logger.k(logTag).b(data)
        val callbackData: CallbackData? =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>>() {}.type
            ).data
        val callback: String = callbackData?.callback ?: return
        if (!isCallbackName(callback)) return
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val preferenceData: PreferenceData? = gson.fromJson<WebInterfaceModel<PreferenceData>>(
            data,
            object : TypeToken<WebInterfaceModel<PreferenceData>?>() {}.type
        ).data ?: return
        activity.lifecycleScope.launch {
            getDataCoroutine(preferenceData, this@WebAppInterface)
        }
    }

    /** fun 세션아이디 조회 */
    @JavascriptInterface
    fun getNetfunneKey() {
        Logger.k(logTag).f("getNetfunneKey()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch(Dispatchers.Main) {
            fragment?.webView?.evaluateJavascript(
                "getNetfunneKey(${JSONObject.quote(BaseApplication.instance.sessionId.toString())})", null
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            fragment?.webView?.let {
                val jsonObj = JsonObject()
                val rootView = activity.binding.root
                val resources = Resources.getSystem()
                val metrics = resources.displayMetrics
                val density = metrics.density
                val wPx = rootView.width
                val hPx = rootView.height
                val wDp = wPx / density
                val hDp = hPx / density
                jsonObj.addProperty("width", ceil(wDp).toInt())
                jsonObj.addProperty("height", ceil(hDp).toInt())
                it.evaluateJavascript("getScreenSize($jsonObj)") { }
            }
        }
    }

    /** fun Alive값 조회 */
    @JavascriptInterface
    fun getSettingAlive(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return

        val callbackData: SettingAliveData? =
            gson.fromJson<WebInterfaceModel<SettingAliveData>>(
                data,
                object : TypeToken<WebInterfaceModel<SettingAliveData>>() {}.type
            ).data ?: return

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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            val callbackData: UrlParamData? = gson.fromJson<WebInterfaceModel<UrlParamData>>(
                data,
                object : TypeToken<WebInterfaceModel<UrlParamData>?>() {}.type
            )?.data
            val callback: String? = callbackData?.callback
            if (callbackData == null || callback.isNullOrEmpty() || !isCallbackName(callback)) return@launch
            callbackData.value = gson.toJson(fragment?.params)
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
        Logger.k(logTag).f("gpsOn()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            gpsEnabledCoroutine(activity)
        }
    }

    /**
     * fun 이미지 다운로드
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun imageDownload(data: String) {
        Logger.k(logTag).b(data)
        val activity = (fragment?.findBaseActivity() as? WebViewActivity) ?: return
        val callbackData: ImageDownloadData? =
            gson.fromJson<WebInterfaceModel<ImageDownloadData>>(
                data,
                object : TypeToken<WebInterfaceModel<ImageDownloadData>>() {}.type
            ).data ?: return
        val image = callbackData?.image ?: return
        callbackData.callback ?: return

        activity.lifecycleScope.launch {
            imageDownloadCoroutine(activity, image)
        }
    }

    @JavascriptInterface
    fun instagramShare(data: String) {
        Logger.k(logTag).f("instagramShare - $data")
        val activity = fragment?.findBaseActivity() ?: return
        val instagramData = runCatching { JSONObject(data).getString("data") }.getOrNull()
        if (instagramData != null) {
            activity.onTranNoReceived(instagramData)
        }
    }

    @JavascriptInterface
    fun isGpsEnable(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: PermissionData? =
            gson.fromJson<WebInterfaceModel<PermissionData>>(
                data,
                object : TypeToken<WebInterfaceModel<PermissionData>?>() {}.type
            ).data ?: return
        activity.lifecycleScope.launch {
            isGpsEnableCoroutine(callbackData, activity, this@WebAppInterface)
        }
    }

    /**
     * fun 푸시
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun isNotificationEnable(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: PermissionData? =
            gson.fromJson<WebInterfaceModel<PermissionData>>(
                data,
                object : TypeToken<WebInterfaceModel<PermissionData>?>() {}.type
            ).data ?: return
        val callback = callbackData?.callback ?: return

        activity.lifecycleScope.launch {
            notificationEnableCoroutine(activity, this@WebAppInterface, callback)
        }
    }

    /**
     * fun KeyboardAppearManager
     *
     * @param data 관련 데이터
     */
    @JavascriptInterface
    fun keyboardCovered(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: KeyboardCoveredData? =
            gson.fromJson<WebInterfaceModel<KeyboardCoveredData>>(
                data,
                object : TypeToken<WebInterfaceModel<KeyboardCoveredData>?>() {}.type
            ).data ?: return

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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: LinkData? =
            gson.fromJson<WebInterfaceModel<LinkData>>(
                data,
                object : TypeToken<WebInterfaceModel<LinkData>?>() {}.type
            ).data ?: return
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackData? =
            gson.fromJson<WebInterfaceModel<CallbackData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackData>?>() {}.type
            ).data ?: return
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val loginData: LoginData? =
            gson.fromJson<WebInterfaceModel<LoginData>>(
                data,
                object : TypeToken<WebInterfaceModel<LoginData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            loginCoroutine(loginData, activity, this@WebAppInterface)
        }
    }

    /**
     * fun 로그아웃
     */
    @JavascriptInterface
    fun logout() {
        Logger.k(logTag).f("logout()")
        AppsFlyerManager.clearCustomerId()
        val currentActivity: MainActivity = ActivityManager.getMainActivity() ?: return
        currentActivity.lifecycleScope.launch(Dispatchers.Main) {
            logoutCoroutine(currentActivity)
        }
    }

    @JavascriptInterface
    fun marketingPopup(data: String) {
        Logger.k(logTag).f("marketingPopup")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            marketingPopupCoroutine(activity)
        }
    }

    /**
     * fun 화면 갱신
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun newParentRefresh(data: String) {
        Logger.k(logTag).b(data)
        val webViewFragment = fragment ?: return
        val activity = webViewFragment.findBaseActivity() ?: return

        val callbackData: NewParentRefreshData = gson.fromJson<WebInterfaceModel<NewParentRefreshData>>(
            data,
            object : TypeToken<WebInterfaceModel<NewParentRefreshData>>() {}.type
        ).data ?: return

        activity.lifecycleScope.launch {
            newParentRefreshCoroutine(callbackData, webViewFragment, activity)
        }
    }

    /**
     * fun 알림 페이지 이동
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun notificationOn(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch { notificationOnCoroutine(activity) }
    }

    /**
     * fun open
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun open(data: String) {
        Logger.k(logTag).b(data)

        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            val openData: OpenData? = gson.fromJson<WebInterfaceModel<OpenData>>(
                data,
                object : TypeToken<WebInterfaceModel<OpenData>>() {}.type
            ).data

            if (openData != null) {
                BaseApplication.instance.sessionId = openData.netKey
                fragment?.navigator?.open(openData)
            }
        }
    }

    @JavascriptInterface
    fun openChannelTalk(data: String) {
        Logger.k(logTag).b(data)
        (fragment?.findBaseActivity() as? WebViewActivity)?.onShowPage()
    }

    /**
     * fun 주문 더하기버튼
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun openOrderBanner(data: String) {
        Logger.k(logTag).b(data)

        val ticketCloseBanner: TicketCloseBanner? =
            gson.fromJson<WebInterfaceModel<TicketCloseBanner>>(
                data,
                object : TypeToken<WebInterfaceModel<TicketCloseBanner>>() {}.type
            ).data

        val activity = fragment?.findBaseActivity()
        if (ticketCloseBanner != null && activity != null) {
            activity.lifecycleScope.launch {
                openOrderBannerCoroutine(activity, ticketCloseBanner)
            }
        } else {
            val type = FuncType(
                funcType = "selectTab",
                funcData = SelTabData(
                    tabLink = "/order"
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return

        val callbackData: ParentRefreshData =
            gson.fromJson<WebInterfaceModel<ParentRefreshData>>(
                data,
                object : TypeToken<WebInterfaceModel<ParentRefreshData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch {
            parentRefreshCoroutine(callbackData, this@WebAppInterface, activity)
        }
    }

    /** fun 포토카드 */
    @JavascriptInterface
    fun photoCard(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            photoCardCoroutine(activity)
        }
    }

    /**
     * fun 사진첩
     *
     * @param data 데이터
     */
    @JavascriptInterface
    fun photoLibrary(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: CallbackPhotoLibraryData? =
            gson.fromJson<WebInterfaceModel<CallbackPhotoLibraryData>>(
                data,
                object : TypeToken<WebInterfaceModel<CallbackPhotoLibraryData>>() {}.type
            ).data ?: return
        val callback: String = callbackData?.callback ?: return

        activity.lifecycleScope.launch {
            photoLibraryCoroutine(activity, callbackData, this@WebAppInterface, callback)
        }
    }

    /** fun 화면 전체 리로딩 */
    @JavascriptInterface
    fun reload() {
        Logger.k(logTag).f("reload()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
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
        Logger.k(logTag).b(data)
        val prefData: PreferenceData? =
            gson.fromJson<WebInterfaceModel<PreferenceData>>(
                data,
                object : TypeToken<WebInterfaceModel<PreferenceData>?>() {}.type
            ).data ?: return

        val prefKey = prefData?.key ?: return

        if (prefKey.isNotEmpty()) {
            val prefValue = prefData.value ?: return

            if (prefValue.isNotEmpty()) {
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
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val hashMap: HashMap<*, *> = gson.fromJson<WebInterfaceModel<HashMap<*, *>>>(
            data,
            object : TypeToken<WebInterfaceModel<HashMap<*, *>>?>() {}.type
        ).data ?: return
        activity.lifecycleScope.launch {
            selectBranchListCoroutine(activity, hashMap)
        }
    }

    @JavascriptInterface
    fun selectTabBar(data: String) {
        Logger.k(logTag).b(data)
        val callbackData: SelTabData =
            gson.fromJson<WebInterfaceModel<SelTabData>>(
                data,
                object : TypeToken<WebInterfaceModel<SelTabData>>() {}.type
            ).data ?: SelTabData()

        EventBus.post(
            FuncType(
                funcType = "selectTab",
                funcData = callbackData
            )
        )
    }

    @JavascriptInterface
    fun sendEvent(data: String) {
        Logger.k(logTag).f("sendEvent() : $data")
        val appsFlyerData = gson.fromJson<WebInterfaceModel<AppsFlyerData>>(
            data,
            object : TypeToken<WebInterfaceModel<AppsFlyerData>>() {}.type
        ).data ?: return
        val eventName = appsFlyerData.eventName ?: return
        val eventValue: Map<String, Any>? = appsFlyerData.eventValue ?: return
        val activity: WebViewBaseActivity<*, *> =
            fragment?.findBaseActivity() ?: ActivityManager.getMainActivity() ?: return
        // AppsFlyer 이벤트 전송
        AppsFlyerManager.logEvent(
            activity = activity,
            eventName = eventName,
            eventValue = eventValue
        )
    }

    /** fun Header 관련 */
    @JavascriptInterface
    fun setHeader(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val header: SetHeaderData? = gson.fromJson<WebInterfaceModel<SetHeaderData>>(
            data,
            object : TypeToken<WebInterfaceModel<SetHeaderData>>() {}.type
        ).data
        if (header != null) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                fragment?.navigator?.setHeader(header)
                EventBus.post(
                    FuncType("hideFullDialog")
                )
            }
        }
    }

    /** fun Header 관련 */
    @JavascriptInterface
    fun setHeaderButton(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            val headerButtonData: HeaderButtonData = gson.fromJson<WebInterfaceModel<HeaderButtonData>>(
                data,
                object : TypeToken<WebInterfaceModel<HeaderButtonData>>() {}.type
            ).data ?: return@launch
            fragment?.navigator?.setHeaderButton(headerButtonData)
        }
    }

    @JavascriptInterface
    fun setOrderBkCount(data: String) {
        Logger.k(logTag).b(data)
        // Do nothing
    }

    @JavascriptInterface
    fun settingAlive(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val settingAliveData: SettingAliveData =
            gson.fromJson<WebInterfaceModel<SettingAliveData>>(
                data,
                object : TypeToken<WebInterfaceModel<SettingAliveData>>() {}.type
            ).data ?: return

        activity.lifecycleScope.launch { settingAliveCoroutine(settingAliveData, this@WebAppInterface) }
    }

    @JavascriptInterface
    fun share(data: String) {
        Logger.k(logTag).b(data)
        val shareData: WebInterfaceModel<ShareTypeData> = gson.fromJson<WebInterfaceModel<ShareTypeData>>(
            data,
            object : TypeToken<WebInterfaceModel<ShareTypeData>>() {}.type
        ) ?: return
        val shareType: String = shareData.data?.type ?: return
        val activity = fragment?.findBaseActivity() ?: return

        activity.lifecycleScope.launch {
            shareCoroutine(shareType, this@WebAppInterface, data)
        }
    }

    @JavascriptInterface
    fun showHTML(input: String?) {
        val html = input ?: ""
        if (html.contains("ch-mobile-messenger null")) {
            // 채널톡 웹이 로드되었으나 화면에 표시가 필요하지 않을경우
            fragment?.webView?.evaluateJavascript("cs.hideMessenger() ", null)
        } else {
            // 채널톡 웹을 띄우기 위한 기존 웹뷰를 삭제
            fragment?.webView?.removeAllViews()
        }
    }

    @JavascriptInterface
    fun sideMenuClose() {
        Logger.k(logTag).f("sideMenuClose()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            fragment?.navigator?.closeSideMenu()
        }
    }

    @JavascriptInterface
    fun simpleLogin(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return

        val simpleLoginData: SimpleLoginData = gson.fromJson<WebInterfaceModel<SimpleLoginData>>(
            data,
            object : TypeToken<WebInterfaceModel<SimpleLoginData>>() {}.type
        ).data ?: return

        val returnCallback: String? = simpleLoginData.callback ?: return
        val type: String = simpleLoginData.type ?: return

        activity.lifecycleScope.launch {
            simpleLoginCoroutine(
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
        Logger.k(logTag).f("startLoadingBar()")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            startLoadingBarCoroutine(activity)
        }
    }

    @JavascriptInterface
    fun stopLoadingBar() {
        Logger.k(logTag).f("stopLoadingBar()")

        EventBus.post(
            FuncType("hideFullDialog")
        )
    }

    @JavascriptInterface
    fun ticketBookDetail(data: String) {
        Logger.k(logTag).f("ticketBookDetail - $data")
        val activity = fragment?.findBaseActivity() ?: return
        val tranNo = runCatching { JSONObject(data).getString("data") }.getOrNull()
        tranNo?.let {
            activity.lifecycleScope.launch {
                ticketBookCoroutine(activity, it)
            }
        }
    }

    @JavascriptInterface
    fun toast(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            val toastData: ToastData = gson.fromJson<WebInterfaceModel<ToastData>>(
                data,
                object : TypeToken<WebInterfaceModel<ToastData>>() {}.type
            ).data ?: return@launch
            val message = toastData.message ?: return@launch
            EventBus.post(
                FuncType(
                    funcType = "showSnackBar",
                    funcData = SnackBarData(
                        message
                    )
                )
            )
        }
    }

    /** fun 영상 플레이 */
    @JavascriptInterface
    fun videoPlay(data: String) {
        Logger.k(logTag).b(data)
        val activity = fragment?.findBaseActivity() ?: return
        val callbackData: VideoData? =
            gson.fromJson<WebInterfaceModel<VideoData>>(
                data,
                object : TypeToken<WebInterfaceModel<VideoData>?>() {}.type
            )?.data ?: return
        val videoFile = callbackData?.videoFile ?: return

        activity.lifecycleScope.launch {
            videoPlayContinuation(activity, videoFile)
        }
    }

    @JavascriptInterface
    fun voteImageDownload(data: String) {
        Logger.k(logTag).f("voteImageDownload - $data")
        val activity = fragment?.findBaseActivity() ?: return
        activity.lifecycleScope.launch {
            voteImageDownloadContinuation(activity, data)
        }
    }

    @JavascriptInterface
    fun voteInstagramShare(data: String) {
        Logger.k(logTag).f("voteInstagramShare - $data")
        val activity = fragment?.findBaseActivity() ?: return
        try {
            val json = JSONObject(data)
            val votInstagramData = json.optString("data")
            votInstagramData.length.takeIf { it > 0 }?.let {
                val instagramJsonData = JSONObject(votInstagramData)
                val title = instagramJsonData.optString("title")
                val subTitle = instagramJsonData.optString("subTitle")
                val voteNo = instagramJsonData.optString("voteNo")
                val param = instagramJsonData.optString("param")
                if (voteNo.isNullOrEmpty()) return
                if (param.isNullOrEmpty()) return
                activity.onVoteInfoReady(
                    title = title,
                    subTitle = subTitle,
                    voteNo = voteNo,
                    param = param,
                    hasCampaign = false
                )
            }
        } catch (t: Throwable) {
        }
    }
}
