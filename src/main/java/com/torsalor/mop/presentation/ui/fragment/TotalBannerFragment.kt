/*
 * Shows a full-screen Compose overlay that steps the user through a series of bottom sheets:
 * notification consent, a prompt to turn notifications on, a banner pager, an in-app message and
 * terms pages. The view model's current action picks which sheet is shown. onCreate reads the
 * banner data from the arguments, the stored agreement timestamp and the live notification
 * permission, then gives the view model its starting sheet. The composed UI watches three
 * view-model flows: progress drives the dimmed backdrop and the slide, action picks the sheet, and
 * dismissed fires the refresh listener and then removes the fragment. A back-press callback is
 * added on each resume and removed on each pause, and it moves each sheet on to a next step.
 */
package com.torsalor.mop.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.resolveBannerType
import com.torsalor.mop.common.extension.unwrapComponentActivity
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.TotalBannerData
import com.torsalor.mop.presentation.ui.activity.MainActivity
import com.torsalor.mop.presentation.ui.compose.bottomPopup.InAppView
import com.torsalor.mop.presentation.ui.compose.bottomPopup.MainBottomBanner
import com.torsalor.mop.presentation.ui.compose.bottomPopup.NotificationAgreeView
import com.torsalor.mop.presentation.ui.compose.bottomPopup.NotificationOnView
import com.torsalor.mop.presentation.ui.compose.bottomPopup.TermsView
import com.torsalor.mop.presentation.ui.compose.noRippleClickable
import com.torsalor.mop.presentation.viewmodel.TotalBannerViewModel
import com.orhanobut.logger.Logger
import app.config.ImageUrlConfig
import app.types.YesNo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class TotalBannerFragment : BaseHiltFragment() {

    /**
     * Owns the action, progress and dismissed state; the fragment only forwards clicks and back
     * presses into it.
     */
    private val viewModel: TotalBannerViewModel by viewModels()

    /**
     * Called each time dismissal turns true, and cleared in onDestroyView so the fragment stops
     * referring to the caller once its view is gone.
     */
    private var refreshListener: (() -> Unit)? = null

    /**
     * Built anew in each onResume and removed in onPause; because a pause always follows a resume,
     * the property is set before remove() runs.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Milliseconds. The backdrop fade and the slide-in of a new sheet take 400 ms, slide-outs take
     * 200 ms less (200 ms), and removal after dismissal waits the full 400 ms.
     */
    private val animationDuration = 400

    /**
     * Read in onCreate from a stored JSON object keyed by login id; it stays 0 when that id has no
     * numeric entry.
     */
    private var agreeTimestamp: Long = 0L

    /**
     * Holds whether the system reports app notifications enabled at the time of creation.
     */
    private var marketingAgreed: Boolean = false

    /**
     * Each value selects one sheet in the when block. TERMS leads back to NOTIFICATION_AGREE,
     * while TERMS_FROM_SETTING dismisses the overlay.
     */
    enum class BannerType {
        NOTIFICATION_AGREE, NOTIFICATION_ON, BOTTOM_PAGER, IN_APP_MESSAGE, TERMS, TERMS_FROM_SETTING
    }


    /**
     * Assigned only from the arguments in onCreate, so the fragment must be built through
     * newInstance; otherwise reading startBannerType throws for an uninitialized property.
     */
    private lateinit var data: TotalBannerData

    companion object {
        /**
         * These companion fields are shared by every instance; the agree sheet uses them only when
         * isAgreedPath is false, and they default to empty.
         */
        var popupMainText = ""
        var popupTitle = ""
        var popupButtonText = ""
        var popupSubText = ""

        /**
         * The data goes into the arguments bundle so it survives recreation; its key must match
         * the one read back in onCreate.
         */
        fun newInstance(data: TotalBannerData): TotalBannerFragment {
            val fragment = TotalBannerFragment()
            val bundle = Bundle().apply {
                putSerializable("totalBannerData", data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    fun setRefreshListener(refreshMarketingSwitchListener: () -> Unit) {
        refreshListener = refreshMarketingSwitchListener
    }

    /**
     * Only assigns sample data and emits no UI.
     */
    @Preview
    @Composable
    fun ComposePreview() {
        data = TotalBannerData(
            null,
            true,
            null,
            null,
            null,
            null,
            BannerType.NOTIFICATION_AGREE,
            BannerType.NOTIFICATION_ON
        )
    }

    // Resolves a relative link against the base url and opens it in the hosting activity
    private fun openUrl(url: String?) {
        url ?: return
        val resolvedUrl =
            if (url.startsWith("http", ignoreCase = true)) url
            else ImageUrlConfig.getBaseUrl() + if (url.startsWith("/")) url else "/$url"
        // Any failure while opening is swallowed, and a null context opens nothing.
        runCatching {
            context?.unwrapComponentActivity()?.openUrl(resolvedUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loginId = PreferenceManager.getStringValue("LoginIdKey")
        val virtualData =
            PreferenceManager.getString("pushRecommendPopupAgreeDateKey", "{}").let {
                JSONObject(it)
            }
        // getLong throws when the login id is missing or not numeric, and runCatching turns that
        // into 0.
        agreeTimestamp = virtualData.runCatching { getLong(loginId) }.getOrDefault(0L)

        marketingAgreed = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        arguments?.let {
            // API 33 and up has the typed getSerializable; older levels use the deprecated form,
            // and the safe cast gives null on a wrong type, which leaves data unassigned.
            val savedBannerData = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("totalBannerData", TotalBannerData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("totalBannerData") as? TotalBannerData
            }
            savedBannerData?.let { bannerData -> data = bannerData }
        }

        // Seeds the first sheet, which must happen before the UI collects action.
        viewModel.setAction(data.startBannerType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Events are collected and dropped in the view's lifecycle scope, so collection ends when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.signalEvents.collect { }
        }

        Logger.d("lifecycle ${TotalBannerFragment::class.java.simpleName} onCreateView")

        val view = ComposeView(requireContext())
        view.setContent {
            val isDismissed by viewModel.dismissed.collectAsStateWithLifecycle()
            val isShowing by viewModel.progress.collectAsStateWithLifecycle()
            val currentAction by viewModel.action.collectAsStateWithLifecycle()

            // With pushPopupFirst true and randomPointData present the result is true; it is also
            // true when resultAt equals YES. When randomPointData is null both checks fail, so the
            // agree sheet falls back to the companion texts.
            val isAgreedPath = (data.pushPopupFirst && data.randomPointData != null) ||
                    data.randomPointData?.resultAt == YesNo.YES.value

            // The dim goes to 70% black while showing and fades to transparent over 400 ms when
            // progress turns false, so it fades out behind the sliding sheet.
            val backgroundColor by animateColorAsState(
                targetValue = if (isShowing) Color.Black.copy(alpha = 0.7f) else Color.Black.copy(alpha = 0f),
                animationSpec = tween(animationDuration),
                label = ""
            )

            // Remembered so the lambda is not rebuilt on every recomposition. The incoming sheet
            // rises from the bottom over 400 ms while the outgoing one drops away in 200 ms.
            val transitionSpec: AnimatedContentTransitionScope<BannerType>.() -> ContentTransform =
                remember(animationDuration) {
                    {
                        slideInVertically(tween(animationDuration)) { it } togetherWith
                                slideOutVertically(tween(animationDuration - 200)) { it }
                    }
                }

            // Keyed on the dismissed flag so the listener fires once each time dismissal turns
            // true, letting the caller refresh its marketing switch; once the sheet has slid out it
            // leaves, so back presses and taps reach the screen beneath again.
            LaunchedEffect(isDismissed) {
                if (isDismissed) {
                    refreshListener?.invoke()
                    delay(animationDuration.toLong())
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where a plain commit would throw.
                    parentFragmentManager.beginTransaction().remove(this@TotalBannerFragment).commitAllowingStateLoss()
                }
            }

            Column(
                modifier = Modifier
                    .noRippleClickable {
                        // A tap on the dimmed backdrop moves the two notification sheets on just
                        // as the back key does; on any other sheet it does nothing.
                        when (currentAction) {
                            BannerType.NOTIFICATION_AGREE -> viewModel.onAgreeClicked(data)
                            BannerType.NOTIFICATION_ON -> viewModel.showBottomPager(data)
                            else -> Unit
                        }
                    }
                    .background(backgroundColor)
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // Takes all the free height so the sheet sits at the bottom edge.
                Spacer(Modifier.weight(1f))
                // Slides the whole sheet in or out as progress changes, while AnimatedContent
                // below swaps sheets inside it.
                AnimatedVisibility(
                    visible = isShowing,
                    enter = slideInVertically(tween(animationDuration - 200, easing = LinearEasing)) { it },
                    exit = slideOutVertically(tween(animationDuration - 200, easing = LinearEasing)) { it }
                ) {
                    AnimatedContent(
                        targetState = currentAction,
                        transitionSpec = transitionSpec,
                        contentAlignment = Alignment.BottomCenter,
                        label = ""
                    ) { target ->
                        when (target) {
                            BannerType.NOTIFICATION_AGREE -> {
                                // Without randomPointData these texts are empty strings.
                                val promoAgreeTitle = data.randomPointData?.title.orEmpty()
                                val promoAgreeContent = data.randomPointData?.mainText.orEmpty()
                                val promoAgreeButton = data.randomPointData?.btnText.orEmpty()

                                NotificationAgreeView(
                                    showTermsView = isAgreedPath,
                                    title = if (isAgreedPath) promoAgreeTitle else popupTitle,
                                    contents = if (isAgreedPath) promoAgreeContent else popupMainText,
                                    buttonText = if (isAgreedPath) promoAgreeButton else popupButtonText,
                                    negativeClick = { viewModel.closeAgreePopup() },
                                    positiveClick = {
                                        if (isAgreedPath) {
                                            // Opens the promo link first, then reports the click
                                            // together with the path flag.
                                            openUrl(data.randomPointData?.linkUrl)
                                            viewModel.onRandomPointClicked(isAgreedPath, data)
                                        } else {
                                            viewModel.onAgreeClicked(data)
                                        }
                                    },
                                    termsClick = { viewModel.setAction(BannerType.TERMS) }
                                )
                            }

                            // The positive button opens the system notification settings, then
                            // moves on through showBottomPagerOnly; the negative button uses
                            // showBottomPager instead.
                            BannerType.NOTIFICATION_ON -> NotificationOnView(
                                negativeClick = { viewModel.showBottomPager(data) },
                                positiveClick = {
                                    view.context.unwrapComponentActivity()?.let {
                                        AppUtility.openNotificationSettings(it)
                                    }
                                    viewModel.showBottomPagerOnly(data)
                                }
                            )

                            BannerType.BOTTOM_PAGER -> MainBottomBanner(
                                data = data.mainBannerTopData,
                                pagerBannerList = data.mainBannerDataList ?: emptyList(),
                                onImageClick = { link -> openUrl(link) },
                                onStopTodayClick = { viewModel.showInAppMessageOnce(data) },
                                onCloseClick = { viewModel.showInAppMessage(data) }
                            )

                            BannerType.IN_APP_MESSAGE -> InAppView(
                                inAppData = data.inAppData,
                                surveyData = data.surveyData,
                                onClick = { link ->
                                    openUrl(link)
                                    viewModel.dismissInAppViewFromSurvey(data.surveyData?.surveyNo)
                                }
                            )

                            BannerType.TERMS -> TermsView(
                                onClick = { viewModel.setAction(BannerType.NOTIFICATION_AGREE) })

                            BannerType.TERMS_FROM_SETTING -> TermsView(
                                onClick = { viewModel.dismiss() })
                        }
                    }
                }
            }
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Removing the callback stops a paused fragment from taking back presses; onResume adds a
        // new one.
        backPressedCallback.remove()
    }

    override fun onResume() {
        super.onResume()
        registerBackPressedCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("lifecycle ${TotalBannerFragment::class.java.simpleName} onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("lifecycle ${TotalBannerFragment::class.java.simpleName} onDestroyView")
        refreshListener = null
    }

    private fun registerBackPressedCallback() {
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // An open popup in MainActivity gets the first chance to use the back press.
                val mainActivity = activity as? MainActivity
                if (mainActivity != null && mainActivity.closePopupIfShown()) {
                    return
                }
                when (viewModel.action.value) {
                    BannerType.NOTIFICATION_AGREE -> {
                        viewModel.onAgreeClicked(data)
                    }

                    BannerType.NOTIFICATION_ON -> {
                        viewModel.showBottomPager(data)
                    }

                    BannerType.BOTTOM_PAGER -> {
                        // Finds the next sheet after the pager, starting from IN_APP_MESSAGE and
                        // using the current notification permission; null means nothing is left,
                        // so the overlay dismisses.
                        val nextAction = data.resolveBannerType(
                            BannerType.IN_APP_MESSAGE,
                            false,
                            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                        )
                        if (nextAction != null) {
                            viewModel.setAction(nextAction)
                        } else {
                            viewModel.dismiss()
                        }
                    }

                    BannerType.IN_APP_MESSAGE, BannerType.TERMS_FROM_SETTING -> {
                        viewModel.dismiss()
                    }

                    BannerType.TERMS -> {
                        viewModel.setAction(BannerType.NOTIFICATION_AGREE)
                    }
                }
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher also drops the
        // callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }
}
