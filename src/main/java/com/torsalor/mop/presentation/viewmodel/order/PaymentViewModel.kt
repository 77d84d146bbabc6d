/*
 * Sends a list of items for payment through PaymentUseCase and publishes the returned pair on
 * paymentResult as a UiState.Success. A call with an empty list, or one made while a request is
 * still pending, is ignored and emits nothing.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.PaymentUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    context: Application,
    private val paymentUseCase: PaymentUseCase
) : BaseViewModel(context) {
    /**
     * The pair comes from PaymentUseCase and is passed through unchanged.
     */
    private val mutablePaymentResult = MutableSharedFlow<UiState<Pair<Boolean, String?>>>()
    val paymentResult = mutablePaymentResult.asSharedFlow()

    // Set while a payment request is in flight so a second one is ignored
    private var requesting = false
    fun requestPayment(
        paymentList: List<ItemDetailData>,
        refresh: Boolean = false
    ) {
        if(paymentList.isNotEmpty() && !requesting) {
            requesting = true
            viewModelScope.launch {
                paymentUseCase.requestPayment(paymentList, refresh).apply {
                    mutablePaymentResult.emit(UiState.Success(this))
                    // Cleared only after the emit returns, so a new request is accepted once
                    // collectors have been handed this result.
                    requesting = false
                }
            }
        }
    }
}
