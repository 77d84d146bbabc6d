/*
 * Forwards in-app notice and survey calls from InAppSurveyApi straight to RemoteDataSource with no
 * mapping or error handling, so a null result reaches the caller unchanged.
 */
package com.torsalor.mop.data.repository

import app.api.InAppSurveyApi
import com.google.gson.JsonObject
import com.torsalor.mop.data.datasource.RemoteDataSource
import com.torsalor.mop.data.model.InAppReadData
import com.torsalor.mop.data.model.SurveyData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) : InAppSurveyApi {

    /**
     * The params map goes through as is; this class adds and checks no keys.
     */
    override suspend fun fetchInAppRead(params: HashMap<String, Any>): InAppReadData? =
        remoteDataSource.readInAppNotice(params)

    override suspend fun fetchSurvey(): SurveyData? =
        remoteDataSource.surveyExistSuspend()

    override suspend fun markSurveyRead(params: HashMap<String, Any>): JsonObject? =
        remoteDataSource.readSurvey(params)
}
