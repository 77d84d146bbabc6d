/*
 * Fetches the coupon list for a store and theater through CouponUseCase and publishes it on
 * couponList as a UiState.Success. The shared flow keeps no replay, so a result emitted before
 * anyone collects is lost.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.CouponUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponListViewModel @Inject constructor(
    context: Application,
    private val couponUseCase: CouponUseCase
) : BaseViewModel(context) {
    private val mutableCouponList = MutableSharedFlow<UiState<ArrayList<ItemDetailData>>>()
    val couponList = mutableCouponList.asSharedFlow()
    fun storeCouponList(storeCode: String?, theaterCode: String?) {
        // Both codes are required; if either is null the call returns without emitting.
        if(storeCode == null || theaterCode == null) return
        viewModelScope.launch {
            // A null result emits nothing, so collectors only ever receive successes.
            couponUseCase.storeCouponList(storeCode, theaterCode)?.apply {
                mutableCouponList.emit(UiState.Success(this))
            }
        }
    }
}
