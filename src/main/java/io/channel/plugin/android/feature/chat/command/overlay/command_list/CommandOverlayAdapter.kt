/*
 * Shows a list of Command items in a RecyclerView. Each row binds one Command, and tapping a row
 * passes that row's Command to the callback given to the constructor. List updates are diffed with
 * CommandDiffUtil.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding
import io.channel.plugin.android.base.adapter.BaseListAdapter
import io.channel.plugin.android.model.api.Command

internal class CommandOverlayAdapter(
  private val onCommandClick: (Command) -> Unit
) : BaseListAdapter<Command, CommandOverlayItemViewHolder>(CommandDiffUtil) {

  override fun onBindViewHolder(holder: CommandOverlayItemViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandOverlayItemViewHolder {
    val binding = ChViewCommandOverlayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return CommandOverlayItemViewHolder(binding).apply {
      itemView.setOnClickListener {
        // The listener is set once, when the holder is created, and reads adapterPosition at click
        // time, so it always uses the current row. While that position is NO_POSITION, the tap is
        // ignored instead of calling getItem with an invalid index.
        if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
        val clickedCommand = getItem(adapterPosition)
        onCommandClick.invoke(clickedCommand)
      }
    }
  }
}
