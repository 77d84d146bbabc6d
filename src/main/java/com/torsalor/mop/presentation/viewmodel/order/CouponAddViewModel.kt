/*
 * Registers a store coupon by its number and reports each attempt's outcome through a shared flow.
 * addStoreCoupon ignores empty input and any call made while a request is still running. The
 * isSubmitting flag is set before launching, and the coroutine clears it after emitting the
 * result.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.isSuccess
import com.torsalor.mop.domain.usecase.CouponUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CouponAddViewModel @Inject constructor(
    context: Application,
    private val couponUseCase: CouponUseCase
) : BaseViewModel(context) {

    /**
     * This flow has no replay, so an outcome emitted while nothing is collecting is lost.
     */
    private val mutableResult = MutableSharedFlow<UiState<Boolean>>()
    val result = mutableResult.asSharedFlow()

    private var isSubmitting = false

    fun addStoreCoupon(cmbndNo: String) {
        if (cmbndNo.isEmpty()) return
        // The flag is checked and set on the calling thread before launch, so a quick double tap
        // sends only one request.
        if (isSubmitting) return

        isSubmitting = true
        viewModelScope.launch {
            val response = couponUseCase.addStoreCoupon(cmbndNo)
            if (response != null && response.isSuccess()) {
                mutableResult.emit(UiState.Success(true))
            } else {
                // A null response produces an Error with a null message.
                mutableResult.emit(UiState.Error(response?.message))
            }
            isSubmitting = false
        }
    }
}
