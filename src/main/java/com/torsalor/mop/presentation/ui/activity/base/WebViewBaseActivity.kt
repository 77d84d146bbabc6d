/*
 * Abstract base activity that inflates a view binding, creates a view model scoped to itself,
 * plays enter and exit animations chosen by an intent extra, and runs a right-hand drawer side
 * menu that is built on demand. onCreate creates the binding, clears and sets up the view model,
 * plays the entry animation and starts collecting EventBus events, while onPause plays the
 * matching exit animation, stops location updates, dismisses the dialog and hides the keyboard.
 * Opening the menu goes from toggleSideMenu to showSideMenu, then ensureSideMenu, then
 * addSideMenu, which puts the menu fragment into the drawer. onActivityResult sends request 600 to
 * the page's JavaScript and passes other results to the Facebook login manager when that provider
 * is active.
 */
package com.torsalor.mop.presentation.ui.activity.base

import android.app.Activity
import android.content.Intent
import android.content.res.AssetManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.activity.viewModels
import com.google.gson.JsonObject
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.intValue
import com.torsalor.mop.common.manager.KakaoManager
import com.torsalor.mop.common.manager.NaverLoginManager
import com.torsalor.mop.common.manager.FacebookManager
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.utility.FirebaseUtil
import com.torsalor.mop.common.utility.GtmClickEvent
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.fragment.RnbComposeFragment
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import com.torsalor.mop.presentation.viewmodel.MovieSelectViewModel
import com.orhanobut.logger.Logger
import app.types.ParentRefreshType
import app.types.TranslateType
import app.types.LoginProvider
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap

@Suppress("NAME_SHADOWING")
abstract class WebViewBaseActivity<B : ViewBinding, VM : BaseViewModel> : PermissionActivity() {

    /**
     * Set in onCreate from createBinding before setContentView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    abstract fun createBinding(): B
    /**
     * Created on first access through a ViewModelProvider owned by this activity, for the class
     * from getViewModelClass; the first access is the clearDisposables call in onCreate.
     */
    val viewModel: VM by lazy {
        ViewModelProvider(this).get(getViewModelClass())
    }

    /**
     * Scoped to this activity; in this class only refreshData uses it.
     */
    private val eventViewModel: MovieSelectViewModel by viewModels()

    /**
     * Read from the "translateCode" extra on ENTER and reused on EXIT, so the exit animation
     * matches the entry; -1 when the extra is absent.
     */
    private var transitionCode = -1
    var menuEnabled: Boolean = false
    var dialog: AlertDialog? = null
    /**
     * Guards against adding the menu fragment twice; addSideMenu sets it to true before committing
     * its transaction.
     */
    var sideMenuAdded: Boolean = false
    var sideMenuFragment: RnbComposeFragment? = null
    abstract fun getDrawerLayout(): DrawerLayout?

