package com.torsalor.mop.domain.usecase

import app.api.MainApi
import com.torsalor.mop.data.model.GiftCardData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 기프트 카드 관련 유스케이스
 */
@Singleton
class GiftCardUseCase @Inject constructor(
    private val repository: MainApi) {

    /**
     * 기프트카드 목록 조회
     */
    suspend fun getGiftCardList(): List<GiftCardData>? = repository.getGiftCards()
}
