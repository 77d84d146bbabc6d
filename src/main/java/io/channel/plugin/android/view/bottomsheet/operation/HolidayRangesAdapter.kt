/*
 * Shows a list of HolidayRange values in a RecyclerView, one row per range. Lists handed to the
 * ListAdapter are diffed with HolidayRangeComparator. Each new row is inflated in
 * onCreateViewHolder, and ViewHolder.bind fills it with either a single date or a start-to-end
 * span.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChHolderItemHolidayBinding

internal class HolidayRangesAdapter :
    ListAdapter<HolidayRange, HolidayRangesAdapter.ViewHolder>(HolidayRangeComparator()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChHolderItemHolidayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both checks use full equality, so an edited range is treated as a removal plus an insertion
     * rather than a change in place.
     */
    private class HolidayRangeComparator : DiffUtil.ItemCallback<HolidayRange>() {
        override fun areItemsTheSame(oldItem: HolidayRange, newItem: HolidayRange): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: HolidayRange, newItem: HolidayRange): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: ChHolderItemHolidayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(holidayRange: HolidayRange) {
            // A one-day range shows only its start date. Otherwise both ends are joined, so a
            // range from X to Y reads "X ~ Y".
            val holidayText = if (holidayRange.hasSingleDate) {
                holidayRange.startDate
            } else {
                "${holidayRange.startDate} ~ ${holidayRange.endDate}"
            }
            binding.chTextHoliday.text = holidayText
        }
    }
}
