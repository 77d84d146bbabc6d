package com.torsalor.mop.domain.usecase

import app.api.ApiConfig
import app.config.ImageUrlConfig
import com.torsalor.mop.data.model.CastData
import javax.inject.Inject
import org.json.JSONObject

class GetCastDataUseCase @Inject constructor(
    private val remoteConfigRepository : ApiConfig
) {

    // 캐스팅 이미지 데이터 가져오기
    fun loadCastData(): CastData? {
        // Any failure, such as a missing key or malformed JSON, is caught here and yields null, so
        // callers must treat null as "no cast image".
        return try {
            val json = remoteConfigRepository.getVoteMovieData()
            val config = JSONObject(json)
            val url = config.getString("url")
            val imagePath = config.getString("imagePath")
            val backgroundColor = config.getString("bgcolor")

            // clickThrough is the base URL from ImageUrlConfig with the config's "url" value appended;
            // imageFile and bgcolor are passed through unchanged.
            CastData(
                clickThrough = ImageUrlConfig.getBaseUrl() + url,
                bgcolor = backgroundColor,
                imageFile = imagePath
            )
        } catch (e: Throwable) {
            null
        }
    }

}
