/*
 * Drives the main screen and its start-up sequence: it runs server status, app version, AppIron,
 * QuaviFen and rooting checks, loads banner, cast and survey data, keeps a repeating session
 * check, and logs tab and header clicks to Firebase. serverStatusCheck has to run before
 * checkAppIron and checkQuaviFen, because it sets the appironYn and quavifenYn flags they read,
 * and both flags start as NO. The banner and survey loaders write public fields rather than
 * emitting, so callers read bannerTopData, bannerList and surveyData after awaitInitData has
 * joined those jobs. Cast banners, invalidated sessions and footer data reach the UI through
 * castState, sessionState and footerState.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.ixvivia.appiron.android.AppIron
import com.ixvivia.appiron.android.AppIronException
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.BuildConfig
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.showDialogSuspend
import com.torsalor.mop.common.extension.getCurrentPath
import com.torsalor.mop.common.manager.ChannelTalkManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.utility.GtmClickEvent
import com.torsalor.mop.common.utility.TrackingUrlBuilder
import com.torsalor.mop.data.model.AppIronData
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.data.model.FooterData
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.InAppData
import com.torsalor.mop.data.model.IntroData
import com.torsalor.mop.data.model.MainBannerData
import com.torsalor.mop.data.model.MainBannerTopData
import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.data.model.ServerStatusData
import com.torsalor.mop.data.model.SessionCheckData
import com.torsalor.mop.data.model.SurveyData
import com.torsalor.mop.data.model.VersionData
import com.torsalor.mop.domain.usecase.AppIntroUseCase
import com.torsalor.mop.domain.usecase.BasketUseCase
import com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase
import com.torsalor.mop.domain.usecase.CheckSamsungPayUseCase
import com.torsalor.mop.domain.usecase.GetAppVersionUseCase
import com.torsalor.mop.domain.usecase.GetFooterUseCase
import com.torsalor.mop.domain.usecase.GetHomeUrlsUseCase
import com.torsalor.mop.domain.usecase.GetMainContentUseCase
import com.torsalor.mop.domain.usecase.GetPushAgreeUseCase
import com.torsalor.mop.domain.usecase.InAppMessageUseCase
import com.torsalor.mop.domain.usecase.LoginUseCase
import com.torsalor.mop.domain.usecase.ServerStatusCheckUseCase
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.dialog.AlertDialogHelper
import com.torsalor.mop.presentation.ui.dialog.QuavifenDialog
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import app.config.ImageUrlConfig
import app.types.BannerPosition
import app.types.TabType
import app.types.UserSessionType
import app.types.VersionCheckType
import app.types.YesNo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.URLDecoder
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import org.json.JSONObject
import com.orhanobut.logger.Logger
import com.quavifen.api.Quavifen

@HiltViewModel
class MainViewModel @Inject constructor(
    context: Application,
    private val appIntroUseCase: AppIntroUseCase,
    @PublishedApi internal val bannerUseCase: GetMainContentUseCase,
    private val inAppMessageUseCase: InAppMessageUseCase,
    private val loginUseCase: LoginUseCase,
    private val checkAutoLoginUseCase: CheckAutoLoginUseCase,
    private val checkSamsungPayUseCase: CheckSamsungPayUseCase,
    private val getAppVersionUseCase: GetAppVersionUseCase,
    private val serverStatusCheckUseCase: ServerStatusCheckUseCase,
    private val getHomeUrlListUseCase: GetHomeUrlsUseCase,
    private val getOrderFooterUseCase: GetFooterUseCase,
    private val getPushAgreeUseCase: GetPushAgreeUseCase,
    private val basketUseCase: BasketUseCase,
) : BaseViewModel(context) {

    /**
     * The Application passed in, used for string resources and the cache directory; unlike the
     * activities handed to the methods below, it is not tied to one screen.
     */
    private val appContext = context

    /**
     * Both stay NO until serverStatusCheck stores the upper-cased server values, so the AppIron
     * inspection and the QuaviFen check are skipped before that call.
     */
    private var appironYn: String = YesNo.NO.value
    private var quavifenYn: String = YesNo.NO.value

    /**
     * surveyData is set by checkSurveyExist, and bannerTopData and bannerList by loadMainBanner;
     * each stays null until its job finishes.
     */
    var surveyData: SurveyData? = null
    var inAppList: ArrayList<InAppData>? = null
    var bannerTopData: MainBannerTopData? = null
    var bannerList: List<MainBannerData>? = null

    /**
     * The running session loop; while it is non-null, startSessionTimer does not start a second
     * loop, and stopSessionTimer clears it.
     */
    private var sessionJob: Job? = null

    // ==================== Flows ====================
    private val castFlow = MutableSharedFlow<UiState<Map<BannerPosition, ArrayList<CastData>>>>()
    /**
     * A SharedFlow with no replay, so a cast result emitted while nothing collects castState is
     * lost; a collector has to be active before loadBannerList emits.
     */
    val castState = castFlow.asSharedFlow()

    private val sessionFlow = MutableSharedFlow<UiState<Pair<UserSessionType, SessionCheckData>>>()
    /**
     * Carries only INVALIDATE results from the session loop, under the same no-replay rule as
     * castState.
     */
    val sessionState = sessionFlow.asSharedFlow()

    private val footerFlow = MutableStateFlow<Array<Array<FooterData>>>(arrayOf())
    /**
     * Starts as an empty array and is replaced by initAppSettings; as a StateFlow it hands the
     * latest footer to collectors that start late.
     */
    val footerState = footerFlow.asStateFlow()

    /**
     * The flag lives in the companion, so it is shared by every MainViewModel instance and can be
     * read without one.
     */
    companion object Flags {
        private var samsungPayFlag = false

        fun getSamsungPayFlag() = samsungPayFlag

        fun setSamsungPayFlag(value: Boolean) {
            samsungPayFlag = value
        }
    }

    // ==================== 초기화 및 설정 메서드 ====================

    fun checkSamsungPay() {
        // Reset first, so the flag reads false below API 28 and while the availability check is
        // still running; only a true result from the coroutine turns it on.
        samsungPayFlag = false
        if (Build.VERSION.SDK_INT < 28) {
            return
        }

        viewModelScope.launch {
            val isAvailable = checkSamsungPayUseCase.isSamsungPayAvailable()
            setSamsungPayFlag(isAvailable)
        }
    }

    fun downloadAppIntro() {
        viewModelScope.launch {
            appIntroUseCase.downloadAppIntro()
        }
    }

    fun isFirstRun() : Boolean {
        Logger.d("splashCheck : checkFirstRun")
        // Returns true until NotFirstKey is stored as true; that key is not written in this class.
        return !PreferenceManager.getBoolean2("NotFirstKey", false)
    }

    suspend fun fetchAppVersion(dialog: Boolean = false) : VersionData? {
        return getAppVersionUseCase.fetchVersionData(dialog)
    }

    suspend fun updateServerVersionIfNeeded(versionData: VersionData?, webView: WebView? = null) {

        // Null data or a missing serverVersion leaves the cache alone.
        val serverVersion = versionData?.serverVersion ?: return

        val currentVersion = PreferenceManager.getInt2("serverVersionKey", 0)
        // Example: with 3 stored and 4 from the server, the WebView cache directory and the given
        // WebView's cache are cleared and 4 is stored; a later call with 4 returns here. With
        // nothing stored, the default 0 lets any positive server version through.
        if (serverVersion <= currentVersion) return

        val cacheDir = "${appContext.cacheDir.absolutePath}/WebView"

        AppUtility.clearWebViewCache(cacheDir)
        webView?.clearCache(true)

        // The version is stored only after both clears, so if clearing throws, the next run sees
        // the old version and clears again.
        PreferenceManager.putInt("serverVersionKey", serverVersion)
    }

    suspend fun versionCheck(activity: MainActivity, versionData: VersionData?): Boolean {

        // Returns true only for NONE and for a RECOMMEND dialog whose showDialogSuspend result is
        // false; every other branch ends in finishAllActivities and returns false.
        when (versionData?.versionCheckType) {

            VersionCheckType.NONE -> {
                return true
            }

            VersionCheckType.FORCE -> {
                activity.showDialogSuspend(
                    title = appContext.getString(R.string.update),
                    message = AppUtility.stringOrDefault(versionData.message, appContext.getString(R.string.msg_required_app_update)),
                    positiveName = appContext.getString(R.string.update),
                    isShowNegative = false,
                )
                // FORCE shows no negative button, so once the dialog returns, the app always
                // closes.
                AppUtility.closeOtherActivities(activity)
                activity.finishAllActivities()
            }

            VersionCheckType.RECOMMEND -> {

                val cancel = activity.showDialogSuspend(
                    title = appContext.getString(R.string.update),
                    message = AppUtility.stringOrDefault(versionData.message, appContext.getString(R.string.msg_optional_app_update)),
                    positiveName = appContext.getString(R.string.update),
                    negativeName = appContext.getString(R.string.afterwards),
                    isShowNegative = true
                )

                // A true dialog result closes the app the same way FORCE does, while false lets
                // start-up continue.
                if (cancel) {
                    AppUtility.closeOtherActivities(activity)
                    activity.finishAllActivities()
                } else {
                    return true
                }

            }

            // A null versionData or a null type also lands here, so a failed version fetch exits
            // the app after the notice.
            VersionCheckType.FAIL, null -> {
                activity.showDialogSuspend(
                    message = appContext.getString(R.string.msg_app_exit),
                    isShowNegative = false
                )
                activity.finishAllActivities()
            }
        }
        return false
    }

    /**
     * Runs on Dispatchers.IO; the inspection happens only in the product flavor's release build
     * with appironYn set to YES, and every other build or flag returns AppIronData(true, false).
     */
    suspend fun checkAppIron(context: Context) : AppIronData = withContext(Dispatchers.IO) {
        Logger.d("splashCheck : checkAppIron   product    ${appironYn.uppercase(Locale.ROOT)}")
        if (BuildConfig.FLAVOR.equals("product", ignoreCase = true)
            && BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)
            && appironYn.uppercase(Locale.ROOT) == YesNo.YES.value
        ) {

            try {
                AppIron.getInstance(context).inspect(("https://airon.example:8443/appiron-inspect/authCheck.call"), 30)
                AppIronData(true, false)

            } catch (e: Throwable) {
                e.printStackTrace()

                if (e is AppIronException) {
                    // Integer division keeps the leading digits: an error code of 1105 gives 11
                    // and the network-error result, while 2301 gives 23 and the market-error
                    // result with its second argument true.
                    val errorCode: Int = e.getErrorCode() / 100

                    if (errorCode == 11) {
                        AppIronData(false, false, R.string.appiron_error_network)
                    } else {
                        AppIronData(false, true, R.string.appiron_error_market)
                    }

                } else {
                    // A Throwable other than AppIronException gives the same AppIronData(true,
                    // false) as a passed inspection.
                    AppIronData(true, false)
                }

            }

        } else {
            AppIronData(true, false)
        }
    }

    fun openChannelTalk(activity: ComponentActivity) {

        viewModelScope.launch(Dispatchers.Main) {
            val appLogin = PreferenceManager.getString2("AutoLoginKey", YesNo.NO.value)

            // Without AutoLoginKey set to YES, Channel Talk boots with false and no member data;
            // with it, a null member-info response returns before booting at all.
            if (appLogin != YesNo.YES.value) {
                ChannelTalkManager.bootChannelTalk(activity, false)
                return@launch
            }

            val response = loginUseCase.fetchMemberInfo() ?: return@launch

            val jObject = JSONObject(response.string())
            var mbNo: String?
            var mbTelNo: String?

            try {
                // getString throws when the key is missing, so each field falls back to null on
                // its own and the boot still runs with the other one.
                mbNo = jObject.getString("mbNo")
            } catch (e: Throwable) {
                mbNo = null
            }

            try {
                mbTelNo = jObject.getString("mbTelNo")
            } catch (e: Throwable) {
                mbTelNo = null
            }

            ChannelTalkManager.bootChannelTalk(activity, true, mbNo, mbTelNo)

        }
    }

    suspend fun getRandomPoint() : RandomPointData? {
        return bannerUseCase.getRandomPoint()
    }

    fun getIntroData() : IntroData? {
        return appIntroUseCase.getRandomCachedIntro()
    }

    /**
     * Returns null, without loading, when MainBannerViKey already holds today's date as yyyyMMdd;
     * awaitInitData drops that null.
     */
    fun loadMainBanner(): Job? {

        val vi = PreferenceManager.getString2("MainBannerViKey", "")

        if (vi == SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date(System.currentTimeMillis()))) return null

        return viewModelScope.launch {

            // The top request finishes before the list request starts, because each async is
            // awaited right after it is launched.
            val deferredBannerTop  = async { bannerUseCase.getMainBannerTop() }
            val mainBannerTopModel = deferredBannerTop.await()

            val deferredBannerList = async { bannerUseCase.getMainBanners() }
            val mainBannerList = deferredBannerList.await()

            // At most five banners are kept; with none, both fields keep their earlier values, so
            // bannerTopData is only replaced together with a non-empty list.
            val banners = mainBannerList?.list?.take(5)

            if (!banners.isNullOrEmpty()) {
                bannerTopData = mainBannerTopModel?.mainBannerTopData
                bannerList = banners
            }
        }
    }

    fun loadBannerList(): Job {
        Logger.d("getBannerList")

        return viewModelScope.launch {

            val format = SimpleDateFormat("yyyyMMdd", Locale.KOREA)

            val today = format.format(Date(System.currentTimeMillis()))

            val dataList = mapOf(
                BannerPosition.FRONT to ArrayList<CastData>(),
                BannerPosition.ENDING to ArrayList<CastData>()
            )

            // The FRONT cast is requested only when BannerViKey differs from today's yyyyMMdd
            // date, while the ENDING cast below is requested on every call.
            if (today != PreferenceManager.getString2("BannerViKey", "")) {
                val castData = bannerUseCase.getCastData("${ImageUrlConfig.castBidUrl}/bid/1JTh6qZqS_qtXTE5rhaqrg/${TrackingUrlBuilder.createJwtToken("1JTh6qZqS_qtXTE5rhaqrg")}")

                // A cast with a null or empty imageFile is left out, so either list can stay
                // empty.
                if (!castData?.imageFile.isNullOrEmpty()) {
                    dataList[BannerPosition.FRONT]?.add(castData!!)
                }
            }

            val castData = bannerUseCase.getCastData("${ImageUrlConfig.castBidUrl}/bid/pRAnWmSHTKi-0kmpz1fjVg/${TrackingUrlBuilder.createJwtToken("pRAnWmSHTKi-0kmpz1fjVg")}")

            if (!castData?.imageFile.isNullOrEmpty()) {
                dataList[BannerPosition.ENDING]?.add(castData!!)
            }

            // Always emits Success, even when both lists are empty.
            castFlow.emit(UiState.Success(dataList))
        }
    }

    /**
     * Loads what the first screen's banners read (main banners, cast popups, survey) and waits for
     * all of them.
     */
    suspend fun awaitInitData() {
        // listOfNotNull removes the null from a skipped loadMainBanner, so joinAll waits only for
        // the jobs that were actually started.
        listOfNotNull(loadMainBanner(), loadBannerList(), checkSurveyExist()).joinAll()
    }

    // ==================== 세션 관리 ====================

    fun startSessionTimer() {

        Logger.t("SessionManager").d("startSessionTimer")

        // A second call while the loop is running is ignored, so each instance has at most one
        // loop.
        if (sessionJob != null) {
            Logger.t("SessionManager").d("startSessionTimer 실행중")
            return
        }

        sessionJob = viewModelScope.launch {
            while (true) {
                // Waits timeout minutes before each check, so the first check comes one full
                // interval after start; for example, a timeout of 30 gives 1,800,000 ms.
                delay(1000 * 60 * BaseApplication.getInstance().timeout)

                // Called with no argument, so isTimer is false for the timer's own checks.
                val sessionData = fetchSessionCheck()

                when (sessionData?.userSessionType) {
                    UserSessionType.AVAILABLE -> {
                        //Do nothing
                    }
                    // RECONNECT posts getTicketCount and then webViewAllReload on EventBus;
                    // AVAILABLE, SERVER and a null result do nothing, and the loop waits again.
                    UserSessionType.RECONNECT -> {
                        EventBus.post(FuncType("getTicketCount"))
                        EventBus.post(FuncType("webViewAllReload"))
                    }
                    UserSessionType.INVALIDATE -> {
                        // The loop keeps running after INVALIDATE and goes on checking until
                        // stopSessionTimer or onCleared cancels it.
                        sessionFlow.emit(
                            UiState.Success(Pair(UserSessionType.INVALIDATE, sessionData))
                        )
                    }
                    UserSessionType.SERVER -> {
                        //Do nothing
                    }
                    null -> {
                        //Do nothing
                    }
                }
            }
        }
    }

    fun stopSessionTimer() {
        Logger.t("SessionManager").d("stopSessionTimer")
        // Clearing the reference after cancelling lets a later startSessionTimer launch a fresh
        // loop.
        sessionJob?.cancel()
        sessionJob = null
    }

    suspend fun fetchSessionCheck(isTimer : Boolean = false) : SessionCheckData? {
        return checkAutoLoginUseCase(isTimer)
    }

    /**
     * Reads the logged-in member's data from the server and stores it (login flag, member uid,
     * name ...), as the web login does; a failed request keeps the stored data.
     */
    suspend fun refreshUserInfo() {
        loginUseCase.fetchLoginData()?.let { PreferenceManager.saveLoginData(it) }
    }

    // ==================== 기타 API 호출 ====================

    fun checkSurveyExist(): Job {

        return viewModelScope.launch {
            val survey = inAppMessageUseCase.fetchSurvey()
            // surveyData becomes null unless success is true, so a failed or unsuccessful fetch
            // also clears an earlier survey.
            surveyData = if (survey?.success == true) survey else null
        }
    }

    fun refreshBasketBadgeCount() {
        viewModelScope.launch {
            basketUseCase.basketCount()
        }
    }

    suspend fun serverStatusCheck() : ServerStatusData? {
        val result = serverStatusCheckUseCase.fetchServerStatus()
        // Both flags fall back to NO when the status call fails or omits them, which disables the
        // AppIron and QuaviFen checks for this run.
        appironYn = result?.appironYn?.uppercase() ?: YesNo.NO.value
        quavifenYn = result?.quavifenYn?.uppercase() ?: YesNo.NO.value
        return result
    }

    suspend fun checkQuaviFen(quavifenDialog: () -> QuavifenDialog): Boolean {

        Logger.d("splashCheck : checkQuaviFen")

        // checkQuaviFen relies on serverStatusCheck having run first, because quavifenYn starts
        // as NO.
        return suspendCancellableCoroutine { cont ->

            if (quavifenYn.equals(YesNo.NO.value, true)) {
                // With QuaviFen off, the dialog factory is never called and the result is true at
                // once.
                cont.resume(true)

            } else {
                // The coroutine stays suspended until Quavifen invokes the callback, and the
                // callback's Boolean becomes the return value.
                Quavifen.f("service_3", "AND_MAIN", quavifenDialog()) { result ->
                    cont.resume(result)
                }
            }
        }
    }

    fun initAppSettings() {

        // Runs synchronously on the caller's thread; ImageUrlConfig is configured here, and
        // loadBannerList builds its bid URLs from ImageUrlConfig.castBidUrl.
        ImageUrlConfig.setConfig(getHomeUrlListUseCase())

        footerFlow.value = getOrderFooterUseCase.getFooterData()

        getPushAgreeUseCase.getPushAgreeConfig().let { config ->
            TotalBannerFragment.popupTitle = config.bannerTitle
            TotalBannerFragment.popupMainText = config.bannerMessage
            TotalBannerFragment.popupButtonText = config.confirmButton
            TotalBannerFragment.popupSubText = config.notificationTitle
            AlertDialogHelper.setAlertTitle(config.alertTitle)
            AlertDialogHelper.setAlertMessage(config.alertMessage)
        }
    }

    // ==================== 이벤트 핸들러 ====================

    fun onBookingClick(activity: FragmentActivity) {
        // Booking, ticket, menu and logo clicks only log click events, while the home and order
        // tabs also log a screen view for the tab's web page.
        FirebaseUtil.logClickEvent(
            GtmClickEvent.NEW_GTM_CLICK_TAB_BAR,
            "btn_booking",
            "바로예매",
            activity.getCurrentPath()
        )
    }

    fun onHomeTabClick(activity: FragmentActivity) {
        // notifyTabFragment maps 0 to HomeFragment and 1 to OrderFragment, so the TabType codes
        // passed here have to match those numbers for a screen view to be logged.
        notifyTabFragment(TabType.HOME.code, activity)
        FirebaseUtil.logSelectItem("bottom", "tab : 0")
        FirebaseUtil.logClickEvent(
            GtmClickEvent.NEW_GTM_CLICK_TAB_BAR,
            "btn_home",
            "홈",
            activity.getCurrentPath()
        )
    }

    fun onOrderTabClick(activity: FragmentActivity) {
        notifyTabFragment(TabType.ORDER.code, activity)
        FirebaseUtil.logSelectItem("bottom","tab : 1")
        FirebaseUtil.logClickEvent(
            GtmClickEvent.NEW_GTM_CLICK_TAB_BAR,
            "btn_order",
            "모바일오더",
            activity.getCurrentPath()
        )
    }

    fun onTicketClick(activity: FragmentActivity) {
        FirebaseUtil.logSelectItem("header", "TICKET".lowercase(Locale.ROOT))
        FirebaseUtil.logClickEvent(
            GtmClickEvent.NEW_GTM_CLICK_HEADER,
            "btn_ticket",
            "티켓",
            activity.getCurrentPath()
        )
    }

    fun onMenuClick(activity: FragmentActivity) {
        FirebaseUtil.logClickEvent(
            GtmClickEvent.NEW_GTM_CLICK_HEADER,
            "btn_menu",
            "메뉴",
            activity.getCurrentPath()
        )
    }

    fun onMainLogoClick(activity: FragmentActivity) {
        FirebaseUtil.logClickEvent(
            GtmClickEvent.NEW_GTM_CLICK_HEADER,
            "newGoMain",
            "torsalor",
            activity.getCurrentPath()
        )
    }

    private fun notifyTabFragment(tab: Int, activity: FragmentActivity) {
        val tag = when (tab) {
            0 -> "HomeFragment"
            1 -> "OrderFragment"
            else -> ""
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag(tag)

        if (fragment is WebViewFragment) {
            // Logs only when the page has fully loaded at progress 100; a page that is still
            // loading logs nothing.
            if (fragment.webView?.progress == 100) {
                val url = fragment.webView?.url.orEmpty()
                // The title is URL-decoded as UTF-8; if decoding throws, the raw title is logged
                // instead.
                val title = runCatching { URLDecoder.decode(fragment.webView?.title.orEmpty(), Charset.forName("UTF-8").displayName()) }.getOrDefault(fragment.webView?.title.orEmpty())
                FirebaseUtil.logScreenView(activity, url, title)
            }
        }
    }

    fun isDeviceRooted(): Boolean {

        try {
            // If exec starts the process without throwing, the device counts as rooted; any
            // failure falls through to the file checks.
            Runtime.getRuntime().exec("su")
            return true
        } catch (ignored: Throwable) {
        }

        val rootPathList: Array<String?> = arrayOfNulls(4)
        // Two of the four paths lie under external storage and two under /system, and the first
        // one that exists as a regular file returns true.
        val externalPath = Environment.getExternalStorageDirectory().absolutePath
        Logger.d("rootingcheck path = $externalPath")
        rootPathList[0] = "$externalPath/system/bin/su"
        rootPathList[1] = "$externalPath/system/xbin/su"
        rootPathList[2] = "/system/bin/su"
        rootPathList[3] = "/system/xbin/su"

        for (i in 0..3) {
            Logger.d("rooting check checkPath = " + rootPathList[i])
            val f = File(rootPathList[i])
            if (f.exists() && f.isFile) return true
        }
        return false
    }

    suspend fun fetchAndActivateRemoteConfig(): Boolean {
        return try {
            // withTimeoutOrNull returns null after 5000 ms; the cast to Boolean then throws, and
            // the catch turns that into false, as it does for any other exception.
            withTimeoutOrNull(5000L) {
                ImageUrlConfig.fetchAndActivate()
            } as Boolean
        } catch (e: Exception) {
            false
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the session loop and clears its reference when the ViewModel is destroyed.
        stopSessionTimer()
    }
}
