/*
 * Diff rules for Command lists: rows are matched by id, and a matched row is redrawn only when the
 * two Commands are not equal.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.model.api.Command

internal val CommandDiffUtil = object : DiffUtil.ItemCallback<Command>() {
  override fun areItemsTheSame(oldItem: Command, newItem: Command): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: Command, newItem: Command): Boolean {
    return oldItem == newItem
  }

}
