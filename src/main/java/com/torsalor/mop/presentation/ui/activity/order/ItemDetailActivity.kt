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
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager2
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
import app.ui.decoration.OrderRecommendItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ItemDetailActivity :
    HiltItemDetailActivityBase<ActivityItemDetailBinding, ItemDetailViewModel>(),
    ItemDetailListener {

    override val viewModelClass: Class<ItemDetailViewModel>
        get() = ItemDetailViewModel::class.java

    private val orderViewModel: NewBasketViewModel by viewModels()

    private val itemViewModel: PaymentViewModel by viewModels()

    /**
     * Bound on first use; if binding yields null, setupHeader does nothing.
     */
    private val headerBinding: HeaderTypeOrderBinding? by lazy {
        DataBindingUtil.bind<HeaderTypeOrderBinding>(
            AppUtility.inflateView(this, R.layout.header_type_order, binding.headerContainer)
        )
    }

    override fun createBinding(): ActivityItemDetailBinding {
        return ActivityItemDetailBinding.inflate(layoutInflater)
    }

    override fun getEmptyView(): Nothing? {
        return null
    }

    private var selectedItem: ItemDetailData? = null

    private val itemAdapter: ItemListRecyclerViewAdapter by lazy {
        ItemListRecyclerViewAdapter(OrderScreen.ITEM_DETAIL, this)
    }

    override fun onItemClick(baseItem: ItemDetailData, parameters: Array<View?>?) {
        // Recommended items without an item number are ignored.
        baseItem.itemNo?.let {
            requestItemDetail(itemNo = it)
        }
    }

    override fun onItemBasketClick(baseItem: ItemDetailData, isForce: Boolean) {
        // Only a logged-in member may add to the basket; the dialog offers the login page, and the
        // early return skips the insert either way.
        if (PreferenceManager2.loginState != LoginState.MB_LOGIN) {
            showDialogDefault(
                message = resources.getString(R.string.msg_request_login),
                onPositive = { openUrl("/login?menuId=newOrder") },
                onNegative = { }, )?.show()
            return
        }

        // When the holder reports the item can go in without replacing, it is inserted at once;
        // otherwise the user must confirm the basket-clear message first.
        if (BrchInfoHolder.canInsertWithoutReplace()) {
            orderViewModel.insertBasketItems(items = listOf(baseItem),
                forceReplace = YesNo.YES.value)
        } else {
            showDialogDefault(
                message = getString(R.string.basket_clear_message),
                onPositive = { orderViewModel.insertBasketItems(items = listOf(baseItem)) },
                onNegative = { })?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an item number there is nothing to show, so the activity closes before any view
        // setup or request runs.
        val itemNo = intent.getStringExtra("itemNo") ?: run {
            finish()
            return
        }

        setupHeader()
        // Sets the button from branch availability right away, before any item data arrives.
        updateOrderButton()

        binding.recyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL,
            false)
        binding.recyclerView.addItemDecoration(OrderRecommendItemDecoration(18))
        binding.recyclerView.adapter = itemAdapter

        observeLiveData()
        setClickListener()
        requestItemDetail(itemNo)
        orderViewModel.fetchBasketCount()
    }

    private fun requestItemDetail(itemNo: String) {
        // Details load only when the branch number, store number and branch name are all set;
        // otherwise the request is silently skipped.
        BrchInfoHolder.brchInfo?.brchNo?.let { brchNo ->
            BrchInfoHolder.brchInfo?.storeNo?.let { storeNo ->
                BrchInfoHolder.brchInfo?.brchNm?.let {
                    viewModel.loadItemDetail(brchNo = brchNo, storeNo = storeNo, itemNo = itemNo)
                    viewModel.loadRecommendList(brchNo = brchNo, storeNo = storeNo, itemNo = itemNo)
                    // Availability can change between requests, so the button is re-evaluated on
                    // every detail load.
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
                // Same login gate as adding to the basket, so a guest never reaches the basket
                // screen.
                if (PreferenceManager2.loginState != LoginState.MB_LOGIN) {
                    this@ItemDetailActivity.showDialogDefault(
                        message = resources.getString(R.string.msg_request_login),
                        onPositive = { this@ItemDetailActivity.openUrl("/login?menuId=newOrder") },
                        onNegative = { }, )?.show()
                    return@setOnClickListener
                }
                // Return to the basket screen if it is the previous activity on the stack
                val orderActivity = runCatching {
                    // With fewer than two tracked activities the index is negative; runCatching
                    // turns that failure into null, so a new basket screen is started instead.
                    ActivityManager.activities[ActivityManager.activities.size - 2] as? NewBasketActivity
                }.getOrNull()
                if (orderActivity != null) {
                    finish()
                } else {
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

            // Header slots not used on this screen are hidden.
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
            // Tapping before an item is selected does nothing.
            val data = selectedItem ?: return@setOnClickListener

            val fragment = OptionBottomSheetFragment.newInstance(
                sourceData = data,
                typeOption = OptionSourceType.ITEM_DETAIL
            )
            fragment.show(supportFragmentManager, "PersonalOptionBottomSheetFragment")
        }

        binding.giftImageView.setOnClickListener {
            selectedItem?.prdtNo?.toInt()?.let {
                openUrl("${ImageUrlConfig.baseUrl}/store/detail?prdtNo=$it")
            }
        }

        binding.nutritionInfoTextView.setOnClickListener {
            startActivity(Intent(this@ItemDetailActivity, NutritionInfoActivity::class.java))
        }
    }

    private fun updateOrderButton() {
        if (BrchInfoHolder.isAvailable()) {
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
        lifecycleScope.launch {
            // CREATED keeps the collector running while the screen is stopped, and cancels it only
            // on destroy.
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

        // Receives this coroutine's scope, so basket-change observation ends with the activity's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            EventBus.observeBasketChanges(this@ItemDetailActivity, Lifecycle.State.CREATED, this)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                itemViewModel.collectPriceState(this@ItemDetailActivity)
            }
        }
    }
}
