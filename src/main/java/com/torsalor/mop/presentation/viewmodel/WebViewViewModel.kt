/*
 * Backs a web-view screen with four jobs: checking the session, deciding whether to offer a
 * push-notification popup, saving images into a public Downloads subfolder, and booting
 * ChannelTalk. The stored login state from PreferenceManager decides whether the popup and
 * push-agreement lookups happen. The popup choice reaches the UI through a shared flow, not a
 * return value. The popup and ChannelTalk work run in viewModelScope, while checkAutoLogin and
 * imageDownload suspend and must be called from the caller's coroutine.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.extension.getPushRecommendPopupAgreeDate
import com.torsalor.mop.common.manager.ChannelTalkManager
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.AgreeSettingData
import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.data.model.SessionCheckData
import com.torsalor.mop.domain.usecase.CheckAutoLoginUseCase
import com.torsalor.mop.domain.usecase.DownloadUseCase
import com.torsalor.mop.domain.usecase.GetMainContentUseCase
import com.torsalor.mop.domain.usecase.LoginUseCase
import com.torsalor.mop.domain.usecase.PushSettingUseCase
import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import app.types.LoginState
import app.types.PushType
import app.types.YesNo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val application: Application,
    private val loginUseCase: LoginUseCase,
    private val checkAutoLoginUseCase: CheckAutoLoginUseCase,
    private val downloadUseCase: DownloadUseCase,
    private val pushSettingUseCase: PushSettingUseCase,
    private val bannerUseCase: GetMainContentUseCase
) : BaseViewModel(application) {
    /**
     * Created with no replay or buffer, so a popup emitted while nothing collects is dropped, and
     * emit suspends until current collectors receive it.
     */
    private val _popupFlow =
        MutableSharedFlow<Pair<RandomPointData?, TotalBannerFragment.BannerType>>()
    val popupFlow: SharedFlow<Pair<RandomPointData?, TotalBannerFragment.BannerType?>> =
        _popupFlow.asSharedFlow()

    suspend fun checkAutoLogin(shouldThrow: Boolean = false): SessionCheckData? =
        checkAutoLoginUseCase(shouldThrow)

    /**
     * Returns null without a network call unless the user is MB_LOGIN, and otherwise takes the
     * first entry of the PUSH agreement list.
     */
    private suspend fun getPushAgreeState(): AgreeSettingData? {
        if (PreferenceManager.loginState != LoginState.MB_LOGIN) return null
        return pushSettingUseCase.getAgreeList(listOf(PushType.PUSH))?.firstOrNull()
    }

    private suspend fun getRandomPoint(): RandomPointData? = bannerUseCase.getRandomPoint()

    /**
     * Runs only for MB_LOGIN users whose stored popup-agree date passes isPopupExpired with 7.
     */
    fun checkMarketingPopup() {
        if (PreferenceManager.loginState == LoginState.MB_LOGIN) {
            if (AppUtility.isPopupExpired(getPushRecommendPopupAgreeDate(), 7)) {
               viewModelScope.launch {
                   // A null agreement state or null agreeAt counts as not agreed.
                   val pushAgree = getPushAgreeState()?.agreeAt == YesNo.YES.value
                   val notificationEnabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
                   // Three outcomes: agreed with OS notifications on emits nothing; agreed with
                   // notifications off emits NOTIFICATION_ON with no point data; not agreed
                   // fetches a random point and emits NOTIFICATION_AGREE whatever the OS setting.
                   if (pushAgree && notificationEnabled) return@launch

                   _popupFlow.emit(
                       if (pushAgree) Pair(null, TotalBannerFragment.BannerType.NOTIFICATION_ON)
                       else Pair(getRandomPoint(), TotalBannerFragment.BannerType.NOTIFICATION_AGREE)
                   )
               }
            }
        }
    }

    suspend fun imageDownload(imageUrl: String): String {
        // The timestamp is fourteen digits down to the second, so two saves within the same second
        // produce the same file name.
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
        val today: String = dateFormat.format(Date(System.currentTimeMillis()))
        // Keeps the dot, so "a.png" yields ".png". A URL with no dot makes lastIndexOf return -1,
        // and substring then throws.
        val extension = imageUrl.substring(imageUrl.lastIndexOf("."))
        val folderName = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/filmhouse"
        val fileName = "filmhouse_${today}$extension"
        // Returns one of two fixed message strings, chosen by the download's Boolean result.
        return downloadUseCase.fileDownloadToExternalStorage(imageUrl, folderName, fileName).run {
            if (this) {
                // The media scanner runs asynchronously, so the success message returns before
                // scanning finishes.
                MediaScannerConnection.scanFile(BaseApplication.getInstance().applicationContext,
                    arrayOf("$folderName/$fileName"),
                    null
                ) { path, uri->
                    onScanCompleted(path, uri)
                }
                "저장되었습니다."
            } else "실패하였습니다."
        }
    }

    private fun onScanCompleted(path: String?, uri: Uri?) {
    }

    fun openChannelTalk(activity: ComponentActivity) {
        // Runs on Main because the activity is handed to ChannelTalkManager.
        viewModelScope.launch(Dispatchers.Main) {
            // Only a stored "AutoLoginKey" equal to YES leads to the member lookup, and any other
            // value boots ChannelTalk without member data.
            val autoLogin = PreferenceManager.getString2("AutoLoginKey", YesNo.NO.value)
            if (autoLogin != YesNo.YES.value) {
                ChannelTalkManager.bootChannelTalk(activity, false)
            } else {
                // If fetchMemberInfo returns null, ChannelTalk is not booted at all.
                loginUseCase.fetchMemberInfo()?.let {
                    val jsonObj = JSONObject(it.string())
                    // runCatching turns a missing key into null. A body that is not valid JSON
                    // still throws from the JSONObject constructor.
                    val mbNo = jsonObj.runCatching { this.getString("mbNo") }.getOrNull()
                    val mbTelNo = jsonObj.runCatching { this.getString("mbTelNo") }.getOrNull()
                    ChannelTalkManager.bootChannelTalk(activity, true, mbNo, mbTelNo)
                }
            }
        }
    }
}
