/*
 * Menu of order options, each with an icon resource, a Korean label and an enabled flag that
 * defaults to true. Only DELIVERY is disabled; COUPON and GIFT set true explicitly.
 */
package com.torsalor.mop.presentation.ui.compose.order

import androidx.annotation.DrawableRes

import com.torsalor.mop.R

enum class OrderMethod(
    @DrawableRes val iconResId: Int,
    val label: String,
    val enabled: Boolean = true
) {
    COUPON(
        iconResId = R.drawable.order_ico_coupon,
        label = "스토어 교환권",
        enabled = true
    ),
    GIFT(
        iconResId = R.drawable.order_ico_gift,
        label = "선물하기",
        enabled = true
    ),
    DELIVERY(
        iconResId = R.drawable.order_ico_delivery,
        label = "배달받기",
        enabled = false
    )
}
