/*
 * Suspending extension on MainViewModel that returns bannerUseCase.getMainBanners() unchanged,
 * including a null result.
 */
package com.torsalor.mop.presentation.viewmodel

import com.torsalor.mop.data.model.MainBannerData
import com.torsalor.mop.data.model.ResponseListModel

suspend inline fun MainViewModel.mainBannerCoroutine() : ResponseListModel<MainBannerData>? {
    return bannerUseCase.getMainBanners()
}
