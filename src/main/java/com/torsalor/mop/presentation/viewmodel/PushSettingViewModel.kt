/*
 * Backs a notification-consent settings screen. It loads consent entries for five push types from
 * the use case and publishes them through a replaying shared flow, and the synchronous checks read
 * them back from its replay cache. Updates send one chosen state for a list of types, reload all
 * five entries, publish them again, and may post a snackbar event on the EventBus. The Boolean in
 * each published pair is true after a plain load and false after an update. Separate calls fetch
 * the marketing terms list and mark in-app notices and surveys as read.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.types.LoginState
import app.types.PushType
import app.types.YesNo
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.AgreeSettingData
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.InAppReadData
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.data.model.TermsListData
import com.torsalor.mop.domain.usecase.InAppMessageUseCase
import com.torsalor.mop.domain.usecase.PushSettingUseCase
import com.orhanobut.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PushSettingViewModel @Inject constructor(
    context: Application,
    private val pushSettingUseCase: PushSettingUseCase,
    private val inAppMessageUseCase: InAppMessageUseCase
) : BaseViewModel(context) {

    /**
     * replay = 1 keeps the latest result, so isPushAgreeDisabled and isOnlyPushTypeAgreed can read
     * it without collecting. Until the first emit, both return false.
     */
    private val mutablePushAgreeFlow: MutableSharedFlow<UiState<Pair<Boolean, List<AgreeSettingData>>>> = MutableSharedFlow(replay = 1)
    val pushAgreeFlow = mutablePushAgreeFlow.asSharedFlow()

    /**
     * This flow has no replay, so terms emitted before a collector subscribes are dropped.
     */
    private val mutableTermsFlow: MutableSharedFlow<UiState<List<TermsListData>>> = MutableSharedFlow()
    val termsFlow = mutableTermsFlow.asSharedFlow()

    /**
     * Suspends in the caller's scope, and a null result emits nothing.
     */
    suspend fun getMarketingTermsList() {
        pushSettingUseCase.getTermsList()?.let {
            mutableTermsFlow.emit(UiState.Success(it))
        }
    }

    /**
     * A null list from the use case leaves the flow unchanged.
     */
    fun getPushAgreeList() {

        viewModelScope.launch {
            pushSettingUseCase.getAgreeList(listOf(
                PushType.SERVICE,
                PushType.EVENT_BENEFITS,
                PushType.PUSH,
                PushType.SMS,
                PushType.EMAIL
            ))?.let { data ->
                mutablePushAgreeFlow.emit(UiState.Success(Pair(true, data)))
            }
        }
    }

    /**
     * Returns null when the login state is anything but MB_LOGIN, when the fetch returns null, or
     * when the list is empty. Otherwise it returns the first entry for PUSH.
     */
    suspend fun getPushAgreeState(): AgreeSettingData? {

        if (PreferenceManager.loginState != LoginState.MB_LOGIN) return null

        pushSettingUseCase.getAgreeList(listOf(PushType.PUSH))?.let {
            return it.firstOrNull()
        }

        return null
    }

    /**
     * True when none of the PUSH, SMS and EMAIL entries is agreed, including when the cached list
     * holds none of them. False when no success is cached. Example: PUSH N, SMS N, EMAIL N gives
     * true, and any single Y gives false.
     */
    fun isPushAgreeDisabled(): Boolean {

        (pushAgreeFlow.replayCache.firstOrNull() as? UiState.Success)?.item?.let { pair ->

            pair.second.filter { it.agreeCode == PushType.PUSH.code || it.agreeCode == PushType.SMS.code || it.agreeCode == PushType.EMAIL.code }.let {
                return !it.any {it.agreeAt == YesNo.YES.value }
            }
        }

        return false
    }

    /**
     * Example: if only SMS is agreed and pushType is SMS, the result is true. If SMS and EMAIL are
     * both agreed, it is false because two entries remain after filtering.
     */
    fun isOnlyPushTypeAgreed(pushType: PushType): Boolean {

        (pushAgreeFlow.replayCache.firstOrNull() as? UiState.Success)?.item?.let { pair ->

            pair.second.filter {
                it.agreeCode == PushType.PUSH.code || it.agreeCode == PushType.SMS.code || it.agreeCode == PushType.EMAIL.code
            }.filter {
                it.agreeAt == YesNo.YES.value
            }.let {
                return it.size == 1 && it.first().agreeCode == pushType.code
            }
        }

        return false
    }

    /**
     * Sends an empty parameter map and only logs a non-null result.
     */
    fun readInAppNotice() {
        viewModelScope.launch {
            inAppMessageUseCase.readInAppMessage(hashMapOf())?.let {
                Logger.d("read in app notice - success : ${it.success}, message : ${it.message}, updataCount : ${it.updateCount}")
            }
        }
    }

    fun readSurvey(surveyNo: Int?) {

        // A null survey number returns before any request is made.
        surveyNo ?: return

        viewModelScope.launch {

            inAppMessageUseCase.markSurveyRead(hashMapOf("surveyNo" to surveyNo))?.let { jsonObject ->

                val isSucc = runCatching {
                    // runCatching maps a missing or non-boolean success field to false.
                    jsonObject.get("success").asBoolean
                }.getOrDefault(false)
            }
        }
    }

    /**
     * The same state is applied to every type in list.
     */
    fun setPushAgreeList(
        list: List<PushType>,
        state: YesNo,
        notifyUser: Boolean
    ) {
        viewModelScope.launch {

            // When the update fails, nothing is reloaded or emitted.
            if (!pushSettingUseCase.setAgreeList(list.map { Pair(it, state) })) {
                Logger.e("setPushAgreeList")
                return@launch
            }

            // All five types are reloaded, not just the changed ones, so the cached list stays
            // complete for the checks above.
            pushSettingUseCase.getAgreeList(listOf(
                PushType.SERVICE,
                PushType.EVENT_BENEFITS,
                PushType.PUSH,
                PushType.SMS,
                PushType.EMAIL
            ))?.let { data ->

                mutablePushAgreeFlow.emit(UiState.Success(Pair(false, data)))

                // With notifyUser, the snackbar always reports the EVENT_BENEFITS entry, whatever
                // list held, after a one-second delay. The second SnackBarData argument is 20 here
                // and -20 in the other branch.
                if (notifyUser) {
                    data.firstOrNull { it.agreeCode == PushType.EVENT_BENEFITS.code }?.let { it4 ->
                        delay(1000)
                        EventBus.post(
                            FuncType(
                                action = "showSnackBar",
                                data = SnackBarData(
                                    "이벤트 및 혜택 알림 수신 ${if (it4.agreeAt == YesNo.YES.value) "동의" else "거부"} 처리 되었습니다.\n(${it4.agreeDate})",
                                    20
                                )
                            )
                        )
                    }
                } else {

                    // Without notifyUser, SERVICE in the list takes precedence: its snackbar posts
                    // and the coroutine ends, so EVENT_BENEFITS is reported only when SERVICE was
                    // absent. Example: list [SERVICE, EVENT_BENEFITS] shows only the service
                    // message.
                    list.firstOrNull { it.code == PushType.SERVICE.code }?.let {
                        data.firstOrNull { it.agreeCode == PushType.SERVICE.code }?.let { it2 ->
                            EventBus.post(
                                FuncType(
                                    action = "showSnackBar",
                                    data = SnackBarData(
                                        "서비스 알림 수신 ${if (it2.agreeAt == YesNo.YES.value) "동의" else "거부"} 처리 되었습니다.\n(${it2.agreeDate})",
                                        -20
                                    )
                                )
                            )
                        }
                        // Returns even when no SERVICE entry came back, so no second snackbar is
                        // posted.
                        return@launch
                    }

                    list.firstOrNull { it.code == PushType.EVENT_BENEFITS.code }?.let {
                        data.firstOrNull { it.agreeCode == PushType.EVENT_BENEFITS.code }?.let { it3 ->
                            EventBus.post(
                                FuncType(
                                    action = "showSnackBar",
                                    data = SnackBarData(
                                        "이벤트 및 혜택 알림 수신 ${if (it3.agreeAt == YesNo.YES.value) "동의" else "거부"} 처리 되었습니다.\n(${it3.agreeDate})",
                                        -20
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
