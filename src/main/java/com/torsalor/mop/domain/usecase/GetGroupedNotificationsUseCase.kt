/*
 * Fetches notice categories and notices, strips HTML from notice titles and bodies, and orders the
 * notices newest first by fstRegDt. It returns a synthesized ALL group holding every notice, then
 * one group per kept category, each split into recent and old lists by whether recentAt equals Y.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.common.extension.stripHtml
import com.torsalor.mop.data.model.NotificationCategoryData
import javax.inject.Inject

class GetGroupedNotificationsUseCase @Inject constructor(private val repository: MainApi) {

    suspend operator fun invoke(): List<GroupedNotification> {
        // Categories with a null or blank korPrnNm are dropped and get no group.
        val categories = (repository.getNotificationCategories()
            ?.notiDivCd ?: emptyList()).filter { it.korPrnNm?.isNotBlank() == true }

        val notifications = (repository.getNotifications()?.mbNoticeList ?: emptyList())
            .sortedWith(compareByDescending { it.fstRegDt })
            .map { it.copy(notiTitle = it.notiTitle?.stripHtml(), notiCn = it.notiCn?.stripHtml()) }

        fun NotificationCategoryData.toGroup(): GroupedNotification {
            // A notice whose notiDivCd matches no kept category appears only in the ALL group.
            val byCategory = notifications.filter { it.notiDivCd == cdId }
            return GroupedNotification(
                category = this,
                recentNotices = byCategory.filter { it.recentAt == "Y" },
                oldNotices = byCategory.filter { it.recentAt != "Y" },
            )
        }

        val allGroup = GroupedNotification(
            category = NotificationCategoryData(null, "ALL", null, "전체", null, null, null, "전체", null, null, null),
            recentNotices = notifications.filter { it.recentAt == "Y" },
            oldNotices = notifications.filter { it.recentAt != "Y" },
        )

        return listOf(allGroup) + categories.map { it.toGroup() }
    }
}
