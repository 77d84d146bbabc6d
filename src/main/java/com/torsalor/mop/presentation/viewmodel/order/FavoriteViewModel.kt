/*
 * Holds the favorites list as a UiState flow and sends insert, delete and update results to the
 * screen as one-shot events. The list is set to Success only when the use case returns a non-null
 * list. Delete and update call the use case first. On success, they emit an event and then patch
 * the cached list in place, with no reload. Check-state changes rewrite the cached list locally. A
 * flag per operation drops repeat calls while that operation is running, and getCheckedItems reads
 * the cached list synchronously.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.types.YesNo
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase
import com.torsalor.mop.domain.usecase.FavoriteUseCase
import com.torsalor.mop.domain.usecase.PaymentUseCase
import com.torsalor.mop.domain.usecase.TheaterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    context: Application,
    private val favoriteUseCase: FavoriteUseCase,
    theaterUseCase: TheaterUseCase,
    paymentUseCase: PaymentUseCase,
    settingUseCase: AccountSettingsUseCase
) : BaseBasketViewModel(context, theaterUseCase, paymentUseCase, settingUseCase) {

    // 즐겨찾기 목록 상태
    private val _favoriteListStateFlow =
        MutableStateFlow<UiState<ArrayList<ItemDetailData>>>(UiState.Loading)
    /**
     * Starts as Loading, and every emission in this class is Success, so screens never receive an
     * error state from this flow.
     */
    val favoriteListStateFlow: StateFlow<UiState<ArrayList<ItemDetailData>>> = _favoriteListStateFlow.asStateFlow()

    /**
     * These event flows have no replay, so an event emitted while no collector is subscribed is
     * not delivered later.
     */
    private val _deleteEvents = MutableSharedFlow<UiState<List<ItemDetailData>>>()
    val deleteEvents: SharedFlow<UiState<List<ItemDetailData>>> = _deleteEvents.asSharedFlow()

    private val _updateEvents = MutableSharedFlow<UiState<ItemDetailData>>()
    val updateEvents: SharedFlow<UiState<ItemDetailData>> = _updateEvents.asSharedFlow()

    /**
     * The pair holds the first item of the inserted list and the message returned by the use case,
     * which may be null.
     */
    private val _insertEvents = MutableSharedFlow<UiState<Pair<ItemDetailData, String?>>>()
    val insertEvents: SharedFlow<UiState<Pair<ItemDetailData, String?>>> = _insertEvents.asSharedFlow()

    /**
     * 즐겨찾기 리스트 로드
     */
    fun getFavoriteList(brchNo: String, storeNo: String) {
        viewModelScope.launch {
            // A null result emits nothing, so the state stays at whatever it was before, possibly
            // Loading.
            favoriteUseCase.favoriteList(brchNo, storeNo)?.let { favoriteList ->
                _favoriteListStateFlow.emit(UiState.Success(favoriteList))
            }
        }
    }

    /**
     * 즐겨찾기 추가
     */
    private var insertInProgress = false

    fun favoriteInsert(itemDetailList: List<ItemDetailData>) {
        // The empty check matters because first() below would throw on an empty list. The flag
        // drops calls made while an insert is still running.
        if (insertInProgress || itemDetailList.isEmpty()) return
        insertInProgress = true

        viewModelScope.launch {
            val errorMessage = favoriteUseCase.favoriteInsert(itemDetailList)
            // This is emitted as Success even when the use case returned a message, so collectors
            // must check the pair's second value to detect a problem.
            _insertEvents.emit(UiState.Success(Pair(itemDetailList.first(), errorMessage)))
            insertInProgress = false
        }
    }

    /**
     * 즐겨찾기 삭제
     */
    private var deleteInProgress = false

    fun favoriteDelete(myMenuIdList: List<ItemDetailData>) {
        if (deleteInProgress || myMenuIdList.isEmpty()) return
        deleteInProgress = true

        viewModelScope.launch {
            val isSuccess = favoriteUseCase.favoriteDelete(myMenuIdList)
            // A failure emits no event and leaves the list unchanged. Clearing the flag lets the
            // user try again.
            if (!isSuccess){
                deleteInProgress = false
                return@launch
            }

            // 삭제 성공 시 즉시 UI 업데이트
            _deleteEvents.emit(UiState.Success(myMenuIdList))

            // 즐겨찾기 목록 상태도 즉시 업데이트
            val currentState = _favoriteListStateFlow.value
            if (currentState is UiState.Success) {
                // Removal matches on itemNo, so every cached entry sharing a deleted itemNo goes.
                // For example, cached items with itemNo 1, 2, 3 and a delete of [2] leave [1, 3].
                val deletedItemNos = myMenuIdList.map { it.itemNo }.toSet()
                val updatedList = currentState.item.filter { !deletedItemNos.contains(it.itemNo) }
                _favoriteListStateFlow.emit(UiState.Success(ArrayList(updatedList)))
            }

            deleteInProgress = false
        }
    }

    /**
     * 즐겨찾기 업데이트 이벤트
     */
    private var updateInProgress = false
    fun favoriteUpdate(data: ItemDetailData) {
        if (updateInProgress) return
        updateInProgress = true

        viewModelScope.launch {
            val isSuccess = favoriteUseCase.favoriteUpdate(data)
            if (!isSuccess){
                updateInProgress = false
                return@launch
            }

            // 수정 성공 시 즉시 UI 업데이트
            _updateEvents.emit(UiState.Success(data))

            // 즐겨찾기 목록 상태도 즉시 업데이트
            val currentState = _favoriteListStateFlow.value
            if (currentState is UiState.Success) {
                val updatedList = currentState.item.toMutableList()
                // Only the first entry with a matching itemNo is replaced. If none matches, the
                // update event is still sent but the list is not re-emitted.
                val index = updatedList.indexOfFirst { it.itemNo == data.itemNo }
                if (index != -1) {
                    updatedList[index] = data
                    _favoriteListStateFlow.emit(UiState.Success(ArrayList(updatedList)))
                }
            }

            updateInProgress = false
        }
    }

    /**
     * 메뉴 아이템 체크 상태 변경
     */
    fun updateItemCheckState(myMenuId: String, checked: Boolean) {
        viewModelScope.launch {
            val currentState = _favoriteListStateFlow.value
            if (currentState is UiState.Success) {
                val currentList = currentState.item
                // Items are matched by myMenuId here, while delete and update match by itemNo.
                val itemIndex = currentList.indexOfFirst { it.myMenuId == myMenuId }

                if (itemIndex != -1) {
                    val currentItem = currentList[itemIndex]
                    // Copying before setting isCheck leaves the item held by the previous state
                    // unchanged.
                    val updatedItem = currentItem.deepCopy()
                    updatedItem.isCheck = checked

                    val updatedList = ArrayList(currentList)
                    updatedList[itemIndex] = updatedItem

                    _favoriteListStateFlow.emit(UiState.Success(updatedList))
                }
            }
        }
    }

    /**
     * 모든 아이템 체크 상태 전체 변경
     * - prdtMappAt == Y 이고 품절 목록이 비어 있는 상품만 checked 값 적용
     * - 그 외 상품은 기존 상태 그대로 유지
     */
    fun updateAllItemsCheckState(checked: Boolean) {
        viewModelScope.launch {
            val currentState = _favoriteListStateFlow.value
            if (currentState is UiState.Success) {
                val currentList = currentState.item
                val updatedList = ArrayList<ItemDetailData>()

                currentList.forEach { item ->
                    if (item.prdtMappAt == YesNo.YES.value && item.getSoldOutList().isEmpty()) {
                        val updatedItem = item.deepCopy()
                        updatedItem.isCheck = checked
                        updatedList.add(updatedItem)
                    } else {
                        updatedList.add(item)
                    }
                }

                _favoriteListStateFlow.emit(UiState.Success(updatedList))
            }
        }
    }

    /**
     * 체크된 아이템들만 반환
     */
    override fun getCheckedItems(): List<ItemDetailData> {
        val currentState = _favoriteListStateFlow.value
        // While the state is not Success, this returns an empty list, so nothing counts as
        // checked.
        val currentList = if (currentState is UiState.Success) currentState.item else ArrayList()

        return currentList.filter { it.isCheck }
    }

}
