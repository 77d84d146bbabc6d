/*
 * Feeds a list of Choice items into a RecyclerView overlay, diffing updates with
 * AutoCompleteOverlayDiffUtil and forwarding taps to the constructor callback.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding
import io.channel.plugin.android.model.api.Choice

internal class AutoCompleteOverlayAdapter(
    private val onAutoCompleteClick: (Choice) -> Unit
) : ListAdapter<Choice, AutoCompleteOverlayItemViewHolder>(AutoCompleteOverlayDiffUtil()) {

    override fun onBindViewHolder(holder: AutoCompleteOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoCompleteOverlayItemViewHolder {
        val holder = AutoCompleteOverlayItemViewHolder(
            binding = ChViewAutoCompleteOverlayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The listener is attached once per holder and looks up the position at tap time, so a
        // recycled holder reports its current item. Taps while the position is NO_POSITION, such
        // as during removal, are ignored.
        holder.itemView.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { getItem(it) }
                ?.let(onAutoCompleteClick)
        }
        return holder
    }

}
