/*
 * Shows a bottom sheet where the user picks options and a quantity for one menu item, then acts on
 * the result in a way that depends on the screen that opened it. newInstance packs the item and an
 * OptionSourceType into arguments, and onViewCreated reads them back to set up the view. When the
 * source is not ITEM_DETAIL, the item is deep-copied so edits stay local until a callback or
 * listener hands the copy back. Before the order and basket buttons act, they check the options
 * and, where needed, login. Emissions from the three activity-shared view models dismiss the
 * sheet.
 */
package com.torsalor.mop.presentation.ui.fragment.order

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.setGradientColor
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.databinding.PersonalOptionBottomSheetBinding
import com.torsalor.mop.presentation.ui.adapter.order.PersonalOptionRecyclerViewAdapter
import com.torsalor.mop.presentation.viewmodel.order.FavoriteViewModel
import com.torsalor.mop.presentation.viewmodel.order.NewBasketViewModel
import com.torsalor.mop.presentation.viewmodel.order.PaymentViewModel
import com.torsalor.mop.presentation.viewmodel.order.TheaterViewModel
import app.bridge.ItemEditListener
import app.bridge.OptionSelectListener
import app.types.ItemType
import app.types.LoginState
import app.types.OptionSourceType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OptionBottomSheetFragment : OrderBaseHiltBottomSheet(), OptionSelectListener {
    private val basketViewModel: NewBasketViewModel by activityViewModels()
    private val personalOptionViewModel: FavoriteViewModel by activityViewModels()
    private val optionViewModel : PaymentViewModel by activityViewModels()
    lateinit var binding: PersonalOptionBottomSheetBinding
    /**
     * These three callbacks are set by the caller before showing. If one is null for its source
     * type, the order button just dismisses and the edited item goes nowhere.
     */
    var onBasketCallback: ((ItemDetailData) -> Unit)? = null
    var onRecommendCallback: ((ItemDetailData) -> Unit)? = null
    var onFavoriteCallback: ((ItemDetailData) -> Unit)? = null

    private lateinit var itemDetailData: ItemDetailData

    /**
     * Only used for the COUPON_LIST source, where the order button passes the edited item to
     * onItemRemoved.
     */
    private var couponListener : ItemEditListener? = null

    fun setCouponListener(listListener: ItemEditListener) {
        couponListener = listListener
    }

    private var type: OptionSourceType? = null
    /**
     * Set while a requestPayment call for ITEM_DETAIL is running. A click during that time does
     * nothing.
     */
    private var loading: Boolean = false

    private val viewModel: TheaterViewModel by activityViewModels()

    private var  disposable: Disposable? = null

    companion object {
        /**
         * Upper limit for the plus button. The minus button stops at 1, so totalQty stays in 1..8
         * through these controls.
         */
        const val maxQuantity = 8

        /**
         * The argument keys written here must match the ones read in onViewCreated. If either
         * value is missing or has the wrong type, the sheet dismisses itself.
         */
        fun newInstance(
            data: ItemDetailData,
            popupType: OptionSourceType
        ): OptionBottomSheetFragment {
            val fragment = OptionBottomSheetFragment()
            val args = Bundle().apply {
                putSerializable("itemDetailData", data)
                putSerializable("popupType", popupType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Called by the adapter and by the quantity buttons with itemDetailData.getPrice(), so the
     * amount text always shows the price for the current options and quantity.
     */
    override fun onProgress(amount: Int) {
        binding.amountTextView.text = formatPrice(amount, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the dialog is shown, after onCreateView, so binding is ready. It makes the
        // sheet container transparent and caps the recycler view at 60% of the container's parent
        // height. For example, a 2000 px parent gives a 1200 px list.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
            val parent = bottomSheet.parent
            if (parent is ViewGroup) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.rootLayout)
                val newHeight = (parent.height * 0.6).toInt()
                constraintSet.constrainHeight(binding.recyclerView.id, newHeight)
                constraintSet.applyTo(binding.rootLayout)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_personal_option_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismiss() returns Unit, so `?: return dismiss()` both closes the sheet and leaves
        // onViewCreated early when an argument is absent or of the wrong type.
        itemDetailData =
            arguments?.getSerializable("itemDetailData") as? ItemDetailData ?: return dismiss()
        type = arguments?.getSerializable("popupType") as? OptionSourceType ?: return dismiss()

        // For every source except ITEM_DETAIL, the sheet edits a deep copy, so the caller's item
        // is not changed if the sheet is dismissed without confirming.
        if (type != OptionSourceType.ITEM_DETAIL) {
            binding.orderButton.text = "선택완료"
            itemDetailData = itemDetailData.deepCopy()
        }

        // Quantity can only be changed for these three sources. For the others, the count row
        // stays INVISIBLE, so it still takes its space in the layout.
        if(type == OptionSourceType.BASKET || type == OptionSourceType.ITEM_DETAIL || type == OptionSourceType.BASKET_RECOMMEND) {
            binding.minusButton.setOnClickListener {
                // Decrementing stops at 1. Each change updates the count label and recomputes the
                // price through onProgress.
                if (itemDetailData.totalQty > 1) {
                    itemDetailData.totalQty -= 1
                    binding.countTextView.text = itemDetailData.totalQty.toString()
                    onProgress(itemDetailData.getPrice())
                }
            }

            binding.plusButton.setOnClickListener {
                if (itemDetailData.totalQty < maxQuantity) {
                    itemDetailData.totalQty += 1
                    binding.countTextView.text = itemDetailData.totalQty.toString()
                    onProgress(itemDetailData.getPrice())
                }
            }
            binding.countLayout.visibility = View.VISIBLE
            binding.countTextView.text = itemDetailData.totalQty.toString()
        } else {
            binding.countLayout.visibility = View.INVISIBLE
        }

        // The basket button is only offered when the sheet is opened from the item detail screen.
        if(type != OptionSourceType.ITEM_DETAIL) {
            binding.basketButton.visibility = View.GONE
        }

        binding.titleTextView.text = itemDetailData.itemNm
        val layoutParams = binding.toolTipLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The tooltip sits lower when a combo name line is shown. The dp value is turned into
        // pixels with the system density, so at density 3.0, -22 becomes a bottom margin of -66
        // px.
        var pxSize =
            if (itemDetailData.cmboItemNm?.isNotEmpty() == true) -22 else -14
        layoutParams.bottomMargin = (pxSize * Resources.getSystem().displayMetrics.density).toInt()
        binding.toolTipLayout.layoutParams = layoutParams

        if (itemDetailData.cmboItemNm?.isNotEmpty() == true) {
            binding.descriptionTextView.visibility = View.VISIBLE
            binding.descriptionTextView.text = itemDetailData.cmboItemNm
        } else {
            binding.descriptionTextView.visibility = View.GONE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        // type is non-null here because onViewCreated has already returned when the popupType
        // argument was missing.
        binding.recyclerView.adapter = PersonalOptionRecyclerViewAdapter(itemDetailData, type!!, this)

        binding.basketButton.background.setGradientColor("#14B9CB", 10)
        binding.orderButton.background.setGradientColor("#660ED8", 10)


        if (type == OptionSourceType.ITEM_DETAIL) {
            binding.favoriteImageView.visibility = View.VISIBLE
            binding.toolTipLayout.visibility = View.VISIBLE
        } else {
            binding.favoriteImageView.visibility = View.INVISIBLE
            binding.toolTipLayout.visibility = View.INVISIBLE
        }


        // Opens the sheet fully expanded and sized to its content instead of at the peek height.
        dialog?.let { dlg ->
            val bottomSheet = dlg.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isFitToContents = true
            }
        }

        setupClickListeners()

        observeLiveData()
        collectFlowsOnStart()
    }

    /**
     * Returns true to block the action. That happens whenever getSoldOutList() is non-empty, after
     * a snackbar is posted through EventBus. For a MAIN_ITEM with two or more selections, the
     * message lists the selected detail names, each with a leading space: "A" and "B" give " A B".
     * For fewer selections it asks the user to choose an option. For other item types it asks for
     * an option, adding a required-option word only for COMBO_ITEM.
     */
    private fun validateOptionSelection(): Boolean {
        // 단품/콤보, 필수품절안내 표시처리, 옵션선택 가이드 표시
        if (itemDetailData.getSoldOutList().isNotEmpty()) {
            if (itemDetailData.getOrderItemType() == ItemType.MAIN_ITEM) {
                val selections = itemDetailData.getSelectUnitItem()
                if (selections.size < 2) {
                    EventBus.post(
                        FuncType(
                            "showSnackBar",
                            SnackBarData("${itemDetailData.itemNm} 옵션을 선택해주세요.")
                        )
                    )
                } else {
                    var selectedNames = ""
                    selections.forEach {
                        selectedNames += " " + it.optDtlNm
                    }

                    EventBus.post(
                        FuncType(
                            "showSnackBar",
                            SnackBarData("$selectedNames 일시품절로 옵션을 변경하여 주문하세요.")
                        )
                    )
                }
                return true
            }
            val suffix = if (itemDetailData.getOrderItemType() == ItemType.COMBO_ITEM) "필수" else ""
            EventBus.post(
                FuncType(
                    "showSnackBar",
                    SnackBarData("${itemDetailData.itemNm} ${suffix}옵션을 선택해주세요.")
                )
            )
            return true
        }
        return false
    }

    // 뷰의 라이프 사이클에 따른 스트림 구독
    private fun collectFlowsOnStart() {
        val lifecycleOwner = viewLifecycleOwner
        // Collects login events while the view lifecycle is at least CREATED. The collection
        // restarts if the view is recreated and stops when the view is destroyed.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                EventBus.loginSuccessEvents.collect {
                    handleLoginSuccess()
                }
            }
        }
    }


    /**
     * Set to true only by the login dialog's positive button in the ITEM_DETAIL order path. Each
     * button click clears it first, so only a login started from that dialog triggers the
     * automatic retry.
     */
    private var loginPending = false

    /**
     * Runs the pending order once after login. The flag is cleared before the delay, so repeated
     * login events do not start more than one retry. The click after 2000 ms re-runs the whole
     * order flow, including validation and the login check.
     */
    internal fun handleLoginSuccess() {
        if(!loginPending) return
        loginPending = false
        lifecycleScope.launch {
            delay(2000)
            binding.orderButton.performClick()
        }
    }


    /**
     * Any emission from these flows closes the sheet, whatever the emitted value. The view models
     * are scoped to the host activity, so these are results shared with the screens around the
     * sheet.
     */
    private fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                basketViewModel.insertResult.collect {
                    dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                personalOptionViewModel.insertEvents.collect {
                    dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                optionViewModel.paymentResult.collect {
                    dismiss()
                }
            }
        }
    }

    private fun setupClickListeners() {

        // A logged-in user adds the item to favorites straight away. Otherwise a login dialog
        // opens the login page. This path does not set loginPending, so no action is retried after
        // login.
        binding.favoriteImageView.setOnClickListener { view ->
            loginPending = false
            activity?.let { activity ->
                if (PreferenceManager.loginState == LoginState.MB_LOGIN) {
                    personalOptionViewModel.favoriteInsert(mutableListOf(itemDetailData))
                } else {
                    val dialog = activity.showDialogDefault(
                        message = resources.getString(R.string.msg_request_login),
                        onPositive = { _ ->
                            activity.openUrl("/login?menuId=newOrder")
                        },
                        onNegative = { _ ->

                        }
                    )
                    dialog?.show()
                }
            }

        }

        // Validation runs before any source-specific action, so a blocked selection never reaches
        // a callback, a payment request or the coupon listener.
        binding.orderButton.setOnClickListener { view ->
            loginPending = false
            if (validateOptionSelection()) return@setOnClickListener
            when (type) {
                OptionSourceType.BASKET -> {
                    onBasketCallback?.invoke(itemDetailData)
                    dismiss()
                }

                OptionSourceType.ITEM_DETAIL -> {
                    val activity = getActivity()
                    activity?.run {
                        // Login is checked before payment. Choosing to log in sets loginPending,
                        // so handleLoginSuccess can click this button again afterwards.
                        if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
                            val dialogBox = showDialogDefault(
                                message = this@OptionBottomSheetFragment.resources.getString(R.string.msg_request_login),
                                onPositive = { _ ->
                                    loginPending = true
                                    this.openUrl("/login?menuId=newOrder")
                                },
                                onNegative = { _ ->

                                }
                            )
                            dialogBox?.show()
                            return@setOnClickListener
                        }

                        // Stops a second requestPayment while one is running. The flag is
                        // cleared when that call returns; the payment result dismisses the sheet
                        // and the host screen opens the payment page.
                        if (!loading) {
                            loading = true
                            this@OptionBottomSheetFragment.lifecycleScope.launch {
                                optionViewModel.requestPayment(listOf(itemDetailData))
                                loading = false
                            }
                            return@setOnClickListener
                        }
                    }

                }

                OptionSourceType.BASKET_RECOMMEND -> {
                    onRecommendCallback?.invoke(itemDetailData)
                    dismiss()

                }

                OptionSourceType.FAVORITE -> {
                    onFavoriteCallback?.invoke(itemDetailData)
                    dismiss()
                }

                OptionSourceType.COUPON_LIST -> {
                    couponListener?.onItemRemoved(itemDetailData)
                    dismiss()
                }
                else -> {}
            }
        }

        // Adding to the basket needs a member login. With branch info present, the item is
        // inserted right away. Without it, the user must first accept a confirmation dialog. A
        // successful insert emits insertResult, which dismisses the sheet.
        binding.basketButton.setOnClickListener { view ->
            loginPending =false
            if (validateOptionSelection()) return@setOnClickListener
            activity?.let { activity ->
                if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
                    val dialog = activity.showDialogDefault(
                        message = resources.getString(R.string.msg_request_login),
                        onPositive = { _ ->
                            activity.openUrl("/login?menuId=newOrder")
                        },
                        onNegative = { _ ->

                        }
                    )
                    dialog?.show()
                } else {
                    if (BrchInfoHolder.hasBrchInfo()) {
                        basketViewModel.basketInsert(mutableListOf(itemDetailData))
                    } else {
                        val dialog = activity.showDialogDefault(
                            message = getString(R.string.basket_clear_message),
                            onPositive = {
                                basketViewModel.basketInsert(mutableListOf(itemDetailData))
                            },
                            onNegative = {

                            }
                        )

                        dialog?.show()
                    }
                }
            }
        }
    }
}
