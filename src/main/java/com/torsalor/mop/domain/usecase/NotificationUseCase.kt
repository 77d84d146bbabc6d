/*
 * Fetches the notification list from the API and returns its list response model unchanged, or
 * null when the API gives none.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.NotificationData
import com.torsalor.mop.data.model.ResponseListModel
import javax.inject.Inject

class NotificationUseCase @Inject constructor(private val repository: MainApi) {

    suspend fun getNotificationList(pageSize: Int = 100, pageNo: Int = 1): ResponseListModel<NotificationData>? {
        return repository.getNotifications()
    }
}
