/*
 * Hosts the app's main screen, starting an intro banner and a blocking startup check (network,
 * rooting, server status, version, app integrity, notification guide and auto-login session) in
 * parallel. Only when that check succeeds does it wire click listeners and run initFinish. Home
 * and order content are two fragments tagged "HomeFragment" and "OrderFragment" in one container,
 * switched by showing one and hiding the other while the bottom icons and header basket follow.
 * Front and ending popups come from castDataMap through PopupManager, and the back callback picks
 * between closing the drawer, closing a popup, showing the ending popup or returning home. Deep
 * links and push extras go through checkScheme, and session loss, logout and post-login reloads
 * end in reloadFragment.
 */
package com.torsalor.mop.presentation.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebStorage
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import coil.load
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.loadImage
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.resolveBannerType
import com.torsalor.mop.common.extension.showDialogSuspend
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.showSnackBarDefault
import com.torsalor.mop.common.extension.successItem
import com.torsalor.mop.common.manager.PopupManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.manager.PushManager
import com.torsalor.mop.common.manager.SessionManager
import com.torsalor.mop.common.manager.WebViewCookieManager
import com.torsalor.mop.common.manager.WebViewDataManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.common.utility.ShakeDetector
import com.torsalor.mop.common.utility.ViewAnimUtil
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.data.model.SessionCheckData
import com.torsalor.mop.data.model.TotalBannerData
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.databinding.ActivityMainBinding
import com.torsalor.mop.databinding.HeaderTypeHomeBinding
import com.torsalor.mop.presentation.ui.dialog.QuavifenDialog
import com.torsalor.mop.presentation.ui.fragment.HomePageViewFragment
import com.torsalor.mop.presentation.ui.fragment.RnbComposeFragment
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import com.torsalor.mop.presentation.ui.fragment.order.OrderMainFragment
import com.torsalor.mop.presentation.viewmodel.HeaderViewModel
import com.torsalor.mop.presentation.viewmodel.MainViewModel
import com.torsalor.mop.presentation.viewmodel.PushSettingViewModel
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel
import app.config.AppConfig
import app.config.ImageUrlConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.bridge.HeaderView
import listener.PopupEventListener
import app.bridge.ToolbarHost
import com.orhanobut.logger.Logger
import app.types.BannerPosition
import app.types.CloseType
import com.torsalor.mop.presentation.ui.fragment.FragmentType
import app.types.PermissionType
import app.types.ScreenOrientation
import app.types.SessionDisconnectedType
import app.types.UserSessionType
import app.types.YesNo
import java.io.File
import java.net.URL
import java.util.Locale
import kotlin.coroutines.resume

/**
 * MainActivity - 메인 액티비티
 *
 * 다음의 책임을 가집니다:
 * 1. 앱의 기본 레이아웃 구조 제공 (상단 헤더, 중앙 컨텐츠, 하단 네비게이션)
 * 2. 홈/주문 프래그먼트 관리 및 전환 처리
 * 3. 전면/종료 팝업 관리
 * 4. 사용자 인터랙션 처리 (버튼 클릭 등)
 * 5. 화면 회전 처리
 * 6. 백그라운드/포그라운드 전환 처리
 *
 * 생명주기 관리:
 * - onCreate: 초기 설정, 시작 점검, 인트로 배너
 * - onResume: 백그라운드 복귀 시 상태 업데이트
 * - onPause: 종료 팝업 숨김
 * - onDestroy: 세션 타이머 중지 및 센서 리스너 제거
 */
