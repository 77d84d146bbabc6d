/*
 * Wraps a list of AlarmListData entries with status and count fields.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * JSON key mbNoticeList fills alarmListDataList.
 */
data class AlarmListModel (
    val deviceType: String,
    @SerializedName("mbNoticeList")
    val alarmListDataList: List<AlarmListData>,
    val menuId: String,
    val msg: String,
    val pageCnt: Double,
    val statCd: Int,
    val totalCnt: Int
)
