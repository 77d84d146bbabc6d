/*
 * Loads booking confirmation details for a sale transaction number and exposes them as a StateFlow
 * of UiState. The state starts as Loading. getTicketInfo launches in viewModelScope, calls the use
 * case, and publishes Error or Success. Later calls overwrite the value directly and never return
 * it to Loading.
 */
package com.torsalor.mop.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.ticket.CompleteInfo
import com.torsalor.mop.data.model.ticket.Movieposturllist
import com.torsalor.mop.domain.usecase.GetTicketUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TicketBookViewModel @Inject constructor(
    context: Application,
    private val ticketInfoUseCase: GetTicketUseCase
) : BaseViewModel(context) {

    /**
     * Mutable only inside the ViewModel; observers get the read-only uiState view below.
     */
    private val mutableUiState = MutableStateFlow<UiState<CompleteInfo?>>(UiState.Loading)
    val uiState: StateFlow<UiState<CompleteInfo?>> = mutableUiState.asStateFlow()

    fun getTicketInfo(sellTranNo: String) {
        viewModelScope.launch {
            ticketInfoUseCase.getTicket(sellTranNo).let {
                // The use case result itself may be null; the safe call covers both a null
                // response and a null completeInfo.
                if(it?.completeInfo == null) {
                    mutableUiState.value = UiState.Error()
                } else {
                    it.completeInfo?.movieNm
                    it.completeInfo?.playKindNm
                    it.completeInfo?.playDe
                    it.completeInfo?.brchNm
                    it.completeInfo?.theabNm
                    it.completeInfo?.dowKorNm
                    it.completeInfo?.admisClassCdNm
                    it.completeInfo?.playStartTime
                    it.completeInfo?.playEndTime
                    it.completeInfo?.seatoccuplist
                    it.completeInfo?.movieposturllist
                    // Poster paths are relative; prefix them with the image server URL
                    it.completeInfo!!.movieposturllist = it.completeInfo!!.movieposturllist?.map { item ->
                        if(item?.atchFileUrl != null) {
                            // For example, imgSvrUrl "X/" and atchFileUrl "p.jpg" give "X/p.jpg";
                            // copy leaves the item's other fields unchanged.
                            item.copy(atchFileUrl = it.imgSvrUrl + item.atchFileUrl)
                        } else {
                            // Null items and items with a null URL are kept in place, so the list
                            // length does not change.
                            item
                        }
                    } as ArrayList<Movieposturllist>?

                    mutableUiState.value = UiState.Success(it.completeInfo)
                }
            }
        }
    }
}