@AndroidEntryPoint
class MainActivity :
    HiltMainActivityBase<ActivityMainBinding, MainViewModel>(),
    ToolbarHost {
    // 화면 방향(가로/세로) 관리
    // ScreenOrientation Enum을 사용하여 화면 방향을 추상화
    private var lastOrientation = ScreenOrientation.NONE
    /**
     * Compared with lastOrientation in onConfigurationChanged. Only a differing value rebuilds the
     * order fragment and closes the drawer, and lastOrientation then takes the new value so the
     * same orientation does not trigger it again.
     */
    var orientation = ScreenOrientation.NONE

    // 전면 팝업으로 표시될 배너 정보
    // BannerPosition 별로 구분하여 배너 정보 저장
    val castDataMap: MutableMap<BannerPosition, ArrayList<CastData>> =
        mutableMapOf(
            BannerPosition.FRONT to arrayListOf(),
            BannerPosition.ENDING to arrayListOf(),
        )

    /**
     * Handed to the base class through getViewModelClass, which is how `viewModel` is typed as
     * MainViewModel throughout this activity.
     */
    private val viewModelClass = MainViewModel::class.java

    /**
     * Despite its name this is a PushSettingViewModel; initFinish reads the push agreement state
     * from it to decide whether a bottom banner is offered.
     */
    private val mainViewModel: PushSettingViewModel by viewModels()

    /**
     * Supplies the ticket count whose state toggles the header ticket badge; the count is fetched
     * in initFinish and again in onResume after returning from a sub activity.
     */
    internal val headerViewModel: HeaderViewModel by viewModels()

    /**
     * Read only through basketBrch, when the header basket button decides which branch the basket
     * screen opens for.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    /**
     * Obtained in onCreate; shakeDetector is registered on it only in initFinish, after the start
     * check succeeded, and unregistered in onDestroy.
     */
    internal var sensorManager: SensorManager? = null

    /**
     * The default accelerometer, which is null on a device without one.
     */
    internal var sensor: Sensor? = null

    internal val shakeDetector = ShakeDetector()

    private var lastBackTime = 0L

    /**
     * Stays false until initFinish has finished its setup and delay; until then the back button
     * closes the app instead of navigating.
     */
    private var splashFinished: Boolean = false

    /**
     * Holds an intent that onNewIntent received while isVisibleToUser was false; initFinish checks
     * it in preference to the launch intent.
     */
    var pendingIntent: Intent? = null

    /**
     * True when onCreate got a saved state; it skips the server, version and integrity checks and
     * replaces the intro banner load with a fixed 1.5 s wait.
     */
    private var restoredFromState = false

    /**
     * Set true in onCreate; onNewIntent handles a new intent at once while this is true and
     * otherwise parks it in pendingIntent.
     */
    private var isVisibleToUser: Boolean = true

    internal var inForeground: Boolean = false

    // 로그인 전 장바구니를 눌러 로그인 화면으로 간 경우, 로그인 후 장바구니 클릭을 다시 실행한다.
    private var pendingLoginClick: Boolean = false

    fun hasPendingLoginClick(): Boolean = pendingLoginClick

    /**
     * Set true by the basket button's login dialog right before the login page opens, and read
     * back through hasPendingLoginClick.
     */
    fun setPendingLoginClick(pending: Boolean) {
        pendingLoginClick = pending
    }

    /**
     * One-shot flag consumed by onResume: when set, onResume clears it and refetches the ticket
     * count, so the badge is refreshed once per return.
     */
    private var fromSubActivity: Boolean = false

    fun setFromSubActivity(fromSubActivity: Boolean) {
        this.fromSubActivity = fromSubActivity
    }

    /**
     * Set by showAuthGuide on first run and passed into TotalBannerData, so the bottom banner
     * choice knows the notification guide already appeared.
     */
    private var authGuideShown = false

    /**
     * 팝업 매니저 지연 초기화
     *
     * - 팝업과 관련된 모든 작업을 담당하는 매니저를 by lazy로 초기화
     */
    private val popupManager by lazy { PopupManager(this, popupListener) }

    /**
     * 헤더 바인딩 지연 초기화
     *
     * - 상단 헤더 영역의 UI 컴포넌트를 관리하는 헤더바인딩 초기화
     */
    internal val headerBinding: HeaderTypeHomeBinding by lazy {
        // Inflated with attachToRoot false, so the header is not inside headerContainer until
        // setupClickListeners adds it; that method's parent check keeps it from being added twice.
        DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_type_home,
            binding.headerContainer,
            false,
        )
    }

    /**
     * 헤더 UI 컨트롤러 지연 초기화
     */
    val uiController: HeaderView by lazy { MainHeaderView(this) }

    /**
     * Created on first use; popupManager's lazy initializer reads it, so both come into being the
     * first time a popup is needed.
     */
    private val popupListener: PopupEventListener by lazy { MainPopupListener(this) }

    /**
     * 메인 액티비티 시작 점검
     * 네트워크, 루팅, 서버 상태, 버전, 앱 위변조 체크 후 알림 권한 안내, 대기열 처리, 자동 로그인 세션 체크를 수행한다.
     */
    private suspend fun startCheckProcess(): Pair<Boolean, SessionCheckData?> {
        // Returns (success, session data); false means the activity is closing or the user
        // declined, and onCreate then stops before setting up clicks. With no network the user may
        // retry, which restarts the whole check recursively from the top; declining closes the
        // other activities.
        if (!AppUtility.isNetworkAvailable()) {
            val retry =
                showDialogSuspend(
                    message = resources.getString(R.string.msg_network_connect),
                    isShowNegative = true,
                )
            if (!retry) {
                finishOtherActivities()
                return Pair(false, null)
            }
            return startCheckProcess()
        }
        // A rooted device gets a dialog without a cancel button, then the activity finishes.
        if (viewModel.isDeviceRooted()) {
            showDialogSuspend(message = resources.getString(R.string.msg_rooting_device), isShowNegative = false)
            finish()
            return Pair(false, null)
        }

        // The stored flag is upper-cased with Locale.ROOT so locale-specific case rules cannot
        // change the comparison. For auto-login users the saved session and JSESSIONID are copied
        // into the WebView cookie store before any later check.
        val autoLogin = PreferenceManager.getString("AutoLoginKey", YesNo.NO.value)
        if (autoLogin.uppercase(Locale.ROOT) == YesNo.YES.value) {
            SessionManager.loadFromPreferences()
            WebViewCookieManager.setSessionValue(SessionManager.getSession())
            WebViewCookieManager.setJsessionIdValue(SessionManager.getJsessionId())
        }

        // 상태가 복원되었다면, 서버/버전 점검 건너뛰기
        if (!restoredFromState) {
            val serverStatus = viewModel.serverStatusCheck()
            // Status "0000" continues silently. Any other status, including a null response, shows
            // the server message with "<br>" turned into line breaks. Only "1111" lets startup go
            // on after that notice: "9999" shows the notice and finishes, and a null response
            // shows an empty notice and finishes.
            if (serverStatus?.status != "0000") {
                val message = (serverStatus?.msg ?: "").replace("<br>", "\n")
                showDialogSuspend(resources.getString(R.string.notice), message, isShowNegative = false)
                if (serverStatus?.status != "1111") {
                    finish()
                    return Pair(false, null)
                }
            }

            // A rejected version returns failure without calling finish here; the version data is
            // stored only when the check passes.
            val versionData = viewModel.fetchAppVersion()
            if (!viewModel.versionCheck(this, versionData)) {
                return Pair(false, null)
            }
            viewModel.updateServerVersionIfNeeded(versionData)

            // A failed integrity check shows its message resource, or an empty message when it has
            // none, optionally opens the Play Store, then finishes.
            val appIronData = viewModel.checkAppIron(applicationContext)
            if (!appIronData.success) {
                val message = appIronData.message?.let { getString(it) } ?: ""
                showDialogSuspend(message = message, isShowNegative = false)
                if (appIronData.goMarket) {
                    AppUtility.openPlayStore(this)
                }
                finish()
                return Pair(false, null)
            }
        }

        // These run only after every blocking check above has passed. The push device is
        // registered with false here and registered again without it once a valid session is
        // confirmed.
        viewModel.checkSamsungPay()
        viewModel.fetchAndActivateRemoteConfig()
        viewModel.initAppSettings()
        PushManager.setPushDevice(this, false)

        // 알림 권한 안내 화면을 띄우고 확인 버튼 처리까지 대기
        if (viewModel.isFirstRun()) {
            // Suspends until the permission callback resumes the guide's continuation, so on first
            // run the remaining checks wait for the user.
            showAuthGuide()
        }

        // The lambda lets the view model build the dialog only if it needs one; a false result
        // finishes the activity.
        if (!viewModel.checkQuaviFen { QuavifenDialog.create(this, true) }) {
            finish()
            return Pair(false, null)
        }

        // A session check is requested only for auto-login users; everyone else gets null and
        // falls through to the cleanup below.
        val sessionCheckData =
            if (autoLogin.uppercase(Locale.ROOT) == YesNo.YES.value) {
                viewModel.fetchSessionCheck(true)
            } else {
                null
            }

        // AVAILABLE and RECONNECT start the session timer, refresh the user, register push and
        // keep the in-app notice list for the bottom banner, returning before the cleanup. SERVER
        // shows an error and closes the other activities. INVALIDATE and null fall through.
        when (sessionCheckData?.userSessionType) {
            UserSessionType.AVAILABLE, UserSessionType.RECONNECT -> {
                viewModel.startSessionTimer()
                viewModel.refreshUserInfo()
                PushManager.setPushDevice(this)
                viewModel.inAppList = sessionCheckData.data?.inAppNotice?.list
                return Pair(true, sessionCheckData)
            }

            UserSessionType.SERVER -> {
                showDialogSuspend(message = resources.getString(R.string.msg_error_server), isShowNegative = false)
                finishOtherActivities()
                return Pair(false, null)
            }

            UserSessionType.INVALIDATE, null -> {}
        }

        // Reached for users without auto-login and for INVALIDATE sessions. The login data is
        // cleared but the result is still success; INVALIDATE data is returned so initFinish can
        // show the disconnected dialog.
        SessionManager.clearSession()
        PreferenceManager.resetLoginState()
        WebViewCookieManager.removeCookies()
        return Pair(true, sessionCheckData)
    }

    override fun getViewModelClass(): Class<MainViewModel> = viewModelClass

    /**
     * 화면 회전 시 호출
     * 가로/세로 모드 전환 시 UI 구조 재조정
     * @param newConfig 새로운 설정
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The existing order fragment is replaced by a fresh one under the same tag in one
        // transaction, and the new one is hidden when the old one was not visible. After 300 ms
        // the drawer closes without animation and menuEnabled is turned off.
        if (lastOrientation != orientation) {
            lastOrientation = orientation
            // 기존 OrderFragment를 가져옴 (같은 태그를 사용)
            val orderFragment =
                supportFragmentManager.findFragmentByTag("OrderFragment") as? OrderMainFragment
            orderFragment?.let { fragment ->
                // FragmentTransaction 생성
                val transaction = supportFragmentManager.beginTransaction()
                val newFragment = OrderMainFragment.newInstance()
                transaction.addToBackStack(null).add(R.id.fragmentContainer, newFragment, "OrderFragment")
                if (!fragment.isVisible) {
                    transaction.hide(newFragment)
                }
                // 이전 Fragment 수동 제거
                transaction.remove(fragment)
                transaction.commit()
            }

            lifecycleScope.launch {
                delay(300)
                getDrawerLayout().closeDrawer(GravityCompat.END, false)
                menuEnabled = false
            }
        }
    }

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initViewModel() {
        super.initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the application's lifecycle observer is attached before
        // this activity's own lifecycle starts.
        BaseApplication.getInstance().addLifecycleObserver()
        super.onCreate(savedInstanceState)
        // Clearing the data keeps the deep link that launched the first instance from being opened
        // again by checkScheme after a restore.
        if (savedInstanceState != null) {
            intent?.data = null
            // 상태가 복원되었다면, 중복 실행 로직 건너뛰기
            restoredFromState = true
        }
        Logger.d("LMK : $restoredFromState")
        val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = manager
        sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Pops every back stack entry, since a null name with POP_BACK_STACK_INCLUSIVE means all
        // of them, so restored transactions are undone before initFinish adds a fresh home
        // fragment.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        isVisibleToUser = true
        splashFinished = false

        // 모든 프로세스 종료 후 시작
        BaseApplication.getInstance().resetState()
        PushManager.createNotificationChannel(this)

        // Observers are registered before the startup coroutine runs, so no state or event emitted
        // during startup is missed.
        observeLiveData()

        collectFlows()

        /**
         * 인트로 배너 표시와 시작 점검을 동시에 진행
         *
         * 둘 다 끝난 뒤 점검이 성공했으면 클릭 리스너 설정 및 초기화 마무리
         */
        lifecycleScope.launch {
            setupTestServerUrlDialog()
            // Both run concurrently on the main thread. The banner is awaited first, so the splash
            // lasts at least as long as the banner. awaitInitData and downloadAppIntro run even
            // when the check failed, since the result is examined only afterwards.
            val introBanner = async { showIntroBanner() }
            val introProcess = async { startCheckProcess() }
            introBanner.await()
            val result = introProcess.await()
            viewModel.awaitInitData()
            viewModel.downloadAppIntro()
            if (!result.first) return@launch
            setupClickListeners()
            initFinish(result.second)
            if ("product".equals("mcity2", ignoreCase = true)) {
                Toast.makeText(this@MainActivity, AppConfig.getServerUrl(), Toast.LENGTH_LONG).show()
            }
        }

        // 백 버튼 처리
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The order of checks matters: splash, then the open drawer, then any popup,
                    // then the home page position.
                    if (!splashFinished) {
                        finishOtherActivities()
                        return
                    }
                    // 햄버거 사이드메뉴 열려있으면 닫기
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        closeSideMenu()
                        return
                    }
                    // 팝업이 열려있으면 전면팝업일 경우 닫기 클릭, 그 외에는 종료 처리
                    if (popupManager.isPopupShown(binding.rootLayout)) {
                        // A front popup is closed through its own close button so its normal close
                        // handling runs. Any other popup, which is the ending popup, is a second
                        // back press and closes the app.
                        if (popupManager.currentPosition() == BannerPosition.FRONT) {
                            popupManager.getBanner().closeButton.callOnClick()
                            return
                        }
                        finishOtherActivities()
                        return
                    }

                    // 현재 보이는 프래그먼트가 홈 첫 페이지면 종료팝업 처리하고 앱 종료
                    // 그 외에는 홈탭으로 전환
                    val currentHome =
                        supportFragmentManager.findFragmentByTag("HomeFragment") as? HomePageViewFragment
                            ?: return
                    val currentOrder =
                        supportFragmentManager.findFragmentByTag("OrderFragment") as? OrderMainFragment
                    // Back on the first home page shows the ending popup when ending banners
                    // exist; a second back press then reaches the popup branch above and closes
                    // the app. If no HomeFragment exists the handler returns without doing
                    // anything.
                    if (currentHome.isVisible && currentHome.getCurrentPage() == 0) {
                        val ending = BannerPosition.ENDING
                        if (castDataMap[ending]?.isNotEmpty() == true) {
                            showCastDataPopup(ending)
                            return
                        }
                        finishOtherActivities()
                        return
                    }
                    // From any other page or from the order tab, back shows home, hides order,
                    // resets home to its first page and swaps the bottom icons.
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.show(currentHome)
                    if (currentOrder != null) {
                        transaction.hide(currentOrder)
                    }
                    transaction.commit()
                    currentHome.moveFirstPageOfHome()
                    binding.homeIconView.setBackgroundResource(R.drawable.main_bottom_home)
                    binding.orderIcon.setBackgroundResource(R.drawable.main_bottom_order_disable)
                }
            },
        )
    }

    /**
     * Hiding an ending popup here means the app does not resume into an exit prompt; a front popup
     * is left as it is.
     */
    override fun onPause() {
        super.onPause()
        // 종료팝업이 떠 있는 상태로 백그라운드로 넘어가면 숨김
        if (popupManager.isPopupShown(binding.rootLayout) &&
            popupManager.currentPosition() == BannerPosition.ENDING
        ) {
            popupManager.hidePopup(binding.rootLayout)
        }
        inForeground = false
    }

    /**
     * 메인 액티비티 화면 복귀 시 처리
     *
     * 백그라운드에서 복귀한 경우 헤더 정보를 다시 불러온다.
     */
    override fun onResume() {
        super.onResume()
        // Only a return flagged by setFromSubActivity refreshes the ticket count; other resumes do
        // nothing extra.
        if (fromSubActivity) {
            setFromSubActivity(false)
            headerViewModel.getTicketCount()
        }
    }

    /**
     * 액티비티 종료 시 호출
     *
     * 1. 유틸리티 정리
     * 2. 세션 타이머 중지
     * 3. 센서 리스너 해제
     */
    override fun onDestroy() {
        super.onDestroy()
        // The session timer is stopped and the shake listener removed so neither outlives the
        // activity; unregistering with a null sensor is harmless when no accelerometer exists.
        AppUtility.onDestroy()
        viewModel.stopSessionTimer()

        sensorManager?.unregisterListener(shakeDetector, sensor)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("lifecycle Activity onNewIntent : foreground : $isVisibleToUser")

        // A visible activity opens the link immediately; otherwise the intent is kept for
        // initFinish to process once setup is done.
        if (isVisibleToUser) {
            checkScheme(intent)
            return
        }
        pendingIntent = intent
    }

    /**
     * 예매 좌석 화면부터 위에 쌓인 액티비티 종료
     */
    private fun finishBookingActivities() {
        // Walks a snapshot of the activity list, so finishing entries does not alter the list
        // being iterated. The first WebViewActivity whose URL path equals "/booking/seat"
        // (ignoring case) and every activity after it are finished. For [Main, WebView /home,
        // WebView /booking/seat, WebView /pay], the last two finish.
        var found = false
        for (activity in ActivityManager.activities.toList()) {
            if (!found) {
                val path =
                    (activity as? WebViewActivity)?.webViewFragment?.webView?.url?.let { URL(it).path }
                if (path != null && path.equals("/booking/seat", ignoreCase = true)) {
                    activity.finish()
                    found = true
                    continue
                }
            }
            if (found) {
                activity.finish()
            }
        }
    }

    /**
     * 전면팝업이 떠 있으면 닫기
     * @return 전면팝업을 닫았는지 여부
     */
    fun closePopupIfShown(): Boolean {
        // Only a front popup counts; an ending popup is left open and false is returned, so
        // callers can tell whether the event was consumed.
        val isFrontShown =
            popupManager.isPopupShown(binding.rootLayout) &&
                popupManager.currentPosition() == BannerPosition.FRONT
        if (isFrontShown) {
            popupManager.getBanner().closeButton.callOnClick()
        }
        return isFrontShown
    }

    /**
     * Lifecycle 관찰
     */
    private fun observeLiveData() {
        lifecycleScope.launch {
            // Each collector restarts whenever the lifecycle re-enters CREATED, so collection is
            // tied to the activity rather than to visibility.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                ticketCountObserver()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Any state other than Success counts as zero tickets, so loading and error states
                // hide the badge.
                headerViewModel.ticketCountState.collect { state ->
                    val count = (state as? UiState.Success)?.item?.totCnt ?: 0
                    headerBinding.ticketBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A Success whose pair carries session data shows the disconnected dialog, which
                // also logs out.
                viewModel.sessionState.collect {
                    (it as? UiState.Success)?.item?.second?.let { data -> showSessionDisconnected(data) }
                }
            }
        }
    }

    /**
     * EventBus를 통해 다른 컴포넌트의 이벤트를 구독하는 함수
     */
    private fun observeFlows() {
        // Called from setupClickListeners, so fragment reload events are handled only after
        // startup has succeeded.
        EventBus.subscribe<FragmentType>(this, Lifecycle.State.CREATED) {
            reloadFragment(it)
        }
    }

    /**
     * ViewModel과 EventBus의 이벤트를 수집하는 함수
     */
    private fun collectFlows() {
        // logout, parentRefresh 등 FuncType 이벤트는 FuncTypeCollector 가 처리한다.
        lifecycleScope.launch {
            // Collected on a coroutine of its own because collect suspends for the whole lifetime
            // of the collector.
            RxFuncLifecycleCollector(this@MainActivity, Lifecycle.State.CREATED, this@MainActivity).collect()
        }
        lifecycleScope.launch {
            castMapObserver()
        }
        // A tab selection event switches to home and forwards the link data to the home fragment.
        EventBus.subscribe<SelTabData>(this, Lifecycle.State.CREATED) {
            moveHomeFragment(it)
        }
    }

    /**
     * 하단 탭 및 헤더 버튼 클릭 리스너 설정
     */
    private fun setupClickListeners() {
        // Guards against adding the header twice, since the view can have only one parent.
        if (headerBinding.root.parent == null) {
            binding.headerContainer.addView(headerBinding.root)
        }

        val clickListener = View.OnClickListener { view ->
            when (view) {
                // The cast is non-null, so this branch expects the home fragment to exist. Because
                // it runs only when home is hidden, moveHomeFragment switches tabs and returns
                // false, so onHomeTabClick always follows the switch.
                binding.homeLayout -> {
                    showSnackBarDefault()
                    val currentHome =
                        supportFragmentManager.findFragmentByTag("HomeFragment") as HomePageViewFragment
                    if (currentHome.isVisible) {
                        currentHome.moveFirstPageOfHome()
                    } else if (!moveHomeFragment()) {
                        viewModel.onHomeTabClick(this)
                    }
                }

                binding.bookingLayout -> {
                    showSnackBarDefault()
                    viewModel.onBookingClick(this)
                }

                binding.orderLayout -> {
                    showSnackBarDefault()
                    // 주문 탭 클릭
                    val currentOrder =
                        supportFragmentManager.findFragmentByTag("OrderFragment") as? OrderMainFragment
                    // A visible order tab is refreshed in place. Otherwise moveOrderFragment shows
                    // it and returns false, so onOrderTabClick follows.
                    if (currentOrder != null && currentOrder.isVisible) {
                        // 현재 표시되는 OrderFragment가 있으면 새로고침
                        currentOrder.refresh()
                        currentOrder.reloadData()
                    } else if (!moveOrderFragment()) {
                        viewModel.onOrderTabClick(this)
                    }
                }
            }
        }
        binding.homeLayout.setOnClickListener(clickListener)
        binding.bookingLayout.setOnClickListener(clickListener)
        binding.orderLayout.setOnClickListener(clickListener)

        // 헤더 버튼 제어
        val headerClickListener = View.OnClickListener { view ->
            when (view) {
                headerBinding.ticket -> {
                    // Any stored LoginKey other than the NO value counts as logged in.
                    val loginKey = PreferenceManager.getString("LoginKey", YesNo.NO.value)
                    if (loginKey != YesNo.NO.value) {
                        openUrl("/mypage/ticketlist")
                        viewModel.onTicketClick(this)
                        return@OnClickListener
                    }

                    // 로그인하지 않은 사용자에게 알림
                    showDialogDefault(
                        title = resources.getString(R.string.msg_request_login),
                        onPositive = { openUrl("/login") },
                        onNegative = { },
                    )?.show()
                }

                headerBinding.logo -> {
                    lifecycleScope.launch {
                        viewModel.onMenuClick(this@MainActivity)
                    }
                    viewModel.onMainLogoClick(this)
                }

                // Logged-in users open the basket only if a valid branch is selected. Guests get a
                // login prompt that opens the order login page and records the pending click so it
                // can be replayed after login.
                headerBinding.basket -> {
                    val loginKey = PreferenceManager.getString("LoginKey", YesNo.NO.value)
                    if (loginKey != YesNo.NO.value) {
                        openBasketIfBranchSelected()
                        return@OnClickListener
                    }

                    // 로그인하지 않은 사용자에게 알림
                    showDialogDefault(
                        title = resources.getString(R.string.msg_request_login),
                        onPositive = {
                            openUrl("/login?menuId=newOrder")
                            setPendingLoginClick(true)
                        },
                        onNegative = { },
                    )?.show()
                }

                else -> {
                    // The listener is attached to four views, so only the rnb button reaches this
                    // branch; it toggles the side menu.
                    toggleSideMenu()
                    viewModel.onMenuClick(this)
                }
            }
        }
        headerBinding.basket.setOnClickListener(headerClickListener)
        headerBinding.ticket.setOnClickListener(headerClickListener)
        headerBinding.rnb.setOnClickListener(headerClickListener)
        headerBinding.logo.setOnClickListener(headerClickListener)

        // FragmentType subscription starts only now, after the header and tabs are wired.
        observeFlows()
    }

    /**
     * 알림 권한 안내 화면 출력, 확인 버튼 처리까지 대기
     */
    private suspend fun showAuthGuide() {
        // Set before suspending so the bottom banner logic later knows the guide was shown this
        // run.
        authGuideShown = true
        suspendCancellableCoroutine<Boolean> { continuation ->
            val guideView =
                LayoutInflater.from(this)
                    .inflate(R.layout.auth_guide_view, binding.rootLayout, false)
            // The confirm button requests notification permission; ShakeHintCallback receives the
            // guide view and the continuation and is what resumes the coroutine, so startup stays
            // suspended until then.
            guideView.findViewById<AppCompatButton>(R.id.btnConfirm)!!.setOnClickListener {
                requestPermission(PermissionType.POST_NOTIFICATIONS, ShakeHintCallback(guideView, this, continuation))
            }
            binding.rootLayout.addView(guideView)
        }
    }

    /**
     * 최초 실행 시 하단 배너 출력
     */
    private suspend fun showBottomBanner(
        isRandomPointTarget: RandomPointData?,
        pushAgree: Boolean,
    ) {
        // Bundles every candidate banner source; resolveBannerType picks the starting banner from
        // them together with the push agreement and the system notification setting.
        val bannerData =
            TotalBannerData(
                isRandomPointTarget,
                authGuideShown,
                viewModel.surveyData,
                viewModel.inAppList?.firstOrNull(),
                viewModel.bannerTopData,
                viewModel.bannerList,
                TotalBannerFragment.BannerType.NOTIFICATION_AGREE,
                TotalBannerFragment.BannerType.IN_APP_MESSAGE,
            )
        val bannerType =
            bannerData.resolveBannerType(
                pushAgree = pushAgree,
                notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled(),
            ) ?: return // 출력 불가능 한 경우 null 반환.

        // The starting type is set only after a banner was chosen, and the fragment is added into
        // bannerLayout after a 500 ms pause.
        delay(500)
        bannerData.startBannerType = bannerType
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.bannerLayout.id, TotalBannerFragment.newInstance(bannerData))
        transaction.commit()
    }

    /**
     * 인트로 배너 표시
     */
    private suspend fun showIntroBanner() {
        // A restored activity only waits 1.5 s. Without intro data the plain splash image is
        // shown.
        binding.splashImageView.setColorFilter(getColor(R.color.main_purple))
        if (restoredFromState) {
            delay(1500)
            return
        }
        val introData = viewModel.getIntroData()
        if (introData == null) {
            binding.splashImageView.visibility = View.VISIBLE
        } else {
            val introDir = ImageUrlConfig.getIntroDir()
            val backgroundPath = introDir.absolutePath + "/" + introData.bFileNm
            val frontPath = introDir.absolutePath + "/" + introData.fFileNm
            // Any failure while loading or waiting is logged and followed by an extra 1.5 s, so
            // the failure path ends with 1.5 s plus the final 1.5 s.
            runCatching {
                loadBannerImage(backgroundPath, binding.bannerScreenBinding.bannerBackground)
                loadBannerImage(frontPath, binding.bannerScreenBinding.bannerFront)
                delay(200)
                // 배너 애니메이션이 끝날 때까지 대기
                suspendCancellableCoroutine<Boolean> { continuation ->
                    binding.bannerScreenBinding.motionLayout.setTransitionListener(IntroBannerListener(continuation))
                }
            }.onFailure {
                Logger.e("Show Banner Error")
                delay(1500)
            }
        }
        delay(1500)
    }

    private fun loadBannerImage(
        path: String,
        target: ImageView,
    ) {
        // The suffix test ignores case, so "intro.GIF" takes the animated loadImage path while a
        // PNG or JPG uses Coil's load.
        if (path.endsWith("gif", ignoreCase = true)) {
            target.loadImage(File(path)) {
                crossfade(true)
            }
            return
        }
        target.load(File(path)) {
            crossfade(true)
        }
    }

    /**
     * Runs only after a successful start check. It fetches the badges, adds the home fragment and
     * registers the shake listener before any popup or banner is shown.
     */
    private suspend fun initFinish(sessionCheckData: SessionCheckData?) {
        headerViewModel.getTicketCount()
        viewModel.refreshBasketBadgeCount()
        showHomeFragment()
        sensorManager?.registerListener(shakeDetector, sensor, SensorManager.SENSOR_DELAY_NORMAL)

        // 딥링크나 푸시로 진입한 경우 전면팝업을 띄우지 않음
        val ignoreBanner =
            intent?.data != null || !intent?.extras?.getString("pushData").isNullOrEmpty()
        val front = BannerPosition.FRONT
        if (castDataMap.getValue(front).isNotEmpty() && !ignoreBanner) {
            showCastDataPopup(front)
        }
        // An invalidated auto-login session shows the disconnected message only after the home
        // screen exists.
        if (sessionCheckData?.userSessionType == UserSessionType.INVALIDATE) {
            showSessionDisconnected(sessionCheckData)
        }

        val isRandomPointTarget = viewModel.getRandomPoint()
        // The drawer is locked closed, so it opens only through toggleSideMenu and never by a
        // swipe.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        ensureSideMenu()
        WebViewDataManager.clearData()
        delay(300)

        // From here the back button navigates normally, and the content is cross-faded in over the
        // splash.
        splashFinished = true
        ViewAnimUtil.crossFade(binding.contentLayout, binding.rootLayout)
        PushManager.setIdentity(this)

        val pushAgreeDate = mainViewModel.getPushAgreeState()
        // A null agreement state or any agreeAt value other than YES counts as not agreed.
        val pushAgree = pushAgreeDate != null && pushAgreeDate.agreeAt == YesNo.YES.value
        // A pending intent from onNewIntent takes precedence. A true result, meaning push data or
        // an "ndg=y" query was found, skips the bottom banner.
        val fromPush = checkScheme(pendingIntent ?: intent)
        if (fromPush) return
        showBottomBanner(isRandomPointTarget, pushAgree)
    }

    internal fun showSessionDisconnected(sessionCheckData: SessionCheckData) {
        // PASSWORD and REMOTE_LOGOUT have their own messages; every other type, including null,
        // uses the session expiration message.
        val message =
            when (sessionCheckData.sessionDisconnectedType) {
                SessionDisconnectedType.PASSWORD -> {
                    getString(R.string.msg_password_change)
                }

                SessionDisconnectedType.REMOTE_LOGOUT -> {
                    getString(R.string.msg_branch_logout)
                }

                else -> {
                    getString(R.string.msg_session_expiration)
                }
            }
        showDialogDefault(
            title = message,
            positiveText = resources.getString(R.string.ok),
        )?.show()
        // Logout runs right away without waiting for the dialog; the dialog only informs the user.
        logout()
    }

    /**
     * 로그아웃
     *
     * 웹뷰 데이터와 세션을 정리하고 모든 프래그먼트를 새로고침하여 Main 상태로 복원합니다.
     */
    internal fun logout() {
        // Web data, cache, cookies and web storage are cleared before the session and login state,
        // then push is turned off. Other activities are closed and every fragment is reloaded with
        // MAIN, which also returns to the home tab.
        lifecycleScope.launch(Dispatchers.Main) {
            WebViewDataManager.clearData()
            AppUtility.clearWebViewCache(cacheDir.absolutePath + "/WebView", true)
            WebViewCookieManager.removeCookies(true)
            WebStorage.getInstance().deleteAllData()
            viewModel.stopSessionTimer()
            SessionManager.clearSession()
            PreferenceManager.resetLoginState()
            PushManager.setPushOnOff(this@MainActivity, false)
            closeSideMenu()
            headerBinding.ticketBadge.visibility = View.GONE
            finishAllActivities()
            reloadFragment(FragmentType.MAIN)
        }
    }

    /**
     * 로그인 후 화면 처리
     *
     * MAIN 이면 모든 프래그먼트를 새로고침하고 홈 탭으로, 그 외에는 헤더와 웹뷰, 사이드메뉴를 새로고침한다.
     */
    internal fun navigateByCloseType(closeType: CloseType) {
        // MAIN reloads every fragment and goes home. Other close types run DelayedReloadRunner. In
        // both cases a "hideFullDialog" event is posted.
        if (closeType == CloseType.MAIN) {
            reloadFragment(FragmentType.MAIN)
        } else {
            lifecycleScope.launch { DelayedReloadRunner(this@MainActivity).run() }
        }
        EventBus.post(FuncType("hideFullDialog"))
    }

    private fun showCastDataPopup(position: BannerPosition) {
        // The whole map is handed over and the position then selects which list is displayed.
        popupManager.showPopup(binding.rootLayout, castDataMap)
        popupManager.showBanner(position)
    }

    private fun clearIntentData(intent: Intent) {
        // The cast picks the Bundle overload of replaceExtras over the Intent one. setIntent
        // stores the cleared intent, so a later getIntent no longer sees the link.
        intent.replaceExtras(null as Bundle?)
        intent.data = null
        setIntent(intent)
    }

    fun checkScheme(intent: Intent?): Boolean {
        if (intent == null) return false
        var uri: Uri? = intent.data
        var nfcLogin = false
        // Without a data URI the pushData extra is used as the link, and any non-empty pushData
        // marks the result true. Each extra defaults to an empty string.
        if (uri == null) {
            val bundle = intent.extras
            if (bundle != null) {
                val msgTag = bundle.getString("pushMsgTag", "")
                val pushMode = bundle.getString("pushMode", "")
                val pushLabel = bundle.getString("pushLabel", "")
                val pushData = bundle.getString("pushData", "")

                Logger.d("pushMsgTag : $msgTag")
                Logger.d("pushMode : $pushMode")
                Logger.d("pushLabel : $pushLabel")
                Logger.d("pushData : $pushData")

                if (pushData.isNotEmpty()) {
                    uri = pushData.toUri()
                    nfcLogin = true
                }
            }
        }

        uri?.let {
            Logger.d("checkScheme uri : $uri")
            openUrl(it.toString())
            val query = it.query
            if (query != null && query.contains("ndg=y")) {
                nfcLogin = true
            }
        }

        // Cleared on every call, so the same link is never opened twice from one intent.
        clearIntentData(intent)
        return nfcLogin
    }

    private fun setupTestServerUrlDialog() {
        if ("product".equals("mcity2", ignoreCase = true)) {
            val action = {
                val editText =
                    EditText(this).apply {
                        inputType = InputType.TYPE_CLASS_NUMBER
                        setTextColor(ContextCompat.getColor(this@MainActivity, R.color.color_main))
                    }
                AlertDialog.Builder(this)
                    .setTitle("서버 URL 변경")
                    .setView(editText)
                    .setPositiveButton("확인") { _, _ ->
                        val serverIp = editText.text.trim().toString().toIntOrNull()
                        if (serverIp != null) {
                            lifecycleScope.launch {
                                PreferenceManager.putInt("localServerIp", serverIp)
                            }
                        }
                    }
                    .setNegativeButton("취소") { _, _ -> }
                    .show()
            }

            if (PreferenceManager.getInt("localServerIp", 0) == 0) {
                action()
                return
            }

            binding.bannerScreenBinding.bannerFront.setOnClickListener {
                action()
            }
        }
    }

    /**
     * Returns true when home was already visible, in which case only the link data is forwarded.
     * Otherwise it shows home, hides order, swaps the icons, hides the basket and returns false.
     * Callers use false to know that a tab switch happened.
     */
    internal fun moveHomeFragment(data: SelTabData? = null): Boolean {
        val url = data?.link
        val params = data?.params?.toString()
        Logger.d("moveHomeFragment - link : $url, params : $params")
        val transaction = supportFragmentManager.beginTransaction()
        val currentOrder =
            supportFragmentManager.findFragmentByTag("OrderFragment") as? OrderMainFragment
        val currentHome =
            supportFragmentManager.findFragmentByTag("HomeFragment") as HomePageViewFragment
        if (currentHome.isVisible) {
            data?.let {
                currentHome.moveSubFragment(it)
            }
            return true
        }
        transaction.show(currentHome)
        currentOrder?.let { transaction.hide(it) }
        transaction.commit()
        data?.let {
            currentHome.moveSubFragment(it)
        }
        binding.homeIconView.setBackgroundResource(R.drawable.main_bottom_home)
        binding.orderIcon.setBackgroundResource(R.drawable.main_bottom_order_disable)
        headerBinding.basket.visibility = View.GONE
        return false
    }

    /**
     * Returns true when order was already visible, in which case only the branch is updated. A
     * branch value that is not a String becomes null, for example mapOf("brchNo" to 12).
     */
    internal fun moveOrderFragment(params: Map<String, Any>? = null): Boolean {
        val transaction = supportFragmentManager.beginTransaction()
        val currentOrder =
            supportFragmentManager.findFragmentByTag("OrderFragment") as? OrderMainFragment
        val currentHome =
            supportFragmentManager.findFragmentByTag("HomeFragment") as HomePageViewFragment
        if (currentOrder != null && currentOrder.isVisible) {
            currentOrder.setBrchNo(params?.get("brchNo") as? String)
            return true
        }
        // A missing order fragment is added by showOrderFragment in its own transaction, carrying
        // the branch. An existing hidden one is shown and reloaded in this transaction.
        if (currentOrder == null) {
            showOrderFragment(params)
        } else {
            if (!currentOrder.isVisible) {
                transaction.show(currentOrder)
                currentOrder.reloadData()
            }
            currentOrder.setBrchNo(params?.get("brchNo") as? String)
        }
        transaction.hide(currentHome)
        transaction.commit()
        binding.homeIconView.setBackgroundResource(R.drawable.main_bottom_home_disable)
        binding.orderIcon.setBackgroundResource(R.drawable.main_bottom_order)
        // The basket appears on the order tab, but guests have its count badge hidden.
        headerBinding.basket.visibility = View.VISIBLE
        // 로그인 하지 않았으면 장바구니 개수 가림.
        val loginKey = PreferenceManager.getString("LoginKey", YesNo.NO.value)
        if (loginKey == YesNo.NO.value) {
            headerBinding.basketBadge.visibility = View.GONE
        }
        return false
    }

    private fun showOrderFragment(params: Map<String, Any>? = null) {
        val brchNo = params?.get("brchNo") as? String
        val transaction = supportFragmentManager.beginTransaction()
        val orderFragment = OrderMainFragment.newInstance(brchNo)
        // Added to the back stack so the popBackStack call in onCreate can undo it on the next
        // creation.
        transaction.addToBackStack(null).add(R.id.fragmentContainer, orderFragment, "OrderFragment")
        transaction.commit()
        headerBinding.basket.visibility = View.VISIBLE
    }

    /**
     * 홈 화면 표시
     */
    private fun showHomeFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The home fragment receives every configured home URL, presumably one per page.
        val homeFragment = HomePageViewFragment.newInstance(AppConfig.getHomeUrlList().toTypedArray())
        transaction.addToBackStack(null).add(R.id.fragmentContainer, homeFragment, "HomeFragment")
        transaction.commit()
        headerBinding.basket.visibility = View.GONE
    }

    internal fun reloadFragment(type: FragmentType) {
        // 현재 추가된 프래그먼트 전체 새로고침
        lifecycleScope.launch(Dispatchers.Main) {
            // Refreshes each attached fragment according to its type; fragments of other types are
            // left alone.
            supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? RnbComposeFragment)?.refreshData()
                (fragment as? HomePageViewFragment)?.refreshAdapter()
                (fragment as? OrderMainFragment)?.reloadAll()
            }
            // Only MAIN also switches to the home tab.
            if (type == FragmentType.MAIN) {
                moveHomeFragment()
            }
        }
    }

    internal fun reloadFragmentTarget(tag: String) {
        // 태그가 일치하는 프래그먼트만 새로고침
        lifecycleScope.launch(Dispatchers.Main) {
            // Only the first fragment with a matching tag is refreshed; an order fragment matched
            // this way gets no refresh.
            supportFragmentManager.fragments.firstOrNull { it.tag == tag }?.let { fragment ->
                (fragment as? RnbComposeFragment)?.refreshData()
                (fragment as? HomePageViewFragment)?.refreshAdapter()
            }
        }
    }

    /**
     * 장바구니 열기
     * 선택된 매장 여부 확인 후 장바구니 액티비티 실행
     */
    private fun openBasketIfBranchSelected() {
        // Nothing happens when no branch state has succeeded or when the branch lacks a number,
        // name or store number.
        val branchInfo: BrchInfoData? = orderViewModel.basketBrch.value.successItem
        if (branchInfo != null) {
            branchInfo.takeIf { isValidBranch(it) }?.let { startBasketActivity(it) }
        }
    }

    private fun isValidBranch(brchInfo: BrchInfoData): Boolean {
        return brchInfo.brchNo != null && brchInfo.brchNm != null && brchInfo.storeNo != null
    }

    private fun startBasketActivity(brchInfo: BrchInfoData) {
        // The basket screen receives the branch number, name and store number as extras.
        Intent(this@MainActivity, NewBasketActivity::class.java).apply {
            putExtra("brchNo", brchInfo.brchNo)
            putExtra("brchNm", brchInfo.brchNm)
            putExtra("storeNo", brchInfo.storeNo)
            startActivity(this)
        }
    }

    override fun getNavigator(): HeaderView {
        // The header controller is built lazily on the first request.
        return uiController
    }

    override fun getDrawerLayout(): DrawerLayout {
        return binding.drawerLayout
    }
}
