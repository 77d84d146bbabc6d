/*
 * Fetches a product's detail and its recommended products for a branch, store and item. Each
 * result is published on its own shared flow. The two loads are independent and can be called in
 * either order. Each one wraps only a non-null use-case result in Success, so collectors never
 * receive Loading or Error from here.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.ItemInfoUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 상품 상세 정보 ViewModel
 */
@HiltViewModel
class ItemDetailViewModel @Inject constructor(
    context: Application,
    private val itemInfoUseCase: ItemInfoUseCase
) : BaseViewModel(context) {

    // 상품 상세 정보를 저장하는 MutableSharedFlow
    private val mutableItemDetail = MutableSharedFlow<UiState<ItemDetailData>>()
    /**
     * This flow has no replay, so a detail emitted before the screen starts collecting is dropped.
     */
    val itemDetailState = mutableItemDetail.asSharedFlow()

    // 추천 상품 리스트 MutableSharedFlow
    private val mutableItemList = MutableSharedFlow<UiState<List<ItemDetailData>>>()
    /**
     * This flow is separate from the detail flow, so recommendations can arrive before or after
     * the detail without overwriting it.
     */
    val itemListState = mutableItemList.asSharedFlow()

    /**
     * 상품 상세 정보 로드
     */
    fun getItemDetail(brchNo: String, storeNo: String, itemNo: String) {
        viewModelScope.launch {
            // A null detail emits nothing, and a collector waiting on itemDetailState gets no
            // signal.
            itemInfoUseCase.getItemDetail(brchNo, storeNo, itemNo)?.let { response ->
                mutableItemDetail.emit(UiState.Success(response))
            }
        }
    }

    /**
     * 추천 상품 리스트 로드
     */
    fun getRecommendListInDetail(brchNo: String, storeNo: String, itemNo: String) {
        viewModelScope.launch {
            // A null list likewise emits nothing, and each successful call pushes a fresh Success.
            itemInfoUseCase.getRecommendListInDetail(brchNo, storeNo, itemNo, 20, 1)?.let { response ->
                mutableItemList.emit(UiState.Success(response))
            }
        }
    }
}
