/*
 * Moves a banner sheet through a series of steps. User actions save preferences or call the push
 * and in-app use cases. Then showNext asks resolveBannerType for the next banner, from a given
 * starting type, passing whether notifications are enabled on the device. setAction raises the
 * sheet with a type and dismiss lowers it. The screen watches action, progress and dismissed,
 * while push-agree results and the terms list go out as one-off events, the terms replaying their
 * latest value.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.types.PushType
import app.types.YesNo
import com.orhanobut.logger.Logger
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.resolveBannerType
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.TermsListData
import com.torsalor.mop.data.model.TotalBannerData
import com.torsalor.mop.domain.usecase.InAppMessageUseCase
import com.torsalor.mop.domain.usecase.PushSettingUseCase
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment.BannerType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * State of the bottom banner sheet: which banner is shown (action), whether the sheet is up
 * (progress) and whether it has been closed for good (dismissed). Each step picks the next banner
 * with TotalBannerData.resolveBannerType; when none is left the sheet is dismissed.
 */
@HiltViewModel
class TotalBannerViewModel @Inject constructor(
    private val context: Application,
    private val pushSettingUseCase: PushSettingUseCase,
    private val inAppMessageUseCase: InAppMessageUseCase
) : BaseViewModel(context) {

    /**
     * The initial type is NOTIFICATION_AGREE, but progress stays false until the first setAction
     * call.
     */
    private val _action = MutableStateFlow(BannerType.NOTIFICATION_AGREE)
    val action: StateFlow<BannerType> = _action.asStateFlow()

    private val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _dismissed = MutableStateFlow(false)
    val dismissed: StateFlow<Boolean> = _dismissed.asStateFlow()

    /**
     * Server answers to the push agree request (true when statCd is "0"); no replay.
     */
    private val _signalEvents = MutableSharedFlow<Boolean>()
    /**
     * With no collector at the time of emit, an answer is lost, because this flow keeps no replay.
     */
    val signalEvents: SharedFlow<Boolean> = _signalEvents.asSharedFlow()

    /**
     * replay = 1 lets a collector that subscribes after loadTerms has finished still receive the
     * list.
     */
    private val _termsListEvents = MutableSharedFlow<UiState<List<TermsListData>>>(replay = 1)
    val termsListEvents: SharedFlow<UiState<List<TermsListData>>> = _termsListEvents.asSharedFlow()

    /**
     * Setting the type and raising the sheet together means every new banner also marks the sheet
     * as up.
     */
    fun setAction(type: BannerType) {
        _action.value = type
        _progress.value = true
    }

    /**
     * Nothing in this class sets dismissed back to false, so a dismissal is final for this view
     * model.
     */
    fun dismiss() {
        _progress.value = false
        _dismissed.value = true
    }

    private fun notificationsEnabled() =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Shows the first banner from start on, or dismisses the sheet when none is due.
     */
    private fun showNext(data: TotalBannerData, start: BannerType, pushAgree: Boolean = false) {
        // A null from resolveBannerType means no banner from start onward is due.
        val next = data.resolveBannerType(start, pushAgree, notificationsEnabled())
        if (next != null) setAction(next) else dismiss()
    }

    /**
     * Keeps the time of the answer to the push-recommend popup per login id, so the popup stays
     * away for the next seven days (read by getPushRecommendPopupAgreeDate).
     */
    private fun savePushRecommendPopupAgreeDate() {
        // Without a stored login id, nothing is saved.
        val loginId = PreferenceManager.getStringOrNull("LoginIdKey") ?: return
        // A stored value that does not parse as JSON falls back to an empty object instead of
        // throwing.
        val agreeDates = runCatching {
            JSONObject(PreferenceManager.getString2("pushRecommendPopupAgreeDateKey", "{}"))
        }.getOrDefault(JSONObject())
        // Entries of other login ids are kept; this id's earlier time is overwritten with the
        // current milliseconds.
        agreeDates.put(loginId, System.currentTimeMillis())
        PreferenceManager.putString("pushRecommendPopupAgreeDateKey", agreeDates.toString())
    }

    /**
     * Agree to push notifications: sent to the server, then the notification-on banner or the
     * next one follows.
     */
    fun onAgreeClicked(data: TotalBannerData) {
        savePushRecommendPopupAgreeDate()
        viewModelScope.launch {
            // The date is saved before the request, so it stays saved even if the server refuses.
            // The result goes both to the screen and, as pushAgree, into the choice of the next
            // banner.
            val agreed = pushSettingUseCase.setAgreeList(listOf(Pair(PushType.PUSH, YesNo.YES)))
            _signalEvents.emit(agreed)
            // The search for the next banner starts from NOTIFICATION_ON rather than from the
            // agree banner.
            showNext(data, BannerType.NOTIFICATION_ON, agreed)
        }
    }

    /**
     * The promo variant's link is opened by the screen; the plain variant shows the terms.
     */
    fun onRandomPointClicked(isAgreedPath: Boolean, data: TotalBannerData) {
        // On the agreed path pushAgree keeps its default of false, so the next banner is picked
        // without a server-confirmed agreement.
        if (isAgreedPath) {
            savePushRecommendPopupAgreeDate()
            showNext(data, BannerType.NOTIFICATION_ON)
        } else {
            // TERMS is set directly, without asking resolveBannerType; loadTerms supplies the list
            // for it.
            setAction(BannerType.TERMS)
        }
    }

    /**
     * "Don't ask again": the popup stays away for seven days and the sheet closes.
     */
    fun closeAgreePopup() {
        savePushRecommendPopupAgreeDate()
        dismiss()
    }

    fun showBottomPager(data: TotalBannerData) {
        showNext(data, BannerType.BOTTOM_PAGER)
    }

    /**
     * After the notification settings were opened: only the bottom pager may still follow.
     */
    fun showBottomPagerOnly(data: TotalBannerData) {
        val next = data.resolveBannerType(BannerType.BOTTOM_PAGER, false, notificationsEnabled())
        // Any other result, including null or a banner other than the pager, closes the sheet.
        if (next == BannerType.BOTTOM_PAGER) setAction(next) else dismiss()
    }

    fun showInAppMessage(data: TotalBannerData) {
        showNext(data, BannerType.IN_APP_MESSAGE)
    }

    /**
     * "Not today": the bottom pager is kept away until tomorrow (MainBannerViKey holds today's
     * yyyyMMdd), then the in-app message follows.
     */
    fun showInAppMessageOnce(data: TotalBannerData) {
        PreferenceManager.putString(
            "MainBannerViKey",
            SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date(System.currentTimeMillis()))
        )
        showInAppMessage(data)
    }

    /**
     * The survey was opened from the in-app view: its read is recorded on the server and the sheet
     * closes (after the read: the closed sheet leaves and takes this scope with it).
     */
    fun dismissInAppViewFromSurvey(surveyNo: Int?) {
        // A null survey number skips the server call and closes the sheet at once.
        surveyNo ?: return dismiss()
        viewModelScope.launch {
            // A null result from markSurveyRead only skips the log line; the sheet still closes
            // after it.
            inAppMessageUseCase.markSurveyRead(hashMapOf("surveyNo" to surveyNo))?.let {
                Logger.d("survey read : $it")
            }
            dismiss()
        }
    }

    fun loadTerms() {
        viewModelScope.launch {
            // A null list emits nothing, so termsListEvents keeps replaying its previous value.
            pushSettingUseCase.getTermsList()?.let {
                _termsListEvents.emit(UiState.Success(it))
            }
        }
    }
}
