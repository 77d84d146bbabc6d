package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.LoginDeviceData
import com.torsalor.mop.data.model.PushAgreeData
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase
import com.torsalor.mop.domain.usecase.LoginUseCase
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import app.types.YesNo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 설정 화면의 UI 로직과 상태를 관리하는 ViewModel입니다.
 * 설정 항목 로드, 동의/미동의 처리, 로그아웃 등 설정과 관련된 비즈니스 로직을 처리합니다.
 */
@HiltViewModel
class SettingViewModel @Inject constructor(
    context: Application,
    private val settingUseCase: AccountSettingsUseCase,
    private val loginUseCase: LoginUseCase
) : BaseViewModel(context) {
    // 서비스 이용 동의 상태 목록
    private val _pushAgree = MutableStateFlow<UiState<List<PushAgreeData>>>(UiState.Loading)
    val pushAgree = _pushAgree.asStateFlow()

    // 사용자 아이디
    private val _userId = MutableStateFlow<UiState<String>>(UiState.Loading)
    val userId = _userId.asStateFlow()

    // 로그인 디바이스 정보 리스트
    private val _loginDevices = MutableStateFlow<UiState<List<LoginDeviceData>>>(UiState.Loading)
    val loginDevices = _loginDevices.asStateFlow()

    /**
     * 위치정보 서비스의 동의/거부 상태를 다이얼로그로 표시
     * @param view 현재 뷰 정보
     * @param pushAgreeData 푸쉬 동의 / 이용약관 상태 데이터 객체
     */
    private fun showAgreeDialog(view: View, pushAgreeData: PushAgreeData) {
        // The message reports consent only when agreeStatus equals YesNo.YES.value; any other
        // value, including null, reads as refusal.
        var msg = "위치정보 서비스 사용을 ${if (pushAgreeData.agreeStatus == YesNo.YES.value) "동의" else "거부"} 하셨습니다."
        // Keeps only the part before the first space and swaps dashes for dots, so "yyyy-MM-dd
        // HH:mm" is shown as "[yyyy.MM.dd]". With no agreeDate, the date line is left out.
        pushAgreeData.agreeDate?.split(" ")?.firstOrNull()?.replace("-", ".")?.let {
            msg += "\n[$it]"
        }
        view.context.showDialog(message = msg)?.show()
    }

    /**
     * 서비스 이용 동의 / 미동의 상태 변경
     * @param code 설정 항목 코드 (AGREE16, AGREE09 등)
     * @param value YesNo 값
     */
    private fun setSettingValues(code: String, value: String, function: ((PushAgreeData)->Unit)? = null) {
        viewModelScope.launch {
            settingUseCase.updatePushAgree(code, value)
            
            // 설정 변경 후 최신 데이터를 다시 가져와 동기화
            val result = settingUseCase.getPushAgreeList()
            // A null refresh leaves the previous pushAgree state as it is; unlike
            // loadSettingValues, no Error is emitted here.
            result?.let {
                _pushAgree.value = UiState.Success(it)
                it.firstOrNull { item -> item.agreeType == code }?.let { item -> function?.invoke(item) }
            }
        }
    }

    /**
     * 스위치(SwitchCompat) 상태가 변경될 때 호출되는 리스너
     * @param buttonView 상태가 변경된 스위치 뷰
     */
    fun onSettingSwitchChanged(buttonView: View) {
        when (buttonView) {
            is SwitchCompat -> {
                // The switch's checked state is mapped to the YesNo string values that are stored
                // or sent to the server.
                val value = if (buttonView.isChecked) YesNo.YES.value else YesNo.NO.value
                when (buttonView.id) {
                    R.id.cellularEnableSwitch -> {
                        // 모바일 데이터 사용
                        setSettingValues("AGREE09", value)
                    }
                    R.id.locationEnableSwitch -> {
                        // 위치 정보 사용
                        setSettingValues("AGREE16", value) { pushAgree ->
                            showAgreeDialog(buttonView, pushAgree)
                        }
                    }
                    R.id.shakeEnableSwitch -> {
                        // The shake setting is saved only on the device; no server update is made
                        // for it.
                        PreferenceManager.putString("ShakeEnable", value)
                    }
                }
            }
        }
    }

    fun getVersionText(): String {
        val versionName = AppUtility.versionName
        val versionCode = AppUtility.versionCode
        return if (isProductFlavor()) {
            "ver $versionName"
        } else {
            "ver $versionName ($versionCode)"
        }
    }

    // product 빌드이면 버전 코드를 표시하지 않음
    private fun isProductFlavor(): Boolean = "product".equals("product", ignoreCase = true)

    /**
     * 로그인 기기 리스트를 가져옵니다.
     */
    fun loadLoginDevices() {
        viewModelScope.launch {
            settingUseCase.getLoginDevices()?.let {
                _loginDevices.value = UiState.Success(it)
            }
        }
    }

    /**
     * 서비스 이용 동의(Push) 설정 값을 가져와 상태로 전달합니다.
     */
    fun loadSettingValues() {
        viewModelScope.launch {
            val result = settingUseCase.getPushAgreeList()
            if (result != null) {
                // The state starts as Loading and becomes either Success or Error after one fetch.
                _pushAgree.emit(UiState.Success(result))
            } else {
                _pushAgree.emit(UiState.Error())
            }
        }
    }

    /**
     * If the key has never been saved, shake counts as enabled.
     */
    fun isShakeEnabled(): Boolean = PreferenceManager.getString("ShakeEnable", YesNo.YES.value) == YesNo.YES.value

    /**
     * 저장된 정보 또는 서버를 통해 사용자의 로그인 아이디를 로드합니다.
     */
    fun loadUserId() {
        viewModelScope.launch {
            val savedId = PreferenceManager.getString("LoginIdKey")
            // An empty stored value is treated as no saved id, so the server is asked instead.
            if (savedId.isNotEmpty()) {
                _userId.value = UiState.Success(savedId)
                return@launch
            }

            // If the response or its loginId is null, userId stays Loading and nothing is cached.
            val loginDataRes = loginUseCase.fetchLoginData()
            // 서버에서 받은 loginId를 상태와 Preference에 모두 저장합니다.
            loginDataRes?.loginId?.let {
                _userId.value = UiState.Success(it)
                PreferenceManager.putString("LoginIdKey", it)
            }
        }
    }

    /**
     * 현재 세션의 로그아웃을 수행하고 logout 이벤트를 전달합니다.
     */
    fun logout() {
        viewModelScope.launch {
            // When the logout call returns null, no dialog is shown and no logout event is posted.
            loginUseCase.logout()?.let {
                val activity = ActivityManager.topActivity
                // All three steps need a top activity; without one the logout event is not posted
                // either.
                activity?.let {
                    AppsFlyerManager.clearCustomerId()
                    it.showFullDialog()
                    EventBus.post(FuncType("logout", null))
                }
            }
        }
    }

    /**
     * 모든 기기에서 로그아웃을 수행하고 logout 이벤트를 전달합니다.
     */
    fun logoutAll() {
        viewModelScope.launch {
            // The "D" row status is sent through the login-info update to end the sessions on every
            // device.
            val logoutMap = hashMapOf<String, Any?>("rowStatCd" to "D")
            loginUseCase.updateLoginInfo(logoutMap)?.let {
                val activity = ActivityManager.topActivity
                activity?.let {
                    AppsFlyerManager.clearCustomerId()
                    it.showFullDialog()
                    EventBus.post(FuncType("logout", null))
                }
            }
        }
    }
}
