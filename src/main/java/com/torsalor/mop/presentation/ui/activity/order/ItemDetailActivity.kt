/*
 * Shows one menu item's detail screen for the branch held in BrchInfoHolder. It reads the item
 * number from the launching intent and asks ItemDetailViewModel for that item and its recommended
 * items, then fills the views as their state flows emit. Flows from three view models and one
 * EventBus subscription are started from onCreate and live while the activity is at least CREATED.
 * The detail flow also stores selectedItem, which the order button and gift image read. Basket
 * inserts go through NewBasketViewModel after a login check, and the header's cart badge follows
 * "refreshBasketBadgeCount" events.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.toImageUrl
import com.torsalor.mop.data.model.FuncType
import coil.load
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.databinding.ActivityItemDetailBinding
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.NewBasketActivity
import com.torsalor.mop.presentation.ui.adapter.ItemListRecyclerViewAdapter
import com.torsalor.mop.presentation.ui.adapter.OrderScreen
import com.torsalor.mop.presentation.ui.fragment.order.OptionBottomSheetFragment
import com.torsalor.mop.presentation.viewmodel.order.ItemDetailViewModel
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel
import app.bridge.ItemDetailListener
import app.config.ImageUrlConfig
import app.types.LoginState
import app.types.OptionSourceType
import app.types.YesNo
import com.torsalor.mop.presentation.ui.adapter.OrderRecommendItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Serves as the ItemDetailListener of its own recommendation adapter, so taps on recommended items
 * come back into itemClick and itemBasketClick.
 */
