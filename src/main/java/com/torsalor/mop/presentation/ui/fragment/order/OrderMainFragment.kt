/*
 * Shows the ordering screen for one branch as Compose UI inside a fragment, with branch, category
 * and basket data supplied by an activity-scoped OrderViewModel. When the view is created, the
 * fragment subscribes to branch-change events and loads the branch number from its arguments. The
 * composables collect the view model's flows and lay them out as a collapsing header, a sticky
 * category header and a horizontal pager with one product grid per category. The action bar
 * measures its own height into a MutableState, and every grid reads that state as top padding.
 * Clicks go back to fragment methods that check the login state, consult BrchInfoHolder, show
 * dialogs or start activities.
 */
package com.torsalor.mop.presentation.ui.fragment.order

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.torsalor.mop.R
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.common.extension.successItem
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.data.model.order.CategoryData
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.presentation.ui.activity.NewBasketActivity
import com.torsalor.mop.presentation.ui.fragment.order.DeliveryAppDialogFragment
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.torsalor.mop.presentation.ui.activity.order.CouponListActivity
import com.torsalor.mop.presentation.ui.activity.order.GiftItemListActivity
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity
import com.torsalor.mop.presentation.ui.activity.order.TheaterListActivity
import com.torsalor.mop.presentation.ui.compose.CollapsingToolbarScaffold
import com.torsalor.mop.presentation.ui.compose.order.OrderCartButton
import com.torsalor.mop.presentation.ui.compose.order.OrderHeaderButtons
import com.torsalor.mop.presentation.ui.compose.order.OrderMethod
import com.torsalor.mop.presentation.ui.compose.order.OrderStickyHeader
import com.torsalor.mop.presentation.ui.compose.order.OrderProductGrid
import com.torsalor.mop.presentation.viewmodel.order.OrderViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import app.types.LoginState
import app.types.YesNo

@AndroidEntryPoint
class OrderMainFragment : OrderBaseHiltFragment() {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its state.
     */
    private val viewModel by activityViewModels<OrderViewModel>()

    /**
     * Sets the branch number before triggering the three loads. Unlike setBrchNo below, a null
     * brchNo is passed on unchanged here rather than ignored.
     */
    private fun reloadOrder(brchNo: String?) {
        viewModel.setBrchNo(brchNo)
        viewModel.loadBrchInfo()
        viewModel.loadCategories()
        viewModel.reloadData()
    }

    private fun observeLifecycle() {
        // A branch chosen elsewhere (theater list, nearest branch) becomes this tab's branch.
        EventBus.subscribe<FuncType>(viewLifecycleOwner, Lifecycle.State.CREATED, { it.action == "changeTheater" }) {
            // If the event data is not a BrchInfoData, the branch number is set to null and a
            // refresh still runs.
            viewModel.setBrchNo((it.data as? BrchInfoData)?.brchNo)
            viewModel.refresh()
        }
    }

