/*
 * Fetches server status JSON through MainApi from a configured URL.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import app.config.ImageUrlConfig
import com.torsalor.mop.data.model.ServerStatusData
import javax.inject.Inject

class ServerStatusCheckUseCase @Inject constructor(
    private val repository: MainApi,
) {

    suspend fun fetchServerStatus(): ServerStatusData? {
        val baseUrl = ImageUrlConfig.imageBaseUrl
        val fileName = ImageUrlConfig.appIntroJsonPath
        // Base URL and path are joined as is, with no slash added between them.
        return repository.getServerStatus(baseUrl + fileName)
    }
}
