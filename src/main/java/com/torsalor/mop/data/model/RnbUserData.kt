/*
 * Holds coupon, store and ticket counts and the point total as strings, plus a list of clubs.
 */
package com.torsalor.mop.data.model

import com.torsalor.mop.common.datatype.ClubInfo

data class RnbUserData(
    val couponCount: String,
    val storeCount: String,
    val ticketCount: String,
    val point: String,
    val clubList: List<ClubInfo>,
)
