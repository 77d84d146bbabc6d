/*
 * Reads the home URL list as a JSON string from the remote config source and parses it into
 * HomeUrlData with Gson.
 */
package com.torsalor.mop.domain.usecase

import app.api.ApiConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.HomeUrlData
import javax.inject.Inject

class GetHomeUrlsUseCase @Inject constructor(private val remoteConfigRepository: ApiConfig) {
    operator fun invoke(): List<HomeUrlData> {
        // Any exception while reading or parsing falls back to the fixed four-entry list below.
        return runCatching {
            val json = remoteConfigRepository.homeUrlList
            Gson().fromJson<List<HomeUrlData>>(json, object : TypeToken<List<HomeUrlData>>() {}.type)
        }.getOrDefault(
            listOf(
                HomeUrlData("홈", "/", listOf("/main")),
                HomeUrlData("이벤트", "/event", emptyList()),
                HomeUrlData("스토어", "/store", emptyList()),
                HomeUrlData("선호극장", "/favorTheat", emptyList())
            )
        )
    }
}
