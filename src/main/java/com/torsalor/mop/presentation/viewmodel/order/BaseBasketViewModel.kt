package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase
import com.torsalor.mop.domain.usecase.PaymentUseCase
import com.torsalor.mop.domain.usecase.TheaterUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Shared base of the basket and favourite lists: each list says which items are checked, and the
 * order of the checked items goes through the payment use case here.
 */
abstract class BaseBasketViewModel(
    context: Application,
    protected val theaterUseCase: TheaterUseCase,
    protected val paymentUseCase: PaymentUseCase,
    protected val settingUseCase: AccountSettingsUseCase
) : BaseViewModel(context) {

    /**
     * Order results (success flag and the query string or error message); no replay.
     */
    private val _uiEvents = MutableSharedFlow<UiState<Pair<Boolean, String?>>>()
    val uiEvents: SharedFlow<UiState<Pair<Boolean, String?>>> = _uiEvents.asSharedFlow()

    /**
     * This is the default source for requestPayment; each subclass decides which items count as
     * checked.
     */
    abstract fun getCheckedItems(): List<ItemDetailData>

    /**
     * Sends the checked items as one order request; an empty selection sends nothing.
     */
    suspend fun requestPayment(items: List<ItemDetailData> = getCheckedItems()): Pair<Boolean, String?> {
        // An empty selection returns (false, null) without emitting, so collectors of uiEvents see
        // nothing.
        if (items.isEmpty()) return Pair(false, null)
        val result = paymentUseCase.requestPayment(items)
        // Without replay or buffer, the result is lost when no one is collecting, but it is still
        // returned to the caller.
        _uiEvents.emit(UiState.Success(result))
        return result
    }
}
