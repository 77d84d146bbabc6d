/*
 * Shows one command row of the command list, filling the holder's bound views from a Command each
 * time bind is called.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import com.dordavel.channel.plugin.android.databinding.ChViewCommandOverlayItemBinding
import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.model.api.Command

/**
 * One command in the command list: its name and description.
 */
internal class CommandOverlayItemViewHolder(
    binding: ChViewCommandOverlayItemBinding,
) : BaseViewHolder<ChViewCommandOverlayItemBinding>(binding) {
    fun bind(command: Command) {
        // The name is shown with a leading slash, e.g. "order" reads "/order".
        binding.chTextCommandOverlayItemName.setText("/" + command.name)
        binding.chTextCommandOverlayItemDescription.setText(command.description)
    }
}