@AndroidEntryPoint
class ItemDetailActivity :
    HiltItemDetailActivityBase<ActivityItemDetailBinding, ItemDetailViewModel>(),
    ItemDetailListener {

    override val viewModelClass: Class<ItemDetailViewModel>
        get() = ItemDetailViewModel::class.java

    private val orderViewModel: NewBasketViewModel by viewModels()

    private val itemViewModel: PaymentViewModel by viewModels()

    /**
     * Built on first access from header_type_order inside headerContainer, and setupHeader adds
     * its root to that container. Every use is null-safe because bind is declared to return a
     * nullable binding.
     */
    private val headerBinding: HeaderTypeOrderBinding? by lazy {
        DataBindingUtil.bind<HeaderTypeOrderBinding>(
            AppUtility.inflateView(this, R.layout.header_type_order, binding.headerContainer)
        )
    }

    override fun createBinding(): ActivityItemDetailBinding {
        return ActivityItemDetailBinding.inflate(layoutInflater)
    }

    /**
     * Returns no toolbar, since setupHeader builds the screen header instead.
     */
    override fun getToolbarLayout(): Nothing? {
        return null
    }

    /**
     * Holds the last item delivered as UiState.Success. While it is null, the order button and the
     * gift image do nothing.
     */
    private var selectedItem: ItemDetailData? = null

    private val itemAdapter: ItemListRecyclerViewAdapter by lazy {
        ItemListRecyclerViewAdapter(OrderScreen.ITEM_DETAIL, this)
    }

    /**
     * A tap on a recommended item reloads this same screen with that item's detail and
     * recommendations. Items without an itemNo are ignored.
     */
    override fun itemClick(baseItem: ItemDetailData, parameters: Array<View>?) {
        baseItem.itemNo?.let {
            requestItemDetail(itemNo = it)
        }
    }

    override fun itemBasketClick(baseItem: ItemDetailData, isForce: Boolean) {
        // Anyone not logged in as a member only gets a login prompt, and nothing is inserted.
        if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
            showDialogDefault(
                message = resources.getString(R.string.msg_request_login),
                onPositive = { openUrl("/login?menuId=newOrder") },
                onNegative = { }, )?.show()
            return
        }

        // When the branch allows it, the item is inserted directly with mappByPassAt set to YES.
        // Otherwise the user must first confirm clearing the basket, and that insert leaves
        // mappByPassAt at its default.
        if (BrchInfoHolder.canInsertWithoutReplace()) {
            orderViewModel.basketInsert(itemDetailDataList = listOf(baseItem),
                mappByPassAt = YesNo.YES.value)
        } else {
            showDialogDefault(
                message = getString(R.string.basket_clear_message),
                onPositive = { orderViewModel.basketInsert(itemDetailDataList = listOf(baseItem)) },
                onNegative = { })?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an "itemNo" extra the screen cannot load anything, so it closes. The return is
        // needed because finish() does not stop onCreate from running on.
        val itemNo = intent.getStringExtra("itemNo") ?: run {
            finish()
            return
        }

        setupHeader()
        // Sets the order button from the branch's availability before any item data arrives.
        updateOrderButton()

        binding.recyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false)
        binding.recyclerView.addItemDecoration(OrderRecommendItemDecoration(18))
        binding.recyclerView.adapter = itemAdapter

        // The collectors are attached first, then the detail and the basket count are requested.
        observeLiveData()
        setClickListener()
        requestItemDetail(itemNo)
        orderViewModel.getBasketCount()
    }

    private fun requestItemDetail(itemNo: String) {
        // Requests go out only when brchNo, storeNo and brchNm are all present, although brchNm
        // itself is not passed on. If any of them is null, nothing is requested and the screen
        // stays empty.
        BrchInfoHolder.brchInfo?.brchNo?.let { brchNo ->
            BrchInfoHolder.brchInfo?.storeNo?.let { storeNo ->
                BrchInfoHolder.brchInfo?.brchNm?.let {
                    viewModel.getItemDetail(brchNo = brchNo, storeNo = storeNo, itemNo = itemNo)
                    viewModel.getRecommendListInDetail(brchNo = brchNo, storeNo = storeNo, itemNo = itemNo)
                    updateOrderButton()
                }
            }
        }
    }

    private fun setupHeader() {
        headerBinding?.run {
            binding.headerContainer.addView(root)

            text1.isSelected = true
            text1.text = "상품상세"
            text1.isSelected = true

            container1.isVisible = true
            container4.isVisible = true
            icon4.setImageResource(R.drawable.header_cart)
            (storeName.background as? GradientDrawable)?.setColor("14B9CB".toColorInt())

            container1.setOnClickListener {
                finish()
            }

            container4.setOnClickListener {
                if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
                    this@ItemDetailActivity.showDialogDefault(
                        message = resources.getString(R.string.msg_request_login),
                        onPositive = { this@ItemDetailActivity.openUrl("/login?menuId=newOrder") },
                        onNegative = { }, )?.show()
                    return@setOnClickListener
                }
                // Return to the basket screen if it is the previous activity on the stack
                val orderActivity = runCatching {
                    // With fewer than two tracked activities the index is out of range (size 1
                    // gives index -1). runCatching then turns the exception into null, so a new
                    // basket screen is started instead of finishing.
                    ActivityManager.activities[ActivityManager.activities.size - 2] as? NewBasketActivity
                }.getOrNull()
                if (orderActivity != null) {
                    finish()
                } else {
                    // The basket screen gets the branch number, name and store number as extras.
                    // If any of them is missing, the cart tap does nothing.
                    BrchInfoHolder.brchInfo?.brchNo?.let { brchNo ->
                        BrchInfoHolder.brchInfo?.storeNo?.let { storeNo ->
                            BrchInfoHolder.brchInfo?.brchNm?.let { placeName ->
                                Intent(this@ItemDetailActivity, NewBasketActivity::class.java).apply {
                                    putExtra("brchNo", brchNo)
                                    putExtra("brchNm", placeName)
                                    putExtra("storeNo", storeNo)
                                }.run {
                                    startActivity(this)
                                }
                            }
                        }
                    }
                }
            }

            // Only the back (slot 1) and cart (slot 4) header slots are used on this screen.
            container2.isVisible = false
            container5.isVisible = false
            container3.isVisible = false
            container6.isVisible = false
        }
    }

    private fun setClickListener() {
        binding.topButton.setOnClickListener {
            binding.scrollView.smoothScrollTo(0, 0)
        }

        binding.orderButton.setOnClickListener {
            // Before the detail has loaded there is no item to order, so the tap is ignored.
            val data = selectedItem ?: return@setOnClickListener

            val fragment = OptionBottomSheetFragment.newInstance(
                data = data,
                popupType = OptionSourceType.ITEM_DETAIL
            )
            fragment.show(supportFragmentManager, "PersonalOptionBottomSheetFragment")
        }

        binding.giftImageView.setOnClickListener {
            // Opens the store detail web page for the item's product number. Nothing happens while
            // no item is loaded or the item has no prdtNo.
            selectedItem?.prdtNo?.toInt()?.let {
                openUrl("${ImageUrlConfig.baseUrl}/store/detail?prdtNo=$it")
            }
        }

        binding.nutritionInfoTextView.setOnClickListener {
            startActivity(Intent(this@ItemDetailActivity, NutritionInfoActivity::class.java))
        }
    }

    private fun updateOrderButton() {
        // Sets the button's text, enabled state and color together from
        // BrchInfoHolder.isOrderAvailable().
        if (BrchInfoHolder.isOrderAvailable()) {
            binding.orderButton.text = "주문하기"
            binding.orderButton.isEnabled = true
            binding.orderButton.setBackgroundResource(R.color.main_purple)
        } else {
            binding.orderButton.text = "지금은 준비중입니다"
            binding.orderButton.isEnabled = false
            binding.orderButton.setBackgroundResource(R.color.color_btn_light_gray)
        }
    }

    private fun observeLiveData() {
        // Each collector runs in its own coroutine because collect suspends until cancelled. With
        // CREATED as the state, they run from here until the activity is destroyed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.collectDetailUi(this@ItemDetailActivity)
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                orderViewModel.collectBasketState(this@ItemDetailActivity)
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                itemViewModel.collectLifecycleEvents(this@ItemDetailActivity)
            }
        }

        // Launched once on the main dispatcher. The lifecycle state and this coroutine's scope are
        // handed to subscribe.
        lifecycleScope.launch(Dispatchers.Main) {
            EventBus.observeBasketChanges(this@ItemDetailActivity, Lifecycle.State.CREATED, this)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.collectPriceState(this@ItemDetailActivity)
            }
        }
    }

    /** The item's picture, name, description and notes, and the recommended items below it. */
    private suspend fun ItemDetailViewModel.collectDetailUi(activity: ItemDetailActivity) = coroutineScope {
        // The two launches inside coroutineScope let the detail and recommendation flows be
        // collected at the same time.
        launch {
            itemDetailState.collect { state ->
                val item = (state as? UiState.Success)?.item ?: return@collect
                activity.selectedItem = item
                with(activity.binding) {
                    item.imgPathNm?.let { itemImageView.load(it.toImageUrl()) }
                    itemTitleTextView.text = item.itemNm
                    itemDescTextView.text = item.itemDesc
                    itemDescLayout.isVisible = !item.itemDesc.isNullOrEmpty()
                    cookInfoLayout.isVisible = item.cookAt == YesNo.YES.value
                    noticeLayout.isVisible = !item.notiMsg.isNullOrEmpty()
                    giftImageView.isVisible = item.giftAbleAt == YesNo.YES.value
                    // Valid from/to (yyyyMMdd) shows only for vouchers that carry it.
                    itemInfoLayout.isVisible = !item.validExprDe.isNullOrEmpty()
                    // Joins whichever dates are present as "start ~ expiry". If the start is null,
                    // only the expiry shows, and if both are null the text is empty.
                    expiryDateContents.text = listOfNotNull(item.validStartDe, item.validExprDe).joinToString(" ~ ")
                }
            }
        }
        launch {
            itemListState.collect { state ->
                val list = (state as? UiState.Success)?.item ?: return@collect
                activity.itemAdapter.replaceItems(list)
                activity.binding.recommendTextView.isVisible = list.isNotEmpty()
                activity.binding.recyclerView.isVisible = list.isNotEmpty()
            }
        }
    }

    /** The price of the item with its default options, and the list price when it is higher. */
    private suspend fun ItemDetailViewModel.collectPriceState(activity: ItemDetailActivity) {
        // Collects the same itemDetailState as collectDetailUi, but separately, so price updates
        // run apart from the other views.
        itemDetailState.collect { state ->
            val item = (state as? UiState.Success)?.item ?: return@collect
            val price = item.getPrice()
            activity.binding.currentItemPrice.text = formatPrice(price, true)
            // The list price appears struck beside the current price only when it is higher. For
            // example, baseAmt 5000 with getPrice() 4500 shows both, while equal amounts hide the
            // list price.
            activity.binding.normalItemPrice.isVisible = item.baseAmt > price
            activity.binding.normalItemPrice.text = formatPrice(item.baseAmt, true)
        }
    }

    /** After an item went into the basket the header badge is brought up to date. */
    private suspend fun NewBasketViewModel.collectBasketState(activity: ItemDetailActivity) {
        insertResult.collect { state ->
            val (_, errorMessage) = (state as? UiState.Success)?.item ?: return@collect
            // A null error message counts as a successful insert, and the basket count is
            // requested again. Failed inserts are ignored here.
            if (errorMessage == null) activity.orderViewModel.getBasketCount()
        }
    }

    /**
     * The order of this item (order button of the option sheet): the branch's payment page opens,
     * or the server's message is shown.
     */
    private suspend fun PaymentViewModel.collectLifecycleEvents(activity: ItemDetailActivity) {
        paymentResult.collect { state ->
            val (success, data) = (state as? UiState.Success)?.item ?: return@collect
            // On success the payment page opens with data appended as its query string. A failure
            // with a null or empty message shows nothing.
            if (success) {
                activity.openUrl("${ImageUrlConfig.mobileOrderPaymentPath}?$data")
            } else if (!data.isNullOrEmpty()) {
                activity.showDialogDefault(message = data)?.show()
            }
        }
    }

    /** The basket count the bus announces ("refreshBasketBadgeCount") on the header's cart badge. */
    private fun EventBus.observeBasketChanges(activity: ItemDetailActivity, state: Lifecycle.State, scope: CoroutineScope) {
        // Only events whose action is "refreshBasketBadgeCount" reach this block.
        subscribe<FuncType>(activity, state, { it.action == "refreshBasketBadgeCount" }) {
            // Data that is not an Int counts as 0, which hides the badge. A count of 3, for
            // example, shows "3".
            val count = it.data as? Int ?: 0
            activity.headerBinding?.storeName?.text = count.toString()
            activity.headerBinding?.storeName?.isVisible = count > 0
        }
    }
}
