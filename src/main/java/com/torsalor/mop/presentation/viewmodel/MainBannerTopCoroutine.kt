package com.torsalor.mop.presentation.viewmodel

import com.torsalor.mop.data.model.MainBannerTopModel

/**
 * Suspending extension that returns bannerUseCase.getMainBannerTop() as is; null passes straight
 * through.
 */
suspend inline fun MainViewModel.mainBannerTopCoroutine() : MainBannerTopModel? {
    return bannerUseCase.getMainBannerTop()
}
