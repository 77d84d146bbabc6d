/*
 * Fetches the gift item list for a branch and store through the use case and publishes the result
 * as a UiState. Each getGiftItemList call launches its own coroutine in viewModelScope: a non-null
 * list is emitted as Success and a null result as Error.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.ItemInfoUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GiftListViewModel @Inject constructor(
    context: Application,
    private val itemInfoUseCase: ItemInfoUseCase
): BaseViewModel(context) {

    /**
     * Created with no replay or buffer, so only collectors subscribed at emit time receive a
     * state, and emit suspends until they take it.
     */
    private val mutableItemList = MutableSharedFlow<UiState<List<ItemDetailData>>>()
    val itemList = mutableItemList.asSharedFlow()

    fun getGiftItemList(brchNo: String, storeNo: String) {
        viewModelScope.launch {
            val data = itemInfoUseCase.getGiftItemList(brchNo, storeNo)
            data?.let {
                mutableItemList.emit(UiState.Success(it))
            } ?: run {
                mutableItemList.emit(UiState.Error())
            }
        }
    }
}
