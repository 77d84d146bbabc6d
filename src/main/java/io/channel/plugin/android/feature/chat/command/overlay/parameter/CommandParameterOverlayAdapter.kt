/*
 * Shows the ParamDefinition list in a RecyclerView and passes a tapped item to onParameterClick.
 * New lists are diffed with CommandParameterDiffUtil, and each row is drawn by the view holder's
 * bind.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding

import io.channel.plugin.android.model.api.ParamDefinition

internal class CommandParameterOverlayAdapter(
    private val onParameterClick: (ParamDefinition) -> Unit
) : ListAdapter<ParamDefinition, CommandParameterOverlayItemViewHolder>(
    CommandParameterDiffUtil,
) {

    override fun onBindViewHolder(holder: CommandParameterOverlayItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommandParameterOverlayItemViewHolder {
        val holder = CommandParameterOverlayItemViewHolder(
            ChViewCommandParameterOverlayItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // The listener is set once per holder at creation, not on every bind.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            // The position is read at tap time, so it follows moves and removals; NO_POSITION, as
            // for a row being removed, is skipped.
            if (position != RecyclerView.NO_POSITION) {
                onParameterClick(getItem(position))
            }
        }
        return holder
    }
}
