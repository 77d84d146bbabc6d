/*
 * Loads the gift card list through GiftCardUseCase and exposes it as a StateFlow that starts at
 * Loading. Nothing loads until getGiftCard is called, and that call only starts a load when the
 * stored preference flags show a logged-in member.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.GiftCardData
import com.torsalor.mop.domain.usecase.GiftCardUseCase
import app.types.YesNo
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GiftCardListViewModel @Inject constructor(
    context: Application,
    private val giftCardUseCase: GiftCardUseCase
) : BaseViewModel(context) {

    private val _giftCards = MutableStateFlow<UiState<List<GiftCardData>>>(UiState.Loading)
    val giftCards: StateFlow<UiState<List<GiftCardData>>> = _giftCards.asStateFlow()

    private suspend fun getGiftCardList() : List<GiftCardData>? {
        return giftCardUseCase.getGiftCardList()
    }

    fun getGiftCard() {
        val isLoggedIn = (PreferenceManager.getString("LoginKey", YesNo.NO.value) == YesNo.YES.value)
        // This check passes when NonMbLoginKey is NO, or when it is absent, since the default is
        // NO.
        val isMemberLogin = (PreferenceManager.getString("NonMbLoginKey", YesNo.NO.value) == YesNo.NO.value)
        // Gift cards are only loaded for logged-in members, not non-member logins
        if (isLoggedIn && isMemberLogin) {
            viewModelScope.launch {
                val result = getGiftCardList()
                // A null result leaves the state unchanged, so the flow can stay at Loading.
                result?.let { _giftCards.value = UiState.Success(it) }
            }
        }
    }

}
