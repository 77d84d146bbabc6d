/*
 * Shows one choice, with its name as the title and its value as a second line only when the value
 * differs from the name.
 */
package io.channel.plugin.android.feature.chat.command.auto_complete

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.databinding.ChViewAutoCompleteOverlayItemBinding
import io.channel.plugin.android.model.api.Choice

internal class AutoCompleteOverlayItemViewHolder(
    private val binding: ChViewAutoCompleteOverlayItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(choice: Choice) {

        // A null name becomes an empty title.
        binding.chTextAutoCompleteOverlayItemTitle.text = (choice.name ?: "")

        val description = binding.chTextAutoCompleteOverlayItemDescription
        // Visibility is set in both branches because holders are reused and may still show a
        // previous choice's description.
        if (choice.name != choice.valueAsString) {
            description.visibility = View.VISIBLE
            description.text = choice.valueAsString
        }
        else {
            description.visibility = View.GONE
        }

    }

}
