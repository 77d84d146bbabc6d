/*
 * Shows the gift items for the branch and store numbers given to newInstance in a two-column grid,
 * and opens ItemDetailActivity for a tapped item. onViewCreated first starts collecting the view
 * model's item list while the view is at least STARTED, then asks the view model to load it. Each
 * Success state replaces the adapter's items.
 */
package com.torsalor.mop.presentation.ui.fragment.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.ItemDetailListener
import com.torsalor.mop.R
import com.torsalor.mop.common.UiState
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.databinding.OrderItemListFragmentBinding
import com.torsalor.mop.presentation.ui.activity.order.ItemDetailActivity
import com.torsalor.mop.presentation.ui.adapter.ItemListRecyclerViewAdapter
import com.torsalor.mop.presentation.ui.adapter.OrderScreen
import com.torsalor.mop.presentation.viewmodel.order.GiftListViewModel
import kotlinx.coroutines.launch

/**
 * The gift items of a branch's store; an item opens its detail.
 */
class GiftItemListFragment : OrderBaseHiltBindingFragment<OrderItemListFragmentBinding>(), ItemDetailListener {

    companion object {
        /**
         * The arguments go into a Bundle so they survive fragment recreation; onViewCreated reads
         * them back under the same keys.
         */
        fun newInstance(brchNo: String, storeNo: String) = GiftItemListFragment().apply {
            arguments = Bundle().apply {
                putString("brchNo", brchNo)
                putString("storeNo", storeNo)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_order_item_list

    private val viewModel: GiftListViewModel by viewModels()

    /**
     * Lazy on the fragment, so one adapter serves every view this fragment creates; the fragment
     * itself receives the adapter's clicks.
     */
    private val adapter by lazy { ItemListRecyclerViewAdapter(OrderScreen.ORDER_ITEM_LIST, this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // States other than Success are ignored, so the grid keeps its last items until a
                // new Success arrives.
                viewModel.itemList.collect { state ->
                    if (state is UiState.Success) adapter.replaceItems(state.item)
                }
            }
        }
        // A missing argument is sent as an empty string, not null.
        val brchNo = arguments?.getString("brchNo").orEmpty()
        val storeNo = arguments?.getString("storeNo").orEmpty()
        viewModel.getGiftItemList(brchNo, storeNo)
    }

    override fun itemClick(itemDetailData: ItemDetailData, views: Array<View>?) {
        // An item with a null item number opens nothing.
        val itemNo = itemDetailData.itemNo ?: return
        startActivity(Intent(requireContext(), ItemDetailActivity::class.java).putExtra("itemNo", itemNo))
    }

    override fun itemBasketClick(itemDetailData: ItemDetailData, isButtonHidden: Boolean) {
        // A basket tap opens the same detail screen as an item tap.
        itemClick(itemDetailData, null)
    }
}
