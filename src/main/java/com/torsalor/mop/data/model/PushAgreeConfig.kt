/*
 * Groups six required strings for a push-consent banner, notification and alert.
 */
package com.torsalor.mop.data.model

data class PushAgreeConfig(
    val bannerTitle: String,
    val bannerMessage: String,
    val confirmButton: String,
    val notificationTitle: String,
    val alertTitle: String,
    val alertMessage: String,
)
