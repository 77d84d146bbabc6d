package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.ServerStatusData
import javax.inject.Inject

class ServerStatusCheckUseCase @Inject constructor(
    private val repository: MainApi,
) {

    /**
     * The status file lives on the image host rather than the API host, so it is fetched by full
     * URL.
     */
    suspend fun fetchServerStatus(): ServerStatusData {
        val baseUrl = "https://img.cinema.example"
        val fileName = "/appChk/and_intro.json"
        return repository.getServerStatus(baseUrl + fileName)
    }
}
