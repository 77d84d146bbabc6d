/*
 * Passes the membership card request straight to the API and returns its result, which may be
 * null.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.MembershipCardModel
import javax.inject.Inject

class MembershipCardUseCase @Inject constructor(private val repository: MainApi) {

    suspend fun getMembershipCard(): MembershipCardModel? {
        return repository.getMembershipCard()
    }
}
