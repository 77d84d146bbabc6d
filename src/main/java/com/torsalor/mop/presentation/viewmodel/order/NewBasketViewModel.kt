/*
 * Holds the basket screen's list as one UiState in a StateFlow and turns user edits (check, select
 * all, quantity, delete, insert, update) into new copies of that state. One-off outcomes go out
 * through three SharedFlows, and snackbar and badge changes are posted on EventBus as FuncType
 * actions. initData has to run first, because it is the only method that moves basketState out of
 * Loading; every edit method does nothing unless the state is already Success. Delete, insert and
 * update each use a boolean flag, so a second call made while one is running is dropped.
 */
package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.data.model.order.request.BasketItemCountData
import com.torsalor.mop.data.model.order.request.BasketItemCountModel
import com.torsalor.mop.domain.usecase.AccountSettingsUseCase
import com.torsalor.mop.domain.usecase.BasketUseCase
import com.torsalor.mop.domain.usecase.ItemInfoUseCase
import com.torsalor.mop.domain.usecase.PaymentUseCase
import com.torsalor.mop.domain.usecase.TheaterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.types.LoginState
import app.types.YesNo

/**
 * 新版本购物车ViewModel
 */
@HiltViewModel
class NewBasketViewModel @Inject constructor(
    private val context: Application,
    private val basketUseCase: BasketUseCase,
    private val itemInfoUseCase: ItemInfoUseCase,
    theaterUseCase: TheaterUseCase,
    paymentUseCase: PaymentUseCase,
    settingUseCase: AccountSettingsUseCase
) : BaseBasketViewModel(context, theaterUseCase, paymentUseCase, settingUseCase) {

    // 1. 初始化信息
    private val _basketState = MutableStateFlow<UiState<BasketListData>>(UiState.Loading)
    /**
     * Starts as Loading. After initData it is always Success, because null responses are turned
     * into empty lists there.
     */
    val basketState: StateFlow<UiState<BasketListData>> = _basketState.asStateFlow()

    // 2. 插入结果反馈
    private val _insertResult = MutableSharedFlow<UiState<Pair<ItemDetailData, String?>>>()
    /**
     * Emits Success even when the insert failed. The pair holds the first submitted item and the
     * server's error message, which is null on success. MutableSharedFlow() has no replay, so
     * collectors that are not subscribed at emit time miss the event.
     */
    val insertResult: SharedFlow<UiState<Pair<ItemDetailData, String?>>> =
        _insertResult.asSharedFlow()

    // 3. 删除结果反馈
    private val _deleteResult = MutableSharedFlow<UiState<List<ItemDetailData>>>()
    /**
     * Emitted only after the server confirms the delete, and carries the list the caller passed
     * in.
     */
    val deleteResult: SharedFlow<UiState<List<ItemDetailData>>> = _deleteResult.asSharedFlow()

    // 4. 更新结果反馈
    private val _updateResult = MutableSharedFlow<UiState<ItemDetailData>>()
    /**
     * Emitted only when the server accepts the update, even if the item is no longer in the local
     * list.
     */
    val updateResult: SharedFlow<UiState<ItemDetailData>> = _updateResult.asSharedFlow()

    // Loading操作锁
    private var isDeleteLoading: Boolean = false
    private var isInsertLoading: Boolean = false
    private var isUpdateLoading: Boolean = false


    /**
     * 更新商品选中状态
     */
    fun updateItemCheckState(basketId: String, checked: Boolean) {
        // The item is changed on a deepCopy inside a new ArrayList, so the list held by the
        // previous state is left unchanged.
        viewModelScope.launch {
            val currentState = _basketState.value
            if (currentState is UiState.Success<BasketListData>) {
                val basketItems = currentState.item.basketItems
                // An unknown basketId gives -1, and then nothing is emitted.
                val itemIndex = basketItems.indexOfFirst { it.basketId == basketId }
                if (itemIndex >= 0) {
                    val updatedItem = basketItems[itemIndex].deepCopy()
                    updatedItem.isCheck = checked
                    
                    val newBasketList = ArrayList(basketItems)
                    newBasketList[itemIndex] = updatedItem
                    
                    _basketState.emit(
                        UiState.Success(
                            BasketListData(
                                newBasketList,
                                currentState.item.filteredBestItems,
                                currentState.item.unfilteredBestItems
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * 全选/取消全选
     */
    fun updateAllItemsCheckState(checked: Boolean) {
        viewModelScope.launch {
            val currentState = _basketState.value
            if (currentState is UiState.Success<BasketListData>) {
                val basketItems = currentState.item.basketItems
                val newBasketList = ArrayList<ItemDetailData>()
                basketItems.forEach { item ->
                    if (item.prdtMappAt == YesNo.YES.value && item.getSoldOutList().isEmpty()) {
                        val updatedItem = item.deepCopy()
                        updatedItem.isCheck = checked
                        newBasketList.add(updatedItem)
                    } else {
                        newBasketList.add(item)
                    }
                }
                
                _basketState.emit(
                    UiState.Success(
                        BasketListData(
                            newBasketList,
                            currentState.item.filteredBestItems,
                            currentState.item.unfilteredBestItems
                        )
                    )
                )
            }
        }
    }

    /**
     * 删除商品(一件或多件)
     */
    fun basketDelete(itemDetailList: List<ItemDetailData>) {
        if (isDeleteLoading) return
        isDeleteLoading = true

        viewModelScope.launch {
            // The local list changes only after the server reports success. On failure nothing is
            // emitted and the flag is simply cleared.
            val result = basketUseCase.basketDelete(itemDetailList)
            if (result) {
                _deleteResult.emit(UiState.Success(itemDetailList))

                // 更新本地状态
                val currentState = _basketState.value
                if (currentState is UiState.Success<BasketListData>) {
                    val basketItems = currentState.item.basketItems
                    val newBasketList = ArrayList(basketItems)
                    // Removes every local entry whose basketId matches any deleted item, so
                    // duplicate ids are all removed.
                    newBasketList.removeAll { item ->
                        itemDetailList.any { it.basketId == item.basketId }
                    }
                    
                    _basketState.emit(
                        UiState.Success(
                            BasketListData(
                                newBasketList,
                                currentState.item.filteredBestItems,
                                currentState.item.unfilteredBestItems
                            )
                        )
                    )
                }
                isDeleteLoading = false
            } else {
                isDeleteLoading = false
            }
        }
    }

    /**
     * 添加商品到购物车
     * @param itemDetailDataList 要添加的商品列表
     * @param mappByPassAt YES/NO 标志，默认为 NO
     */
    fun basketInsert(
        itemDetailDataList: List<ItemDetailData>,
        mappByPassAt: String = YesNo.NO.value
    ) {
        if (isInsertLoading) return
        isInsertLoading = true

        viewModelScope.launch {
            val errorMessage =
                basketUseCase.basketInsert(context, itemDetailDataList, mappByPassAt)
            // itemDetailDataList must not be empty, because first() is called on it.
            _insertResult.emit(UiState.Success(Pair<ItemDetailData, String?>(itemDetailDataList.first(), errorMessage)))

            // Cleared right after the server answers, before the list reload, so a new insert may
            // start while the reload is still running.
            isInsertLoading = false

            if (errorMessage != null) {
                EventBus.post(
                    FuncType(
                        action = "showSnackBar",
                        data = SnackBarData(errorMessage)
                    )
                )
                return@launch
            }

            // Without stored branch info the method stops here: there is no list reload and no
            // success snackbar.
            val brchNo = BrchInfoHolder.getPreBrchInfo()?.brchNo ?: return@launch
            val storeNo = BrchInfoHolder.getPreBrchInfo()?.storeNo ?: return@launch

            // The whole list is fetched again from the server rather than appended locally. Check
            // states are then carried over by basketId.
            val newBasketList = basketUseCase.basketList(brchNo, storeNo)

            val currentState = _basketState.value
            // If the reload returns null, the state is left as it was, but the success snackbar
            // below is still posted.
            if (currentState is UiState.Success && newBasketList != null) {
                val oldList = currentState.item.basketItems
                val checkStateMap = oldList.associate { it.basketId to it.isCheck }
                // An exact basketId match is tried first, then the first old id (in old-list
                // order) for which the new id contains "old_". Example: old "A1" is checked and
                // the new list returns "A1_2": there is no exact key, "A1_" matches, so the item
                // stays checked. An id with no match becomes unchecked.
                newBasketList.forEach { new ->
                    // 直接尝试匹配 basketId
                    val checked = checkStateMap[new.basketId]
                        // 如果未匹配，再尝试匹配包含 "旧basketId_" 的 basketId
                        ?: checkStateMap.entries.firstOrNull { entry ->
                            new.basketId?.contains("${entry.key}_") ?: false
                        }?.value
                        ?: false
                    new.isCheck = checked
                }

                _basketState.emit(
                    UiState.Success(
                        BasketListData(
                            newBasketList,
                            currentState.item.filteredBestItems,
                            currentState.item.unfilteredBestItems
                        )
                    )
                )
            }

            // The message depends only on the indeOrderAt flag of the first submitted item.
            val resultTip =
                if (itemDetailDataList.first().indeOrderAt == YesNo.YES.value) context.getString(
                    R.string.add_basket_speed_message
                ) else context.getString(R.string.add_basket_message)
            EventBus.post(
                FuncType(
                    action = "showSnackBar",
                    data = SnackBarData(resultTip)
                )
            )
        }
    }

    /**
     * 更新选中商品的数量
     */
    fun basketItemCountUpdate(list: ArrayList<ItemDetailData>) {
        // Uses the application's scope instead of viewModelScope, so the request is not cancelled
        // when this ViewModel is cleared.
        BaseApplication.getInstance().scope.launch {
            val basketCountList = list
                .map { item ->
                    BasketItemCountData(
                        basketId = item.basketId,
                        totalQty = item.totalQty
                    )
                }

            // The badge is the sum of totalQty over the whole passed list, for example 2 + 1 + 3 =
            // 6. It is posted only when the server accepts the update.
            val badgeCount = basketCountList.sumOf { it.totalQty }
            val result = basketUseCase.basketItemCountUpdate(BasketItemCountModel(basketCountList))

            if (result) {
                EventBus.post(
                    FuncType(
                        action = "refreshBasketBadgeCount",
                        data = badgeCount
                    )
                )
            }
        }

    }

    /**
     * 更新商品数量
     */
    fun updateItemQuantity(basketId: String, quantity: Int) {
        viewModelScope.launch {
            val currentState = _basketState.value
            if (currentState is UiState.Success<BasketListData>) {
                val basketItems = currentState.item.basketItems
                val itemIndex = basketItems.indexOfFirst { it.basketId == basketId }
                if (itemIndex >= 0) {
                    val updatedItem = basketItems[itemIndex].deepCopy()
                    updatedItem.totalQty = quantity

                    val newBasketList = ArrayList(basketItems)
                    newBasketList[itemIndex] = updatedItem

                    _basketState.emit(
                        UiState.Success(
                            BasketListData(
                                newBasketList,
                                currentState.item.filteredBestItems,
                                currentState.item.unfilteredBestItems
                            )
                        )
                    )
                    // Sends the full new list, not just the changed item, so the server gets every
                    // item's quantity and the badge total covers all items. The local state is
                    // emitted before the server call and is not rolled back if that call fails.
                    basketItemCountUpdate(newBasketList)
                }
            }
        }
    }

    /**
     * 更新购物车项
     * 调用更新接口更新购物车中的商品信息
     */
    fun basketUpdate(data: ItemDetailData) {
        // Same guard pattern as delete: the second call is ignored until the first result arrives.
        if (isUpdateLoading) return
        isUpdateLoading = true

        viewModelScope.launch {
            val result = basketUseCase.basketUpdate(data)

            if (result) {
                _updateResult.emit(UiState.Success(data))
                
                val currentState = _basketState.value
                if (currentState is UiState.Success<BasketListData>) {
                    val basketItems = currentState.item.basketItems
                    val itemIndex = basketItems.indexOfFirst { it.basketId == data.basketId }
                    if (itemIndex >= 0) {
                        val newBasketList = ArrayList(basketItems)
                        // Stores the caller's object itself in the new list, not a copy. If its
                        // basketId is not found, the list stays unchanged.
                        newBasketList[itemIndex] = data
                        
                        _basketState.emit(
                            UiState.Success(
                                BasketListData(
                                    newBasketList,
                                    currentState.item.filteredBestItems,
                                    currentState.item.unfilteredBestItems
                                )
                            )
                        )
                    }
                }
                isUpdateLoading = false
            } else {
                isUpdateLoading = false
            }
        }
    }

    /**
     * 初始化数据
     */
    fun initData(brchNo: String, storeNo: String) {
        viewModelScope.launch {
            // 并行加载
            val results = awaitAll(
                async { basketUseCase.basketList(brchNo, storeNo) },
                async { itemInfoUseCase.getBestMenuList(brchNo, storeNo) }
            )
            val basketItemList = results[0]
            val bestItemList = results[1]
            
            // Best items whose itemNo is already in the basket are dropped from the filtered list,
            // and items with a null itemNo are kept. Example: basket itemNos {10, 12} and best
            // {10, 11, null} give filtered {11, null}, while the unfiltered list keeps all three.
            val basketItemNos = basketItemList?.mapNotNull { it.itemNo }?.toSet() ?: emptySet()
            val filteredBestItemList = bestItemList?.filterNot { item ->
                item.itemNo != null && item.itemNo in basketItemNos
            } ?: emptyList()

            // Null responses become empty lists, so a failed load still ends in Success with empty
            // content rather than staying in Loading.
            val basketItems = basketItemList ?: ArrayList()
            val filteredBestItems = ArrayList(filteredBestItemList)
            val unfilteredBestItems = ArrayList(bestItemList ?: emptyList())
            
            _basketState.emit(
                UiState.Success(
                    BasketListData(
                        basketItems,
                        filteredBestItems,
                        unfilteredBestItems
                    )
                )
            )
        }
    }

    /**
     * 获取购物车数量
     */
    fun getBasketCount() {
        // Does nothing unless the login state is MB_LOGIN. The result of basketCount is not used
        // here.
        if (PreferenceManager.loginState != LoginState.MB_LOGIN) return

        viewModelScope.launch {
            basketUseCase.basketCount()
        }
    }

    /**
     * Returns an empty list when the state is not Success. Otherwise it returns the checked items
     * in basket order.
     */
    override fun getCheckedItems(): List<ItemDetailData> {
        val state = _basketState.value
        val basketItems = (state as? UiState.Success<BasketListData>)?.item?.basketItems ?: ArrayList()
        return basketItems.filter { it.isCheck }
    }
}
