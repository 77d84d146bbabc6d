/*
 * Shows ItemDetailData entries as menu cards for several order screens. onCreateViewHolder adjusts
 * each card's layout once, based on the screen given at construction. bindItem fills the text,
 * image and sold-out marker, and forwards clicks to the ItemDetailListener. replaceItems swaps in
 * a whole new list and redraws everything.
 */
package com.torsalor.mop.presentation.ui.adapter

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import app.config.ImageUrlConfig
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.extension.setGradientColor
import com.torsalor.mop.common.extension.toColorInt
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.databinding.RecommendMenuHolderBinding
import com.torsalor.mop.presentation.ui.adapter.OrderScreen.ITEM_DETAIL
import com.torsalor.mop.presentation.ui.adapter.OrderScreen.ORDER_BASKET
import com.torsalor.mop.presentation.ui.adapter.OrderScreen.ORDER_HOME
import com.torsalor.mop.presentation.ui.adapter.OrderScreen.ORDER_ITEM_LIST
import com.torsalor.mop.presentation.ui.adapter.holder.BaseViewHolder2
import app.bridge.ItemDetailListener

class ItemListRecyclerViewAdapter(
    private val from: OrderScreen = ORDER_HOME,
    private val listener: ItemDetailListener
) : RecyclerView.Adapter<ItemListRecyclerViewAdapter.Holder>() {

    /**
     * Public. Changing it directly without a notify call leaves the rows on screen out of date.
     */
    val items: ArrayList<ItemDetailData> = ArrayList()

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            DataBindingUtil.inflate<RecommendMenuHolderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recommend_menu_holder,
                parent,
                false
            )

        // Done once per created holder rather than on every bind, since it does not depend on the
        // item.
        binding.menuSubtitle.background.setGradientColor("#F5F5F5", 10)

        // ORDER_HOME and ORDER_ITEM_LIST both widen the icon and its parent ViewGroup to
        // MATCH_PARENT. ITEM_DETAIL keeps the inflated layout. ORDER_BASKET fixes the icon width
        // instead.
        when (from) {
            ORDER_HOME -> {
                with(binding) {
                    menuIcon.parent?.run {
                        if (this is ViewGroup) {
                            val layoutParams = this.layoutParams
                            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                            this.layoutParams = layoutParams
                        }
                    }

                    // The cast throws if menuIcon's layout params are not ConstraintLayout params.
                    val layoutParams = menuIcon.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    menuIcon.layoutParams = layoutParams
                }
            }
            ORDER_ITEM_LIST -> {
                with(binding) {
                    menuIcon.parent?.run {
                        if (this is ViewGroup) {
                            val layoutParams = this.layoutParams
                            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                            this.layoutParams = layoutParams
                        }
                    }

                    val layoutParams = menuIcon.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    menuIcon.layoutParams = layoutParams
                }
            }
            ITEM_DETAIL -> {
            }
            ORDER_BASKET -> {
                with(binding) {
                    val layoutParams = menuIcon.layoutParams as ConstraintLayout.LayoutParams
                    // 104 dp converted to pixels with the system display density. For example, a
                    // density of 2.0 gives 208 px.
                    layoutParams.width =
                        (104 * Resources.getSystem().displayMetrics.density).toInt()
                    menuIcon.layoutParams = layoutParams
                }
            }
        }
        // Hidden on every holder, and bindItem never makes it visible again.
        binding.menuLayout.visibility = View.GONE
        return Holder(binding)
    }



    /**
     * Clears first and then copies, so the adapter keeps its own list instead of the caller's.
     */
    fun replaceItems(list: List<ItemDetailData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Declared inner so it can reach the outer adapter's listener and the screen value in from.
     */
    inner class Holder(private val binding: RecommendMenuHolderBinding) : BaseViewHolder2<ItemDetailData>(binding.root) {
        override fun bindItem(data: ItemDetailData) {
            (binding.menuImage.background as? GradientDrawable)?.setColor(
                "f5f5f5".toColorInt()
            )

            // The item name is written to menuPrice, and the price formatted by formatPrice goes
            // into menuTitle.
            binding.menuPrice.text = data.itemNm
            binding.menuTitle.text = formatPrice(data.sellAmt)
            // A non-null path is appended directly to ImageUrlConfig.baseUrl(). A null path makes
            // the icon INVISIBLE, so it keeps its space in the layout.
            data.imgPathNm?.let {
                binding.menuIcon.visibility = View.VISIBLE
                binding.menuIcon.load(ImageUrlConfig.baseUrl() + it)
            } ?: run {
                binding.menuIcon.visibility = View.INVISIBLE
            }
            // Set again on every bind so that a recycled holder reports the item it now shows.
            binding.root.setOnClickListener { onItemClicked(data) }
            binding.menuLayout.setOnClickListener { onAddToBasketClicked(data) }

            // The marker shows only when getSoldOutList returns a non-empty list. INVISIBLE keeps
            // its space either way.
            binding.menuSubtitle.visibility = if (data.getSoldOutList().isEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        /**
         * Always passes null as the listener's second argument.
         */
        private fun onItemClicked(data: ItemDetailData) = listener.itemClick(data, null)

        /**
         * The flag is true only when this adapter was built for ORDER_BASKET.
         */
        private fun onAddToBasketClicked(data: ItemDetailData) =
            listener.itemBasketClick(data, from == ORDER_BASKET)
    }
}