    @Composable
    private fun OrderMainContent(
        viewModel: OrderViewModel,
        onTheaterRetry: () -> Unit,
    ) {
        // Each flow is collected only while the lifecycle is at least CREATED. brchInfo stays null
        // until the branch state holds a success item.
        val brchInfo = viewModel.brchInfoState.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED).value.successItem
        // Falls back to an empty list when the category state holds no success item, which leaves
        // the pager with no pages.
        val list = viewModel.categoryState.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED).value.successItem ?: emptyList()
        val count = viewModel.basketCountState.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.CREATED).value
        // pageCount is a lambda over list.size, so the pager follows whatever list the latest
        // recomposition read.
        val pagerState = rememberPagerState(pageCount = { list.size })
        val scrollState = rememberScrollState()

        // Keyed on the branch number, so any change of branch, including the first load from null,
        // sends the pager back to page 0. This stops a page index from the previous branch's
        // categories from carrying over.
        LaunchedEffect(brchInfo?.brchNo) {
            pagerState.scrollToPage(0)
        }

        // The Unit key starts this collector once and keeps it for as long as the content stays in
        // composition; every scroll-to-top event resets the vertical scroll.
        LaunchedEffect(Unit) {
            viewModel.scrollToTopEvent.collect { scrollState.scrollTo(0) }
        }

        LaunchedEffect(Unit) {
            // The emitted index is used directly as a page number; the pager keeps it within its
            // own page count.
            viewModel.selectedCategoryIndex.collect { pagerState.scrollToPage(it) }
        }

        Box(
            modifier = Modifier,
        ) {
            OrderMainScaffold(
                scrollState = scrollState,
                brchInfo = brchInfo,
                list = list,
                pagerState = pagerState,
                viewModel = viewModel,
                onTheaterRetry = onTheaterRetry,
            )

            // The basket count decides whether the cart button is shown, and the same value is
            // passed as cartPrice.
            if (count > 0) {
                OrderCartButton(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 18.dp,
                            bottom = 10.dp,
                        ),
                    cartPrice = count,
                    onClick = { openBasket(brchInfo) },
                )
            }
        }
    }

    /**
     * Returns silently if the fragment is detached, or if the branch lacks a number, name or store
     * number. All three are required as basket extras.
     */
    private fun openBasket(data: BrchInfoData?) {
        val context = activity ?: return
        if (data?.brchNo == null || data.brchNm == null || data.storeNo == null) return
        val intent = Intent(context, NewBasketActivity::class.java).apply {
            putExtra("brchNo", data.brchNo)
            putExtra("brchNm", data.brchNm)
            putExtra("storeNo", data.storeNo)
        }
        context.startActivity(intent)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun OrderMainScaffold(
        scrollState: ScrollState,
        brchInfo: BrchInfoData?,
        list: List<CategoryData>,
        pagerState: PagerState,
        viewModel: OrderViewModel,
        onTheaterRetry: () -> Unit,
    ) {
        // Starts at 0.dp, so the grids have no top padding until the action bar has been measured
        // once.
        val height = remember { mutableStateOf(0.dp) }

        CollapsingToolbarScaffold(
            scrollState = scrollState,
            header = {
                OrderActionBar(
                    height = height,
                )
            },
            stickyHeader = {
                OrderMainBody(
                    brchInfo = brchInfo,
                    list = list,
                    pagerState = pagerState,
                    onTheaterRetry = onTheaterRetry,
                )
            },
            background = Color(0xFFF5F5F5),
            content = {
                OrderPager(
                    pagerState = pagerState,
                    list = list,
                    brchInfo = brchInfo,
                    viewModel = viewModel,
                    height = height,
                )
            },
        )
    }

    @Composable
    private fun OrderActionBar(
        height: MutableState<Dp>,
    ) {
        Box(
            modifier = Modifier.onSizeChanged { updateHeightFromSize(height, it) },
        ) {
            OrderHeaderButtons(
                onClick = { onActionButtonClick(it) },
            )
        }
    }

    /**
     * Converts pixels to dp by dividing by the density. For example, a height of 168 px at density
     * 3.0 gives 56.dp.
     */
    private fun updateHeightFromSize(height: MutableState<Dp>, size: IntSize) {
        val dpHeight = (size.height / resources.displayMetrics.density).dp
        height.value = dpHeight
    }

    private fun onActionButtonClick(buttonType: OrderMethod) {
        val activity = findBaseActivity() ?: return

        // The login prompt appears only for buttons whose enabled flag is set. Other buttons go
        // straight to the when below, whatever the login state.
        if (buttonType.enabled && PreferenceManager.loginState != LoginState.MB_LOGIN) {
            activity.showDialogDefault(
                message = resources.getString(R.string.msg_request_login),
                onPositive = { onLoginDialogConfirm(activity, it) },
                onNegative = { onDialogDismiss(it) },
            )?.show()
            // After the login dialog, nothing opens, even if the user dismisses it.
            return
        }

        when (buttonType) {
            // The coupon list opens without any branch check.
            OrderMethod.COUPON -> activity.startActivity(Intent(activity, CouponListActivity::class.java))

            OrderMethod.GIFT -> {
                // With no branch info in the holder, this returns without any message to the user.
                BrchInfoHolder.getBrchInfo()?.also {
                    if (it.giftOrderMeanAt == YesNo.YES.value) {
                        activity.startActivity(Intent(activity, GiftItemListActivity::class.java))
                    } else {
                        // Shown when the branch does not offer gift orders.
                        activity.showDialogDefault(message = SERVICE_NOT_AVAILABLE)?.show()
                    }
                } ?: return
            }


            OrderMethod.DELIVERY -> {
                BrchInfoHolder.getBrchInfo()?.also {
                    // Delivery needs both the branch flag set to YES and isDeliveryEnable() to be
                    // true; otherwise the same unavailable message is shown.
                    if (it.dlvrOrderUseAt == YesNo.YES.value && it.isDeliveryEnable()) {
                        DeliveryAppDialogFragment.create().show(
                            childFragmentManager,
                            "DeliveryBottomSheetFragment",
                        )
                    } else {
                        activity.showDialogDefault(message = SERVICE_NOT_AVAILABLE)?.show()
                    }
                } ?: return

            }
        }
    }

    /**
     * The dialog interface is not used; confirming only opens the login path through the activity.
     */
    private fun onLoginDialogConfirm(activity: WebViewBaseActivity<*, *>, dialogInterface: DialogInterface) {
        activity.openUrl("/login")
    }

    private fun onDialogDismiss(dialogInterface: DialogInterface) {
        // do nothing
    }

    @Composable
    private fun OrderMainBody(
        brchInfo: BrchInfoData?,
        list: List<CategoryData>,
        pagerState: PagerState,
        onTheaterRetry: () -> Unit,
    ) {
        OrderStickyHeader(
            brchInfo = brchInfo,
            categories = list,
            pagerState = pagerState,
            onOpenTwoDesc = onTheaterRetry,
        )
    }

    @Composable
    private fun OrderPager(
        pagerState: PagerState,
        list: List<CategoryData>,
        brchInfo: BrchInfoData?,
        viewModel: OrderViewModel,
        height: MutableState<Dp>,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSpacing = 0.dp,
        ) { page ->
            OrderPage(
                list = list,
                viewModel = viewModel,
                brchInfo = brchInfo,
                pagerState = pagerState,
                height = height,
                page = page,
            )
        }
    }

    @Composable
    private fun OrderPage(
        list: List<CategoryData>,
        viewModel: OrderViewModel,
        brchInfo: BrchInfoData?,
        pagerState: PagerState,
        height: MutableState<Dp>,
        page: Int,
    ) {
        // The page index comes from the pager, whose page count is list.size, so list[page] stays
        // within range. Only the currently settled page shows its banner.
        OrderProductGrid(
            viewModel = viewModel,
            brchInfo = brchInfo,
            categoryData = list[page],
            isVisibleBanner = pagerState.currentPage == page,
            contentPadding = height.value,
            onClickOpenDesc = { onItemLinkClick(it) },
            onItemClick = { onItemDetailClick(viewModel, it) },
            onBannerClick = { brchNo, linkUrl -> onBrchLinkClick(viewModel, brchNo, linkUrl) },
            footerClick = { onLinkClick(it) },
        )
    }

    private fun onItemLinkClick(itemNo: String?) {
        itemNo?.let {
            val intent = Intent(getActivity(), ItemDetailActivity::class.java)
            intent.putExtra("itemNo", itemNo)
            startActivity(intent)
        }
    }

    private fun onItemDetailClick(viewModel: OrderViewModel, itemData: ItemDetailData) {
        // Unlike the action bar buttons, every item click checks login, with no enabled flag
        // involved.
        if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
            getActivity()?.showDialogDefault(
                message = resources.getString(R.string.msg_request_login),
                onPositive = { onItemLoginConfirm(it) },
                onNegative = { onItemDialogDismiss(it) },
            )?.show()
            return
        }

        // An empty basket, or one of this branch, takes the item directly. One of another branch
        // first asks, through basket_clear_message, whether to empty it, and the item is only
        // added on the positive button.
        if (BrchInfoHolder.canInsertWithoutReplace()) {
            // The item goes into the basket straight away, with no dialog.
            viewModel.addItem(itemData)
        } else {
            getActivity()?.showDialogDefault(
                message = getString(R.string.basket_clear_message),
                onPositive = { addItemToBasket(viewModel, itemData, it) },
                onNegative = { onBasketDialogCancel(it) },
            )?.show()
        }
    }

    private fun onItemLoginConfirm(dialogInterface: DialogInterface) {
        getActivity()?.openUrl("/login")
    }

    private fun onItemDialogDismiss(dialogInterface: DialogInterface) {
        // do nothing
    }

    /**
     * Runs only from the positive button of the basket-clear dialog; the dialog interface is
     * ignored.
     */
    private fun addItemToBasket(viewModel: OrderViewModel, data: ItemDetailData, dialogInterface: DialogInterface) {
        viewModel.addItem(data)
    }

    private fun onBasketDialogCancel(dialogInterface: DialogInterface) {
        // do nothing
    }

    private fun onBrchLinkClick(viewModel: OrderViewModel, brchNo: String?, linkUrl: String?) {
        // Passes the branch number to the view model before any URL opens. A null linkUrl means
        // only that selection happens.
        viewModel.onBrchLinkSelected(brchNo)
        linkUrl?.let { requireActivity().openUrl(it) }
    }

    private fun onLinkClick(link: String) {
        // requireActivity throws if the fragment is no longer attached when the footer is clicked.
        requireActivity().openUrl(link)
    }

    private fun openTheaterList() {
        // Theater selection needs a WebViewBaseActivity host, and any other host makes this a
        // no-op. Logged-out users get a plain start of the list, while logged-in users go through
        // a start from a coroutine tied to the view lifecycle.
        val activity = getActivity() as? WebViewBaseActivity<*, *> ?: return
        if (PreferenceManager.loginState != LoginState.MB_LOGIN) {
            val intent = Intent(activity, TheaterListActivity::class.java)
            activity.startActivity(intent)
            return
        }

        // Launched in the view lifecycle scope, so the start is dropped if the view is destroyed
        // before the coroutine runs.
        viewLifecycleOwner.lifecycleScope.launch {
            activity.startActivity(Intent(activity, TheaterListActivity::class.java))
        }
    }

    /**
     * refresh and reloadAll both call viewModel.refresh; reloadData is the only one of these
     * public entry points that calls reloadData.
     */
    fun refresh() {
        viewModel.refresh()
    }

    fun reloadData() {
        viewModel.reloadData()
    }

    fun reloadAll() {
        viewModel.refresh()
    }

    fun updateSelection() {
        // Always passes true to the view model's selection update.
        viewModel.updateSelection(true)
    }

    /**
     * The whole screen is a ComposeView built on the fragment's context, with no XML layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            // The theater-list opener is handed down through the scaffold to the sticky header's
            // onOpenTwoDesc callback.
            OrderMainContent(viewModel, { openTheaterList() })
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The branch-change subscription is registered before the initial load. A fragment created
        // without arguments still calls reloadOrder, with null.
        observeLifecycle()
        reloadOrder(arguments?.getString(ARG_BRCH_NO))
    }

    fun setBrchNo(brchNo: String?) {
        // A null branch number is ignored and keeps the current branch; a handed branch is loaded.
        brchNo ?: return
        viewModel.setBrchNo(brchNo)
        viewModel.refresh()
    }

    companion object {
        private const val ARG_BRCH_NO = "brchNo"
        /**
         * The fixed message shown when gift or delivery ordering is not offered at the branch.
         */
        private const val SERVICE_NOT_AVAILABLE = "해당 서비스는 제공 예정입니다."
        /**
         * Arguments are attached only for a non-null branch number. Without one, arguments stay
         * null and onViewCreated reads a null branch through the safe call.
         */
        fun newInstance(brchNo: String? = null) = OrderMainFragment().apply {
            brchNo?.let {
                val bundle = Bundle()
                bundle.putString(ARG_BRCH_NO, it)
                arguments = bundle
            }
        }
    }
}
