/*
 * Sends a point-plus request for an event. plusPoint builds a fixed parameter map around the given
 * event number and passes it to the injected use case inside viewModelScope, which cancels the
 * call if the view model is cleared.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.domain.usecase.SubmitRequestUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AdVideoPlayViewModel @Inject constructor(
    context: Application,
    private val plusPointUseCase: SubmitRequestUseCase
) : BaseViewModel(context) {

    fun plusPoint(eventNo : String) {
        viewModelScope.launch {
            // Only eventNo varies per call; the vote order is always 0 and the event type always
            // POINTPLUS.
            val param = hashMapOf<String, Any>(
                "eventNo" to eventNo,
                "voteTyEventVoteOrd" to 0,
                "eventTy" to "POINTPLUS"
            )
            plusPointUseCase(param)
        }
    }
}
