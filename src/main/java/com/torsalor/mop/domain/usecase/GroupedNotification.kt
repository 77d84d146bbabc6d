/*
 * Holds one notification category together with its notices, split into recent and old lists.
 */
package com.torsalor.mop.domain.usecase

import com.torsalor.mop.data.model.NotificationCategoryData
import com.torsalor.mop.data.model.NotificationData

data class GroupedNotification(
    val category: NotificationCategoryData,
    val recentNotices: List<NotificationData>,
    val oldNotices: List<NotificationData>
)
