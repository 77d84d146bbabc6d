/*
 * Shows the store coupons of the current branch and turns the checked ones into a payment request.
 * onCreate builds the header, list and buttons, then loads coupons for the branch held in
 * BrchInfoHolder. Later branch changes arrive through EventBus and reload the list with
 * viewModel.storeCouponList. The adapter's couponList is the shared state: the select-all toggle,
 * adapter callbacks through ItemEditListener and the order button read or change its isCheck
 * flags. updateTotal, updateSelectAllState and updateOrderButton redraw the count, price, check
 * icon and button from that state, and PaymentViewModel's result either opens the payment page or
 * shows a message.
 */
package com.torsalor.mop.presentation.ui.activity.order

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bridge.ItemEditListener
import app.config.ImageUrlConfig
import app.types.YesNo
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.UiState
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.databinding.CouponListBinding
import com.torsalor.mop.databinding.HeaderTypeOrderBinding
import com.torsalor.mop.presentation.ui.adapter.order.CouponListAdapter
import com.torsalor.mop.presentation.viewmodel.order.CouponListViewModel
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CouponListActivity : HiltCouponListActivityBase<CouponListBinding, CouponListViewModel>(), ItemEditListener {

    /**
     * True when every selectable coupon (prdtMappAt is YES) is checked. The select-all toggle
     * flips it, and each newly loaded coupon list resets it to false.
     */
    private var allChecked = false
    private var submitting = false
    private var disposable: Disposable? = null
    /**
     * Inflated on first use against headerContainer, and onCreate then adds its root to that
     * container. It is nullable because bind may return null, and in that case the whole header
     * setup is skipped.
     */
    private val headerBinding: HeaderTypeOrderBinding? by lazy {
        DataBindingUtil.bind<HeaderTypeOrderBinding>(
            AppUtility.inflateView(this, R.layout.header_type_order, binding.headerContainer)
        )
    }

    override val viewModelClass: Class<CouponListViewModel> = CouponListViewModel::class.java

    /**
     * Sends the payment request and emits its outcome in paymentResult. Coupons themselves are
     * loaded by viewModel, which the base class creates from viewModelClass.
     */
    private val couponViewModel: PaymentViewModel by viewModels()
    private val orderViewModel: TheaterViewModel by viewModels()
    /**
     * Created on first use with this activity as its ItemEditListener, so row edits come back
     * through onItemRemoved and setEditMode.
     */
    private val adapter by lazy { CouponListAdapter(supportFragmentManager, listener = this) }

    override fun getToolbarLayout(): Nothing? = null
    override fun createBinding(): CouponListBinding = CouponListBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The header gets a marquee title, a close button, and an info button that opens
        // CouponInfoActivity. Slots 3 and 6 are hidden.
        headerBinding?.apply {
            binding.headerContainer.addView(root)
            text1.apply {
                text = "스토어교환권"
                isSelected = true
            }
            icon4.setImageResource(R.drawable.ico_close)
            container4.apply {
                visibility = View.VISIBLE
                setOnClickListener { finish() }
            }
            icon5.setImageResource(R.drawable.ico_info)
            container5.apply {
                visibility = View.VISIBLE
                setOnClickListener { startActivity(Intent(this@CouponListActivity, CouponInfoActivity::class.java)) }
            }
            container3.visibility = View.GONE
            container6.visibility = View.GONE
        }

        binding.selectAllLayout.visibility = View.GONE
        binding.theaterTitleTextView.isSelected = true
        // Marquee scrolling of the branch name runs only while the view is selected, which is why
        // isSelected is set on the line above.
        binding.theaterTitleTextView.ellipsize = TextUtils.TruncateAt.MARQUEE

        binding.couponRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.couponRecyclerView.adapter = adapter

        // Sets the initial button state from BrchInfoHolder before any branch change
        // arrives.
        updateOrderButton()
        setClickListener()
        observeLiveData()

        // With no stored branch, the title stays empty and no coupons are requested until a
        // changeTheater event arrives.
        BrchInfoHolder.getBrchInfo()?.let {
            binding.theaterTitleTextView.text = it.brchNm
            viewModel.storeCouponList(it.brchNo, it.storeNo)
        }
    }

    private fun observeLiveData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.couponList.collect { state ->
                    // Only a loaded list replaces the coupons; loading and errors keep the old ones.
                    val list = (state as? UiState.Success)?.item ?: return@collect
                    // A new list starts with the toggle cleared, so the next select-all tap checks
                    // every selectable coupon.
                    allChecked = false
                    adapter.couponList.clear()
                    adapter.couponList.addAll(list)
                    adapter.notifyDataSetChanged()
                    updateTotal()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                couponViewModel.paymentResult.collect { state ->
                    submitting = false
                    // As the item detail's order: the branch's payment page opens, or the server's message shows.
                    val (success, data) = (state as? UiState.Success)?.item ?: return@collect
                    // On success, data is the query string appended to the payment path. On
                    // failure it is a message, and an empty or null message shows nothing.
                    if (success) {
                        openUrl("${ImageUrlConfig.mobileOrderPaymentPath}?$data")
                    } else if (!data.isNullOrEmpty()) {
                        showDialogDefault(message = data)?.show()
                    }
                }
            }
        }
        // A branch change from elsewhere ("changeTheater" with the branch) retitles the screen,
        // re-reads whether its store takes orders and reloads the coupons for that branch.
        EventBus.subscribe<FuncType>(this, Lifecycle.State.CREATED, { it.action == "changeTheater" }) { event ->
            val it = event.data as? BrchInfoData ?: return@subscribe
            binding.theaterTitleTextView.text = it.brchNm
            updateOrderButton()
            viewModel.storeCouponList(it.brchNo, it.storeNo)
        }
    }

    /**
     * Only coupons with prdtMappAt YES count here. All of them checked turns the icon on, and that
     * includes having none selectable (0 of 0). For example, 2 of 3 checked leaves the icon off.
     * The button turns purple when at least one selectable coupon is checked, replacing the
     * background set by updateOrderButton.
     */
    private fun updateSelectAllState() {
        val checkAtList = adapter.couponList.filter { it.prdtMappAt == YesNo.YES.value }
        val checkList = checkAtList.filter { it.isCheck }

        if (checkAtList.size == checkList.size) {
            allChecked = true
            binding.selectAllImageView.setImageResource(R.drawable.order_check_on)
        } else {
            allChecked = false
            binding.selectAllImageView.setImageResource(R.drawable.order_check_off)
        }

        binding.orderButton.setBackgroundColor(
            (if (checkList.isNotEmpty()) "660ED8" else "CCCCCC").toColorInt()
        )
    }

    /**
     * Counts and prices every checked coupon, selectable or not, always calling getPrice with
     * false. For example, two checked coupons priced 5000 and 3000 give a count of 2 and pass 8000
     * to formatPrice.
     */
    private fun updateTotal() {
        val checkList = adapter.couponList.filter { it.isCheck }

        binding.countTextView.text = "총 ${checkList.size}장"
        binding.priceTextView.text =
            formatPrice(checkList.sumOf { it.getPrice(false) }, true)
    }

    private fun updateOrderButton() {
        // Reads order availability for the branch currently in BrchInfoHolder. When orders are not
        // taken, both the order button and the select-all row are disabled.
        if (BrchInfoHolder.isOrderAvailable()) {
            binding.orderButton.text = "주문하기"
            binding.orderButton.isEnabled = true
            binding.selectAllLayout.isEnabled = true
        } else {
            binding.orderButton.text = "지금은 준비중입니다"
            binding.orderButton.isEnabled = false
            binding.selectAllLayout.isEnabled = false
        }
        // Resets the background to purple while orders are taken and gray otherwise, replacing any
        // colour set from the current selection. This also runs on every branch change.
        binding.orderButton.setBackgroundResource(if (binding.orderButton.isEnabled) R.color.main_purple else R.color.color_btn_light_gray)
    }

    /**
     * Swaps in the updated coupon that has the same cmbndNo and flags it with isViewOptionData.
     * Only that row and the totals are refreshed. A cmbndNo that is not in the list is ignored.
     */
    override fun onItemRemoved(changeData: ItemDetailData) {
        val index = adapter.couponList.indexOfFirst { it.cmbndNo == changeData.cmbndNo }
        if (index >= 0) {
            adapter.couponList[index] = changeData
            changeData.isViewOptionData = true
            adapter.notifyItemChanged(index)
            updateTotal()
        }
    }

    /**
     * Entering edit mode recomputes the select-all state from the selectable coupons. Leaving it
     * turns the select-all icon off and colours the button by whether any coupon, selectable or
     * not, is checked.
     */
    override fun setEditMode(value: Boolean) {
        updateTotal()
        if (value) {
            updateSelectAllState()
        } else {
            allChecked = false
            binding.selectAllImageView.setImageResource(R.drawable.order_check_off)
            val hasChecked = adapter.couponList.any { it.isCheck }
            binding.orderButton.setBackgroundColor(
                (if (hasChecked) "660ED8" else "CCCCCC").toColorInt()
            )
        }
    }

    private fun setClickListener() {
        binding.theaterChangeTextView.setOnClickListener {
            startActivity(Intent(this, TheaterListActivity::class.java))
        }

        // Sets every selectable coupon to the opposite of allChecked, then flips allChecked.
        // Starting from false, all of them become checked, the icon turns on and the button turns
        // purple. With no selectable coupon, the tap does nothing.
        binding.selectAllLayout.setOnClickListener {
            val checkAtList = adapter.couponList.filter { it.prdtMappAt == YesNo.YES.value }
            if (checkAtList.isEmpty()) return@setOnClickListener

            checkAtList.forEach { it.isCheck = !allChecked }
            adapter.notifyDataSetChanged()
            binding.selectAllImageView.setImageResource(
                if (!allChecked) R.drawable.order_check_on
                else R.drawable.order_check_off
            )
            allChecked = !allChecked
            binding.orderButton.setBackgroundColor(
                (if (allChecked) "660ED8" else "CCCCCC").toColorInt()
            )
            updateTotal()
        }

        binding.orderButton.setOnClickListener {

            // The empty check runs before submitting is set, so a tap with nothing checked never
            // blocks later taps.
            val checkedList = adapter.couponList.filter { it.isCheck }
            if (checkedList.isEmpty()) return@setOnClickListener

            // Ignore repeated taps while an order is in progress
            if (submitting) return@setOnClickListener
            // Cleared only when couponViewModel.paymentResult emits, so further taps stay ignored
            // until a result arrives.
            submitting = true

            lifecycleScope.launch {
                // The checked coupons are filtered again inside the coroutine, from the adapter's
                // list as it stands when the coroutine runs.
                couponViewModel.requestPayment(adapter.couponList.filter { it.isCheck })
            }
        }

        binding.addCouponView.setOnClickListener {
            startActivity(Intent(this, CouponAddActivity::class.java))
        }

        binding.buyingCouponView.setOnClickListener {
            // Posts a selectTab event carrying the path, for whatever listens on EventBus to
            // switch to that tab.
            EventBus.post(FuncType("selectTab", SelTabData("/store/megaticket")))
        }
    }

    /**
     * Disposes and clears the held Rx subscription, if any, after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }
}
