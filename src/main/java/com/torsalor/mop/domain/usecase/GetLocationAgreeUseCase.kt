/*
 * Requests the push agreement for the AGREE16 item and returns true only when the first returned
 * entry's status equals YesNo.YES's value, so a null or empty response gives false.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import app.types.YesNo
import javax.inject.Inject

class GetLocationAgreeUseCase @Inject constructor(
    private val repository: MainApi
) {
    suspend operator fun invoke(): Boolean {
        val params = hashMapOf<String, Any>(
            "agreeItems" to arrayOf("AGREE16")
        )
        return repository.getPushAgreements(params)
            ?.firstOrNull()
            ?.agreeStatus == YesNo.YES.value
    }
}
