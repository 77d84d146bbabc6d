package com.torsalor.mop.domain.usecase

import app.api.InAppSurveyApi
import com.google.gson.JsonObject
import com.torsalor.mop.data.model.InAppReadData
import com.torsalor.mop.data.model.SurveyData
import javax.inject.Inject

class InAppMessageUseCase @Inject constructor(private val inAppMessageRepository: InAppSurveyApi) {
    suspend fun readInAppMessage(map: HashMap<String, Any>) : InAppReadData? =
        inAppMessageRepository.fetchInAppRead(map)

    /**
     * Sends map through submitSurvey, not an in-app fetch, returning the raw JSON reply.
     */
    suspend fun fetchInAppMessage(map: HashMap<String, Any>) : JsonObject? =
        inAppMessageRepository.submitSurvey(map)

    suspend fun fetchSurvey() : SurveyData? =
        inAppMessageRepository.fetchSurvey()


}