    private val inputMethodManager: InputMethodManager by lazy { getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager }
    /**
     * showSideMenu passes these flags, while hideKeyboard passes 0.
     */
    private var hideSoftInputFlags: Int = InputMethodManager.HIDE_NOT_ALWAYS
    private fun hideKeyboard(currentFocus: View) {
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
    /**
     * Each call adds one more listener; ensureSideMenu calls it only on the path where the menu
     * was not yet added. On open it builds the menu if missing, otherwise tells the fragment to
     * open; on close it tells the fragment to close.
     */
    private fun setupDrawerListener() {
        getDrawerLayout()?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                if (sideMenuAdded) {
                    sideMenuFragment?.open()
                } else {
                    addSideMenu()
                }
            }
            override fun onDrawerSlide(drawerView: View, f1: Float) {}
            override fun onDrawerClosed(drawerView: View) {
                sideMenuFragment?.close()
            }
            override fun onDrawerStateChanged(i: Int) {}
        })
    }
    abstract fun getViewModelClass(): Class<VM>

    /**
     * Returns the AssetManager of the activity's current Resources.
     */
    override fun getAssets(): AssetManager {
        return resources.getAssets()
    }

    /**
     * Each inner when always yields that TranslateType's own code, so each branch compares
     * transitionCode with one code. For example, a code equal to LEFT.code slides in from the left
     * and later out to the left. POPUP plays the no-motion pair, and any unmatched value,
     * including -1, slides from and to the right.
     */
    private fun applyTransition(requestType: String = "ENTER") {
        if (requestType == "ENTER") {
            // Only the ENTER path reads the intent; EXIT relies on the value stored here and would
            // use -1 if called first.
            transitionCode = intent.getIntExtra("translateCode", -1)
            when (transitionCode) {
                when (TranslateType.NONE) {
                    TranslateType.NONE -> TranslateType.NONE.code
                    else -> TranslateType.NONE.code
                } -> animateEnterNone()
                when (TranslateType.SCALE) {
                    TranslateType.SCALE -> TranslateType.SCALE.code
                    else -> TranslateType.SCALE.code
                } -> animateScaleEnter()
                when (TranslateType.POPUP) {
                    TranslateType.POPUP -> TranslateType.POPUP.code
                    else -> TranslateType.POPUP.code
                } -> animateEnterNone()
                when (TranslateType.LEFT) {
                    TranslateType.LEFT -> TranslateType.LEFT.code
                    else -> TranslateType.LEFT.code
                } -> animateSlideFromLeft()
                when (TranslateType.BOTTOM_SLIDE) {
                    TranslateType.BOTTOM_SLIDE -> TranslateType.BOTTOM_SLIDE.code
                    else -> TranslateType.BOTTOM_SLIDE.code
                } -> animateBottomSlideIn()
                else -> animateSlideFromRight()
            }
        } else {
            // Any requestType other than "ENTER" lands here; onPause passes "EXIT".
            when (transitionCode) {
                when (TranslateType.NONE) {
                    TranslateType.NONE -> TranslateType.NONE.code
                    else -> TranslateType.NONE.code
                } -> animateExitNone()
                when (TranslateType.SCALE) {
                    TranslateType.SCALE -> TranslateType.SCALE.code
                    else -> TranslateType.SCALE.code
                } -> animateScaleExit()
                when (TranslateType.POPUP) {
                    TranslateType.POPUP -> TranslateType.POPUP.code
                    else -> TranslateType.POPUP.code
                } -> animateExitNone()
                when (TranslateType.LEFT) {
                    TranslateType.LEFT -> TranslateType.LEFT.code
                    else -> TranslateType.LEFT.code
                } -> animateSlideToLeft()
                when (TranslateType.BOTTOM_SLIDE) {
                    TranslateType.BOTTOM_SLIDE -> TranslateType.BOTTOM_SLIDE.code
                    else -> TranslateType.BOTTOM_SLIDE.code
                } -> animateBottomSlideOut()
                else -> animateSlideToRight()
            }
        }
    }

    /**
     * Each helper passes an enter animation and an exit animation to overridePendingTransition.
     * translate_stay holds the other screen still, so enter helpers move the incoming screen and
     * exit helpers move the outgoing one.
     */
    private fun animateBottomSlideIn() {
        this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.translate_stay)
    }
    private fun animateBottomSlideOut() {
        this.overridePendingTransition(R.anim.translate_stay, R.anim.slide_to_bottom)
    }
    private fun animateSlideFromLeft() {
        this.overridePendingTransition(R.anim.slide_from_left, R.anim.translate_stay)
    }
    private fun animateSlideToLeft() {
        this.overridePendingTransition(R.anim.translate_stay, R.anim.slide_to_left)
    }
    private fun animateEnterNone() {
        this.overridePendingTransition(R.anim.translate_stay, R.anim.translate_stay)
    }
    private fun animateExitNone() {
        overridePendingTransition(R.anim.translate_stay, R.anim.translate_stay)
    }
    private fun animatePopupEnter() {
        this.overridePendingTransition(R.anim.popup_enter, R.anim.translate_stay)
    }
    private fun animatePopupExit() {
        this.overridePendingTransition(R.anim.translate_stay, R.anim.popup_exit)
    }
    private fun animateSlideFromRight() {
        this.overridePendingTransition(R.anim.slide_from_right, R.anim.translate_stay)
    }
    private fun animateSlideToRight() {
        this.overridePendingTransition(R.anim.translate_stay, R.anim.slide_to_right)
    }
    private fun animateScaleEnter() {
        this.overridePendingTransition(R.anim.scale_enter, R.anim.translate_stay)
    }
    private fun animateScaleExit() {
        this.overridePendingTransition(R.anim.translate_stay, R.anim.scale_exit)
    }
    /**
     * Returns early if the drawer is already open at END. ensureSideMenu runs first so the
     * fragment exists before the drawer opens. With no drawer layout, the check fails, the menu is
     * still ensured, and openDrawer is skipped by the safe call.
     */
    private fun showSideMenu() {
        val drawer = getDrawerLayout()
        if (drawer?.isDrawerOpen(Gravity.END) == true) return
        ensureSideMenu()
        lifecycleScope.launch {
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, hideSoftInputFlags)
            getDrawerLayout()?.openDrawer(Gravity.END)
            FirebaseUtil.logClickEvent(GtmClickEvent.NEW_GTM_CLICK_HEADER, "sideMenuOpen")
        }
    }
    /**
     * Picks close or show from the drawer's current state at END; with no drawer layout it always
     * takes the show path.
     */
    fun toggleSideMenu() {
        val drawer = getDrawerLayout()
        if (drawer?.isDrawerOpen(Gravity.END) == true) {
            closeSideMenu()
        } else {
            showSideMenu()
        }
    }
    fun closeSideMenu() {
        val drawer = getDrawerLayout()
        // Only an open drawer gets past this check; with a null drawer the comparison is not
        // false, but the closeDrawer safe call then does nothing.
        if (drawer?.isDrawerOpen(Gravity.END) == false) return
        getDrawerLayout()?.closeDrawer(Gravity.END)
    }
    /**
     * The listener is registered only together with the first add, so drawer callbacks start once
     * the menu exists.
     */
    fun ensureSideMenu() {
        if (!sideMenuAdded) {
            addSideMenu()
            setupDrawerListener()
        }
    }
    fun addSideMenu() {
        Logger.d("addSideMenu")
        //sideMenu 로드 시작
        sideMenuAdded = true
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open; it still opens
        // through openDrawer, as in showSideMenu.
        getDrawerLayout()?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val menuFragment = RnbComposeFragment.newInstance()
        // The replace is added to the back stack, so a back press pops it and removes the menu
        // from navigationView. commit is asynchronous, so sideMenuFragment is set before the
        // fragment is attached.
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.navigationView, menuFragment, "SideMenuFragment")
            commit()
        }
        sideMenuFragment = menuFragment
    }
    /**
     * Calls finish on every activity in ActivityManager.activities; the logged count is read after
     * the loop.
     */
    fun finishAllActivities() {
        for (activity in ActivityManager.activities) {
            activity.finish()
        }
        Logger.d("finishAllActivity count : " + ActivityManager.activities.size)
    }
    fun refreshData() {
        eventViewModel.initTheaterList()
    }
    /**
     * Empty override: child-activity refresh requests are ignored here.
     */
    override fun handleChildActivity(
        childActivity: Activity,
        funcType: ParentRefreshType,
        newUrl: String?,
        params: Any?,
        reserved: Boolean
    ) {
    }
    /**
     * Empty override: JavaScript function requests are ignored here.
     */
    override fun runJsFunction(jsFuncName: String) {
    }
    fun onSelectBranchParams(selectBranchListParams: HashMap<String, Any>) {
    }
    /**
     * Empty hook: vote info is ignored unless a subclass overrides it.
     */
    open fun onVoteInfoReady(
        title: String,
        subTitle: String,
        voteNo: String,
        param: String,
        addPoints: Boolean
    ) {}

    /**
     * Each value is read from the application's resources on first use and then cached for the
     * life of the process, so later resource changes are not reflected.
     */
    companion object {
        private val opaqueBlackColorLazy = lazy {
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.opaque_black
            )
        }
        private val whiteColorLazy = lazy {
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.white
            )
        }
        private val clearColorLazy = lazy {
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.clear
            )
        }
        private val actionBarSizeLazy = lazy {
            BaseApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.actionbar_size)
        }

        fun getOpaqueBlackColor(): Int {
            return opaqueBlackColorLazy.value
        }

        fun getWhiteColor(): Int {
            return whiteColorLazy.value
        }

        fun getClearColor(): Int {
            return clearColorLazy.value
        }

        fun getActionBarSize(): Int {
            return actionBarSizeLazy.value
        }
    }

    /**
     * onActivityResult compares this with LoginProvider.FACEBOOK.value to decide whether
     * socialManager receives the result.
     */
    var thirdPartyType: String? = null
    var socialManager: FacebookManager? = null
    var navigationHelper: NaverLoginManager? = null
    var sessionManager: KakaoManager? = null
    var slidable: Boolean = true
    var animationEnabled: Boolean = true

    open fun onTranNoReceived(tranNo: String) {
    }
    open fun applyTitle(title: String) {
        setTitle(title)
    }
    open fun initViewModel() {
    }
    open fun onShowPage() {
    }
    open fun onHidePage() {
    }
    /**
     * After launching, a MainActivity flags itself with setFromSubActivity(true).
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        if(this is MainActivity){
            this.setFromSubActivity(true)
        }
    }
    /**
     * For request 600, "success" holds the intValue of resultCode == -1 (Activity.RESULT_OK), and
     * the JSON is passed inline as gpsOnResult's argument, then super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = JsonObject()
            Logger.d("requestCode : $requestCode")
            Logger.d("resultCode : $resultCode")
            Logger.d("data : $data")
            if (requestCode == 600) {
                // The outcome is handed to the page's gpsOnResult handler
                result.addProperty("success", (resultCode == -1).intValue)
                // If the web fragment or its webView is null, no JavaScript runs, but
                // super.onActivityResult still runs.
                val webGps = this.getWebFragment()
                if (webGps != null) {
                    val webView = webGps.webView
                    if (webView != null) {
                        val javascript = "gpsOnResult($result)"
                        webView.evaluateJavascript(javascript) { s -> Logger.d("result  : $s") }
                    }
                }
            } else {
                Logger.d("default request code")
                // The Facebook path returns before super, so super.onActivityResult never sees
                // results handled by the login manager.
                if (thirdPartyType == LoginProvider.FACEBOOK.value && data != null) {
                    socialManager?.getLoginManager()?.onActivityResult(requestCode, resultCode, data)
                    return
                }
            }
        super.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView. clearDisposables is the first use of
        // viewModel, so it also creates it. The initViewModel hook then runs before the entry
        // animation.
        binding = createBinding()
        setContentView(binding.root)
        viewModel.clearDisposables()
        initViewModel()
        applyTransition("ENTER")

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            EventBus.collectEvents(this@WebViewBaseActivity, Lifecycle.State.CREATED, this@WebViewBaseActivity)
        }
    }

    /**
     * Dismisses a showing dialog and drops the reference, clears the web fragment and full dialog,
     * and clears view model disposables before super.onDestroy.
     */
    override fun onDestroy() {
        dialog?.let {
            if (it.isShowing) it.dismiss()
        }
        dialog = null
        setWebFragment(null)
        hideFullDialog()
        viewModel.clearDisposables()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // Uses the transitionCode stored on entry, so the exit animation mirrors the one played in
        // onCreate.
        applyTransition("EXIT")
        LocationManager2.stopLocationService()
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null

        currentFocus?.let { hideKeyboard(it) }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Launch extras are copied into the saved state before super adds its own entries, so a
        // super key with the same name overwrites the extra.
        intent?.extras?.let { outState.putAll(it) }
        super.onSaveInstanceState(outState)
    }
}
