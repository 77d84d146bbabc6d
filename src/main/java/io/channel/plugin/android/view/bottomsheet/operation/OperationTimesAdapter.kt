/*
 * Shows OperationTime rows in a RecyclerView through a ListAdapter. Submitted lists are diffed
 * with OperationTimeComparator. Each row is inflated in onCreateViewHolder with attachToRoot
 * false, since RecyclerView attaches rows itself. ViewHolder.bind then copies the day label and
 * the time range into the row's two text views.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChHolderItemOperationTimeBinding

internal class OperationTimesAdapter :
    ListAdapter<OperationTime, OperationTimesAdapter.ViewHolder>(OperationTimeComparator) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChHolderItemOperationTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Both checks use whole-value data-class equality, so a row whose time range changes is
     * replaced rather than updated in place.
     */
    private object OperationTimeComparator : DiffUtil.ItemCallback<OperationTime>() {
        override fun areItemsTheSame(oldItem: OperationTime, newItem: OperationTime): Boolean {
            return oldItem == newItem
        }
        override fun areContentsTheSame(oldItem: OperationTime, newItem: OperationTime): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: ChHolderItemOperationTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(operationTime: OperationTime) {
            binding.chTextDayOfWeeks.text = operationTime.dayOfWeeks
            binding.chTextTimeRange.text = operationTime.timeRange
        }
    }
}
