/*
 * Serializable bundle of banner-related data, mostly nullable, with a pushPopupFirst flag and
 * start and end TotalBannerFragment banner types.
 */
package com.torsalor.mop.data.model

import com.torsalor.mop.presentation.ui.fragment.TotalBannerFragment
import java.io.Serializable

/**
 * Only startBannerType is a var, reassignable after construction.
 */
data class TotalBannerData(
    val randomPointData: RandomPointData?,
    val pushPopupFirst: Boolean,
    val surveyData: SurveyData? = null,
    val inAppData: InAppData? = null,
    val mainBannerTopData: MainBannerTopData? = null,
    val mainBannerDataList: List<MainBannerData>? = null,
    var startBannerType: TotalBannerFragment.BannerType,
    val endBannerType: TotalBannerFragment.BannerType
) : Serializable
