/*
 * Shows a searchable list of branches. Every branch is kept in allBranches, and the rows on screen
 * come from filteredBranches. setBranches loads both lists, and filterBranches rebuilds the shown
 * list from allBranches. Counting, binding and getBranchAt all read only the filtered list. Each
 * row shows a favorite or location icon, the name, the distance and up to three notice views, plus
 * two more views whose visibility depends on how many notices are shown.
 */
package com.torsalor.mop.presentation.ui.adapter.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torsalor.mop.R
import com.torsalor.mop.common.utility.SearchUtils
import com.torsalor.mop.data.model.order.BrchInfoData
import com.torsalor.mop.databinding.OrderTheaterHolderBinding
import com.torsalor.mop.presentation.ui.adapter.holder.BaseViewHolder2
import app.types.YesNo

class OrderTheaterRecyclerViewAdapter :
    RecyclerView.Adapter<BaseViewHolder2<BrchInfoData>>() {

    // 전체 지점 리스트
    private val allBranches = arrayListOf<BrchInfoData>()
    // 필터링된 지점 리스트
    private val filteredBranches = arrayListOf<BrchInfoData>()

    override fun getItemCount(): Int {
        return filteredBranches.size
    }

    /**
     * An empty search restores every branch. Otherwise a branch stays if
     * SearchUtils.containsChosung matches its brchNm, and a null name is treated as an empty
     * string.
     */
    fun filterBranches(search: String) {
        val filtered = allBranches.filter { branch ->
            if (search.isEmpty()) {
                true
            } else {
                SearchUtils.containsChosung(branch.brchNm ?: "", search)
            }
        }
        
        filteredBranches.clear()
        filteredBranches.addAll(filtered)
        notifyDataSetChanged()
    }
    
    /**
     * Positions index the filtered list. An out-of-range position returns null instead of
     * throwing.
     */
    fun getBranchAt(position: Int): BrchInfoData? {
        return filteredBranches.getOrNull(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder2<BrchInfoData>, position: Int) {
        holder.bindItem(filteredBranches[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2<BrchInfoData> {
        val binding =
            DataBindingUtil.inflate<OrderTheaterHolderBinding>(
                LayoutInflater.from(parent.context),
                R.layout.order_thearer_holder,
                parent,
                false
            )
        return TheaterViewHolder(binding)
    }

    /**
     * Binds one BrchInfoData into a branch row.
     */
    inner class TheaterViewHolder(val binding: OrderTheaterHolderBinding) :
        BaseViewHolder2<BrchInfoData>(binding.root) {
        override fun bindItem(data: BrchInfoData) {

            binding.logoImage.setImageResource(
                if (data.favorAt == YesNo.YES.value)
                    R.drawable.order_theater_favorite
                else
                    R.drawable.order_location_off
            )

            binding.statusText.text = data.brchNm
            binding.statusText.isSelected = true
            // A null brchDist leaves the distance text blank. Otherwise the value is followed by
            // "Km".
            binding.nameText.text = (if (null == data.brchDist) "" else "${data.brchDist}Km")
            // count tallies the notice views shown: openAt NO, a positive mCnt and a positive cnt
            // each add one.
            var count = 0
            if (data.openAt == YesNo.NO.value) {
                count++
                binding.countText.visibility = View.VISIBLE
            }else{
                binding.countText.visibility = View.GONE
            }
            if (data.mCnt > 0) {
                count++
                binding.distanceText.visibility = View.VISIBLE
            }else{
                binding.distanceText.visibility = View.GONE
            }
            if (data.cnt > 0) {
                count++
                binding.addressText.visibility = View.VISIBLE
            }else{
                binding.addressText.visibility = View.GONE
            }

            //노출되는 안내 문구가 없을때
            when (count) {
                // priceText and dateText stay hidden for zero or one notice, and both are shown
                // for three.
                0 -> {
                    binding.priceText.visibility = View.GONE
                    binding.dateText.visibility = View.GONE
                }

                1 -> {  //노출되는 안내 문구가 1개일때,
                    binding.priceText.visibility = View.GONE
                    binding.dateText.visibility = View.GONE
                }

                2 -> {  //노출되는 안내 문구가 2개일때,
                    // With two notices, priceText shows only if the closed notice is one of them.
                    // For example, openAt NO, mCnt 0 and cnt 2 give count 2, so priceText shows
                    // and dateText hides. An open branch with positive mCnt and cnt shows dateText
                    // instead.
                    if (data.openAt == YesNo.NO.value){
                        binding.priceText.visibility = View.VISIBLE
                        binding.dateText.visibility = View.GONE
                    }else{
                        binding.priceText.visibility = View.GONE
                        binding.dateText.visibility = View.VISIBLE
                    }
                }

                3 -> {  //노출되는 안내 문구가 3개일때,
                    binding.priceText.visibility = View.VISIBLE
                    binding.dateText.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Loads a new set and makes the filtered list equal to the full list, so any earlier search is
     * dropped until filterBranches runs again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBranches(list: List<BrchInfoData>) {
        allBranches.clear()
        allBranches.addAll(list)
        
        filteredBranches.clear()
        filteredBranches.addAll(list)
        
        notifyDataSetChanged()
    }
}
