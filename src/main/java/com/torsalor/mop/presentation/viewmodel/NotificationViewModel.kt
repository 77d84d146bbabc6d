/*
 * Holds the notification screen's state in three StateFlows: grouped notifications loaded once at
 * creation, whether the system allows notifications, and a push-agreement flag fetched from
 * MainApi. checkNotificationSettings refreshes both boolean flows. deleteNotice removes an item
 * from the local list after a successful delete, without reloading.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.types.YesNo
import app.api.MainApi
import com.torsalor.mop.domain.usecase.DeleteNoticeUseCase
import com.torsalor.mop.domain.usecase.GetGroupedNotificationsUseCase
import com.torsalor.mop.domain.usecase.GroupedNotification
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NotificationViewModel @Inject constructor(
    context: Application,
    private val getGroupedNotificationsUseCase: GetGroupedNotificationsUseCase,
    private val deleteNoticeUseCase: DeleteNoticeUseCase,
    private val repository: MainApi
) : BaseViewModel(context) {

    private val _notifications = MutableStateFlow<List<GroupedNotification>>(emptyList())
    val notifications: StateFlow<List<GroupedNotification>> = _notifications.asStateFlow()

    private val _isPushEnabled = MutableStateFlow(false)
    val isPushEnabled: StateFlow<Boolean> = _isPushEnabled.asStateFlow()

    private val _pushAgreeStatus = MutableStateFlow(false)
    val pushAgreeStatus: StateFlow<Boolean> = _pushAgreeStatus.asStateFlow()

    /**
     * Runs once per view model instance, and the list stays empty until it finishes.
     */
    init {
        viewModelScope.launch {
            _notifications.value = getGroupedNotificationsUseCase()
        }
    }

    fun checkNotificationSettings(context: Context) {
        viewModelScope.launch {
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            _isPushEnabled.value = enabled

            // With notifications off, the server is not queried and the agreement flag is forced
            // to false.
            if (!enabled) {
                _pushAgreeStatus.value = false
            } else {
                val params = hashMapOf<String, Any>(
                    "agreeItems" to arrayOf("AGREE04")
                )
                val result = repository.getPushAgreements(params)
                // The flag is true only when an AGREE04 entry exists with status NO. A null result
                // or a missing entry yields false.
                _pushAgreeStatus.value = (result?.firstOrNull { it.agreeType == "AGREE04" }
                    ?.agreeStatus == YesNo.NO.value)
            }
        }
    }

    fun deleteNotice(notiboxNo: String) {
        viewModelScope.launch {
            if (deleteNoticeUseCase(notiboxNo)) {
                // Notices are matched by the string form of notiboxNo, so a notice with a null
                // number is never removed. Groups are kept even if both of their lists become
                // empty.
                val currentList = _notifications.value.map { group ->
                    group.copy(
                        recentNotices = group.recentNotices.filterNot { it.notiboxNo?.toString() == notiboxNo },
                        oldNotices = group.oldNotices.filterNot { it.notiboxNo?.toString() == notiboxNo }
                    )
                }
                _notifications.value = currentList
            }
        }
    }
}
