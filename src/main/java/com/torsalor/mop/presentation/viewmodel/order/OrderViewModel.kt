package com.torsalor.mop.presentation.viewmodel.order

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.config.ImageUrlConfig
import app.types.LoginState
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.TrackingUrlBuilder
import com.torsalor.mop.data.model.CastData
import com.torsalor.mop.data.model.FooterData
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.domain.usecase.BasketUseCase
import com.torsalor.mop.domain.usecase.FavoriteUseCase
import com.torsalor.mop.domain.usecase.GetFooterUseCase
import com.torsalor.mop.domain.usecase.GetMainContentUseCase
import com.torsalor.mop.domain.usecase.ItemInfoUseCase
import com.torsalor.mop.domain.usecase.SelectBranchUseCase
import com.torsalor.mop.domain.usecase.TheaterUseCase
import com.torsalor.mop.presentation.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Order tab: the selected branch, its categories and the products of each category (kept per
 * "brchNo_storeNo_exhbtClNo" key), the footer, the basket count and the basket's branch.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    private val context: Application,
    private val theaterUseCase: TheaterUseCase,
    private val itemInfoUseCase: ItemInfoUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val mainContentUseCase: GetMainContentUseCase,
    private val orderUseCase: SelectBranchUseCase,
    private val footerUseCase: GetFooterUseCase,
    private val basketUseCase: BasketUseCase
) : BaseViewModel(context) {

    /**
     * The branch asked for; loadBrchInfo overwrites it with the loaded branch's number, and null
     * means fall back to BrchInfoHolder, then the default branch.
     */
    private var brchNo: String? = null

    // The branch load every later load waits for, since categories and products need its storeNo.
    private var brchJob: Job? = null

    private val _brchInfoState = MutableStateFlow<UiState<BrchInfoData>>(UiState.Loading)
    val brchInfoState: StateFlow<UiState<BrchInfoData>> = _brchInfoState.asStateFlow()

    private val _categoryState = MutableStateFlow<UiState<List<CategoryData>>>(UiState.Loading)
    val categoryState: StateFlow<UiState<List<CategoryData>>> = _categoryState.asStateFlow()

    /**
     * Stays 0 for any login other than MB_LOGIN; only loadBasketCount sets it.
     */
    private val _basketCountState = MutableStateFlow(0)
    val basketCountState: StateFlow<Int> = _basketCountState.asStateFlow()

    private val _basketBrch = MutableStateFlow<UiState<BrchInfoData>>(UiState.Loading)
    val basketBrch: StateFlow<UiState<BrchInfoData>> = _basketBrch.asStateFlow()

    /**
     * extraBufferCapacity = 1 lets tryEmit succeed from non-suspending code; replay is 0, so an
     * event sent while no one collects is not kept.
     */
    private val _scrollToTopEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val scrollToTopEvent: SharedFlow<Unit> = _scrollToTopEvent.asSharedFlow()

    fun scrollToTopEvent(): SharedFlow<Unit> = scrollToTopEvent

    private val _selectedCategoryIndex = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val selectedCategoryIndex: SharedFlow<Int> = _selectedCategoryIndex.asSharedFlow()

    /**
     * Keyed "brchNo_storeNo_ctgryNo", e.g. branch "0001", store "01", category 12 give
     * "0001_01_12"; refresh() splits on '_', so no part may contain '_'.
     */
    private val _productState = MutableStateFlow<Map<String, UiState<List<ItemDetailData>>>>(emptyMap())

    fun productState(): StateFlow<Map<String, UiState<List<ItemDetailData>>>> = _productState.asStateFlow()

    private val _footerState = MutableStateFlow<UiState<Array<Array<FooterData>>>>(UiState.Loading)

    fun footerState(): StateFlow<UiState<Array<Array<FooterData>>>> = _footerState.asStateFlow()

    private val _bannerState = MutableStateFlow<UiState<CastData>>(UiState.Loading)

    fun bannerState(): StateFlow<UiState<CastData>> = _bannerState.asStateFlow()

    /**
     * Only sets the branch number; a null keeps the current one.
     */
    fun setBrchNo(brchNo: String?) {
        brchNo ?: return
        this.brchNo = brchNo
    }

    /**
     * Loads the set branch (else the one already selected, else the default branch) and makes it
     * the selected branch.
     */
    fun loadBrchInfo() {
        // Each call replaces brchJob without cancelling the earlier launch, so later waiters join
        // only the newest load.
        brchJob = viewModelScope.launch {
            // A known branch whose detail comes back null also falls through the elvis to the
            // default branch.
            val info = (brchNo ?: BrchInfoHolder.brchInfo?.brchNo)?.let { theaterUseCase.theaterDetail(it, null, null) }
                ?: theaterUseCase.defaultTheaterDetail(null, null)
            if (info == null) {
                _brchInfoState.value = UiState.Error()
                return@launch
            }
            // Keeping the loaded number makes a fallback branch the current one for later loads.
            brchNo = info.brchNo
            BrchInfoHolder.setBrchInfo(info)
            _brchInfoState.value = UiState.Success(info)
        }
    }

    private suspend fun loadedBrchInfo(): BrchInfoData? {
        // With no load started this returns at once, and a state still Loading or Error gives
        // null.
        brchJob?.join()
        return (_brchInfoState.value as? UiState.Success)?.item
    }

    fun loadCategories() {
        viewModelScope.launch {
            val info = loadedBrchInfo()
            val loadBrchNo = info?.brchNo
            val loadStoreNo = info?.storeNo
            // Both numbers are needed for the category request, so a missing branch or store
            // reports Error.
            if (loadBrchNo == null || loadStoreNo == null) {
                _categoryState.value = UiState.Error()
                return@launch
            }
            val list = itemInfoUseCase.categoryList(loadBrchNo, loadStoreNo)
            // The app's own categories go first, as OrderPagerViewModel adds them: 추천 (-2), 즐겨찾기 (-1).
            list?.add(0, CategoryData(exhbtClNo = -1, exhbtClNm = "즐겨찾기"))
            // Inserted at index 0 after -1, so it ends up ahead of it: [-2, -1, server
            // categories...].
            list?.add(0, CategoryData(exhbtClNo = -2, exhbtClNm = "추천"))
            _categoryState.value = if (list != null) UiState.Success(list) else UiState.Error()
        }
    }

    /**
     * Footer, basket count and the basket's branch.
     */
    fun reloadData() {
        // The footer is set at once; the basket count and banner load in their own coroutines.
        _footerState.value = UiState.Success(footerUseCase.getFooterData())
        loadBasketCount()
        loadBanner()
    }

    /** The tab's banner (a cast without an image is none), as the main screen's ending banner is read. */
    private fun loadBanner() {
        viewModelScope.launch {
            val cast = mainContentUseCase.getCastData(
                "${ImageUrlConfig.castBidUrl}/bid/$BANNER_CAST_KEY/${TrackingUrlBuilder.createJwtToken(BANNER_CAST_KEY)}")
            // cast!! is reached only when imageFile is non-empty, which requires cast to be
            // non-null.
            _bannerState.value = if (cast?.imageFile.isNullOrEmpty()) UiState.Error() else UiState.Success(cast!!)
        }
    }

    private fun loadBasketCount() {
        // The basket exists only for a member login.
        if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
            _basketCountState.value = 0
            return
        }
        viewModelScope.launch {
            // A failed count request leaves the previous count and basket branch in place.
            val count = basketUseCase.basketCount() ?: return@launch
            _basketCountState.value = count.basketCnt
            val basketBrchNo = count.brchNo ?: return@launch
            val info = loadedBrchInfo()
            // Reuses the loaded branch when the basket belongs to it, saving a second detail
            // request.
            val basketBrchInfo =
                if (info?.brchNo == basketBrchNo) info else theaterUseCase.theaterDetail(basketBrchNo, null, null)
            _basketBrch.value = if (basketBrchInfo != null) UiState.Success(basketBrchInfo) else UiState.Error()
        }
    }

    /**
     * Reloads the branch, its categories, the products already shown and the footer and basket
     * data, then scrolls to the top.
     */
    fun refresh() {
        // Read before the reloads so every grid shown now is fetched again; each reload uses the
        // branch and store in its key, not the branch loadBrchInfo picks.
        val keys = _productState.value.keys.toList()
        loadBrchInfo()
        loadCategories()
        reloadData()
        keys.forEach { key ->
            val parts = key.split("_")
            // Keys that do not split into exactly three parts, or whose last part is not a number,
            // are skipped.
            if (parts.size == 3) {
                parts[2].toIntOrNull()?.let { loadFavoriteList(parts[0], parts[1], it) }
            }
        }
        _scrollToTopEvent.tryEmit(Unit)
    }

    /**
     * Products of one category of the branch, kept under "brchNo_storeNo_ctgryNo" for the grid;
     * -1 (favourites) is loaded by the favourite list, -2 shows the best menu.
     */
    fun loadFavoriteList(brchNo: String, storeNo: String, ctgryNo: Int) {
        // Favourites never get an entry, so the map holds no key ending in "_-1".
        if (ctgryNo == -1) return
        val key = "${brchNo}_${storeNo}_$ctgryNo"
        viewModelScope.launch {
            val list = if (ctgryNo == -2) itemInfoUseCase.getBestMenuList(brchNo, storeNo)
            else itemInfoUseCase.getCategoryItemList(brchNo, storeNo, ctgryNo)
            // A new map is assigned so the StateFlow sees a change; only this key's entry is
            // replaced.
            _productState.value = _productState.value + (key to (if (list != null) UiState.Success(list) else UiState.Error()))
        }
    }

    /**
     * Puts one item into the basket; the result is shown as a snackbar and the count reloaded.
     */
    fun addItem(item: ItemDetailData) {
        viewModelScope.launch {
            val errorMessage = basketUseCase.basketInsert(context, listOf(item))
            if (errorMessage != null) {
                // On failure the basket count is not reloaded.
                EventBus.post(FuncType(action = "showSnackBar", data = SnackBarData(errorMessage)))
                return@launch
            }
            EventBus.post(
                FuncType(action = "showSnackBar", data = SnackBarData(context.getString(R.string.add_basket_message)))
            )
            loadBasketCount()
        }
    }

    /**
     * A branch link was chosen: that branch is loaded the next time the tab reloads.
     */
    fun onBrchLinkSelected(brchNo: String?) {
        setBrchNo(brchNo)
    }

    private companion object {
        /** The cast key of the main screen's ending banner: the tree names no key of the order tab's own. */
        const val BANNER_CAST_KEY = "pRAnWmSHTKi-0kmpz1fjVg"
    }

    /**
     * Goes back to the first category, optionally scrolled to the top.
     */
    fun updateSelection(scrollToTop: Boolean) {
        // Index 0 is 추천 (-2) whenever loadCategories succeeded, since it is inserted first.
        _selectedCategoryIndex.tryEmit(0)
        if (scrollToTop) _scrollToTopEvent.tryEmit(Unit)
    }
}
