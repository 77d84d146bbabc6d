/*
 * Forwards in-app message reads, survey read marks and survey fetches to InAppSurveyApi, returning
 * each reply as it comes.
 */
package com.torsalor.mop.domain.usecase

import app.api.InAppSurveyApi
import com.google.gson.JsonObject
import com.torsalor.mop.data.model.InAppReadData
import com.torsalor.mop.data.model.SurveyData
import javax.inject.Inject

class InAppMessageUseCase @Inject constructor(private val inAppMessageRepository: InAppSurveyApi) {
    /**
     * The map goes to the API as given, so callers supply every field it needs.
     */
    suspend fun readInAppMessage(map: HashMap<String, Any>) : InAppReadData? =
        inAppMessageRepository.fetchInAppRead(map)

    /**
     * Records the survey as read, returning the raw JSON reply.
     */
    suspend fun markSurveyRead(map: HashMap<String, Any>) : JsonObject? =
        inAppMessageRepository.markSurveyRead(map)

    suspend fun fetchSurvey() : SurveyData? =
        inAppMessageRepository.fetchSurvey()


}
