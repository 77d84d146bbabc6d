/*
 * Fetches a store's category list through the use case, prepends two fixed categories, and
 * publishes the list as a success state on a replaying shared flow for screens to collect.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.domain.usecase.ItemInfoUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import javax.inject.Inject

@HiltViewModel
class OrderPagerViewModel @Inject constructor(
    context : Application,
    private val itemInfoUseCase : ItemInfoUseCase
) : BaseViewModel(context){

    /**
     * A replay of 1 lets a collector that subscribes after loading still receive the latest list.
     */
    private val mutableCategories = MutableSharedFlow<UiState<ArrayList<CategoryData>>>(1)
    val categories: SharedFlow<UiState<ArrayList<CategoryData>>> = mutableCategories.asSharedFlow()

    fun loadCategoryList(brchNo : String , storeNo : String) {
        viewModelScope.launch {

            // A null result ends the coroutine without emitting, so collectors keep whatever state
            // they last saw.
            val loadList = itemInfoUseCase.categoryList(brchNo,storeNo) ?: return@launch

            // 즐겨찾기 카테고리 추가
            loadList.add(0, CategoryData(exhbtClNo = -1, exhbtClNm = "즐겨찾기"))

            // 추천 카테고리 추가
            loadList.add(0, CategoryData(exhbtClNo = -2, exhbtClNm = "추천"))
            // Both inserts use index 0, so the later one ends up first: a loaded list of
            // categories A and B is emitted as -2, -1, A, B.
            mutableCategories.emit(UiState.Success(loadList))
        }
    }
}
