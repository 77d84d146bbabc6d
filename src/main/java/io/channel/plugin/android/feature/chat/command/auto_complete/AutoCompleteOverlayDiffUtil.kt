/*
 * Treats two choices as one row when their defaultName matches, and as unchanged only when they
 * are equal, so a changed value with the same defaultName rebinds that row.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import androidx.recyclerview.widget.DiffUtil
import io.channel.plugin.android.model.api.Choice

internal class AutoCompleteOverlayDiffUtil : DiffUtil.ItemCallback<Choice>() {

    override fun areItemsTheSame(oldItem: Choice, newItem: Choice): Boolean {
        return oldItem.defaultName == newItem.defaultName
    }

    override fun areContentsTheSame(oldItem: Choice, newItem: Choice): Boolean {
        return oldItem == newItem
    }

}
