/*
 * Forwards the caller's parameter map unchanged to MainApi.plusPoint and returns its JSON result,
 * which may be null.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.google.gson.JsonObject
import javax.inject.Inject

class SubmitRequestUseCase @Inject constructor(private val repository: MainApi) {
    suspend operator fun invoke(params: HashMap<String, Any>): JsonObject? {
        return repository.plusPoint(params)
    }
}
