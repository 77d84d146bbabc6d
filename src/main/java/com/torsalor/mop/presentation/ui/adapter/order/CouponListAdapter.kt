/*
 * Shows coupon items as RecyclerView rows with a checkbox, expiry date, optional price and option
 * details, and an option-change button. The adapter owns couponList, and each bind wires clicks
 * that change that same ItemDetailData object. A row can be checked only when prdtMappAt is YES
 * and BrchInfoHolder.isOrderAvailable() is true. Checkbox toggles and option-sheet edits go to the
 * shared ItemEditListener.
 */
package com.torsalor.mop.presentation.ui.adapter.order

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Resources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.formatPrice
import com.torsalor.mop.common.manager.BrchInfoHolder
import com.torsalor.mop.data.model.order.ItemDetailData
import com.torsalor.mop.databinding.OrderCouponHolderBinding
import com.torsalor.mop.presentation.ui.adapter.holder.OrderOptionViewHolder
import com.torsalor.mop.presentation.ui.fragment.order.OptionBottomSheetFragment
import app.types.OptionSourceType
import app.types.YesNo
import java.text.SimpleDateFormat
import app.bridge.ItemEditListener

/**
 * fragmentManager is used only to show the option bottom sheet from a row.
 */
@SuppressLint("SetTextI18n")
class CouponListAdapter(
    private val fragmentManager: FragmentManager,
    val couponList: ArrayList<ItemDetailData> = arrayListOf(),
    val listener: ItemEditListener
) :
    RecyclerView.Adapter<CouponListAdapter.CouponRecyclerViewHolder>() {

    /**
     * All holders share this pair to turn validExprDe from yyyyMMdd into yyyy.MM.dd for display.
     */
    private val serverDateFormat = SimpleDateFormat("yyyyMMdd")
    private val displayDateFormat = SimpleDateFormat("yyyy.MM.dd")

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onBindViewHolder(holder: CouponRecyclerViewHolder, position: Int) {
        holder.bindItem(couponList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponRecyclerViewHolder {
        val binding =
            DataBindingUtil.inflate<OrderCouponHolderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.order_coupon_holder,
                parent,
                false
            )
        return CouponRecyclerViewHolder(binding)
    }

    /**
     * Refills the existing couponList in place instead of replacing the reference, then rebinds
     * every row.
     */
    fun updateCoupons(couponList: ArrayList<ItemDetailData>) {
        this.couponList.clear()
        this.couponList.addAll(couponList)
        notifyDataSetChanged()
    }

    inner class CouponRecyclerViewHolder(private val binding: OrderCouponHolderBinding) : OrderOptionViewHolder<ItemDetailData>(binding.root) {

        override fun bindItem(data: ItemDetailData) {
            with(binding) {

                // Selection must be on for MARQUEE ellipsizing to scroll a long name.
                itemTextView.isSelected = true
                itemTextView.ellipsize = TextUtils.TruncateAt.MARQUEE

                itemTextView.text = data.cmbndExpoNm

                // Unmapped items, or any item while ordering is unavailable, get the disabled
                // checkbox whatever isCheck holds.
                if (data.prdtMappAt == YesNo.YES.value && BrchInfoHolder.isOrderAvailable()) {
                    checkboxImageView.setImageResource(if (data.isCheck) R.drawable.order_check_on else R.drawable.order_check_off)
                } else {
                    checkboxImageView.setImageResource(R.drawable.order_check_disable)
                }

                // The option-change button needs a mapped item with options. The sold-out layout
                // also needs a non-empty getSoldOutList().
                if (data.prdtMappAt == YesNo.YES.value && data.isOptionEmpty().not()) {
                    optionChangeTextView.visibility = View.VISIBLE
                    soldOutLayout.visibility = View.VISIBLE
                    // 품절 옵션이 있을 때만 표시
                    val hasAllOptionSoldOut = data.getSoldOutList().isNotEmpty()
                    soldOutLayout.visibility = if (hasAllOptionSoldOut) View.VISIBLE else View.GONE
                } else {
                    optionChangeTextView.visibility = View.GONE
                    soldOutLayout.visibility = View.GONE
                }

                // 날짜 포맷 변환
                val displayDate = runCatching {
                    // If parsing throws, the date falls back to a dash and the row reads "- 까지".
                    displayDateFormat.format(serverDateFormat.parse(data.validExprDe))
                }.getOrElse { "- " }

                couponDateTextView.text = "$displayDate" + "까지"

                // A recycled holder may still hold option views from an earlier item, so they are
                // cleared before anything is added.
                optionDetailLayout.removeAllViews()
                // Both branches set the root height, so a recycled holder never keeps the previous
                // item's height. Expanded rows wrap their content and show the price.
                if (data.isViewOptionData && data.prdtMappAt == YesNo.YES.value) {
                    rootLayout.layoutParams = rootLayout.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    priceTextView.text = formatPrice(data.sellAmt)
                    priceTitleTextView.visibility = View.VISIBLE
                    priceTextView.visibility = View.VISIBLE

                    bindOptionDetails(itemView.context, optionDetailLayout, data)
                } else {
                    rootLayout.layoutParams = rootLayout.layoutParams.apply {
                        // Collapsed rows are a fixed 73dp converted with the system density. For
                        // example, density 2.0 gives 146 px.
                        height = (73 * Resources.getSystem().displayMetrics.density).toInt()
                    }

                    priceTitleTextView.visibility = View.GONE
                    priceTextView.visibility = View.GONE
                }

                // The condition is checked again at tap time. The toggle is written into the data
                // object, so a later rebind shows the same state, and the listener gets the new
                // value.
                checkboxImageView.setOnClickListener {
                    if (data.prdtMappAt == YesNo.YES.value && BrchInfoHolder.isOrderAvailable()) {
                        data.isCheck = data.isCheck.not()
                        checkboxImageView.setImageResource(if (data.isCheck) R.drawable.order_check_on else R.drawable.order_check_off)
                        listener.setEditMode(data.isCheck)
                    }
                }

                // Opens the option sheet for this item, marked as coming from the coupon list, and
                // passes it the same listener so edits made there reach the same callback.
                optionChangeTextView.setOnClickListener {
                    val personalOptionBottomSheetFragment = OptionBottomSheetFragment.newInstance(
                        data, OptionSourceType.COUPON_LIST
                    )
                    personalOptionBottomSheetFragment.setCouponListener(listener)
                    personalOptionBottomSheetFragment.show(
                        fragmentManager,
                        "PersonalOptionBottomSheetFragment"
                    )
                }
            }
        }
    }
}
