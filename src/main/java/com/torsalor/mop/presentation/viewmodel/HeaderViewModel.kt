/*
 * Holds the header's ticket count as a read-only state flow that starts at Loading and moves to
 * Success once a fetch returns data. Each getTicketCount call starts a new fetch in the view
 * model's scope.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.types.LoginState
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.TicketCountData
import com.torsalor.mop.domain.usecase.TicketCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HeaderViewModel @Inject constructor(
    context: Application,
    private val ticketCountUseCase: TicketCountUseCase
) : BaseViewModel(context) {
    private val mutableTicketCount = MutableStateFlow<UiState<TicketCountData>>(UiState.Loading)
    val ticketCountState: StateFlow<UiState<TicketCountData>> = mutableTicketCount.asStateFlow()

    fun getTicketCount() {
        // When logged out, no fetch runs and the state keeps its last value, which is Loading if
        // none succeeded.
        if (PreferenceManager.loginState == LoginState.NONE_LOGIN) return
        viewModelScope.launch {
            // A null result leaves the state unchanged, so no error state is emitted.
            ticketCountUseCase.getTicketCount()?.let {
                mutableTicketCount.value = UiState.Success(it)
            }
        }
    }
}
