/*
 * Groups four pass-through calls to MainApi for main banners, the top banner, random point data
 * and cast data, each returning the API result unchanged, including null, with no caching or error
 * handling.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.data.model.MainBannerData
import com.torsalor.mop.data.model.MainBannerTopModel
import com.torsalor.mop.data.model.RandomPointData
import com.torsalor.mop.data.model.ResponseListModel
import javax.inject.Inject

class GetMainContentUseCase @Inject constructor(private val repository: MainApi) {
    suspend fun getMainBanners(): ResponseListModel<MainBannerData>? {
        return repository.getMainBanners()
    }

    suspend fun getMainBannerTop(): MainBannerTopModel? {
        return repository.getMainBannerTop()
    }

    suspend fun getRandomPoint(): RandomPointData? {
        return repository.getRandomPoint()
    }

    /**
     * castNo is passed straight to getCast without any checks.
     */
    suspend fun getCastData(castNo: String): CastData? {
        return repository.getCast(castNo)
    }
}
