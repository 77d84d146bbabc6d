/*
 * Shows an item's handling buttons as child views of the root layout and passes a tap on any of
 * them to the optional listener with that button's id and name. bind rebuilds the children on each
 * call and hides the whole row once the item has been clicked or has no buttons.
 */
package io.channel.plugin.android.feature.chat.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.activity.chat.listener.viewholder.OnHandlingButtonActionListener
import com.dordavel.channel.plugin.android.activity.chat.model.HandlingButtonItem
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HandlingButtonView
import com.dordavel.channel.plugin.android.base.adapter.BaseViewHolder
import com.dordavel.channel.plugin.android.databinding.ChPluginItemMessageHandlingButtonBinding

import kotlin.jvm.JvmStatic

class HandlingButtonHolder private constructor(
    binding: ChPluginItemMessageHandlingButtonBinding,
    private val listener: OnHandlingButtonActionListener?
) : BaseViewHolder(binding.root) {
    private val root = binding.root

    companion object {
        @JvmStatic
        fun newInstance(
            parent: ViewGroup,
            listener: OnHandlingButtonActionListener?
        ): HandlingButtonHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ChPluginItemMessageHandlingButtonBinding.inflate(inflater)
            return HandlingButtonHolder(binding, listener)
        }
    }

    fun bind(item: HandlingButtonItem) {
        // Clearing first keeps a recycled holder from stacking a previous item's buttons under the
        // new ones.
        root.removeAllViews()

        val buttons = item.buttons

        // The row is visible only when the item is not clicked and has at least one button;
        // otherwise it is hidden and no buttons are added.
        if ((item.isClicked || buttons.isEmpty()) == false) {
            root.visibility = View.VISIBLE
        } else {
            root.visibility = View.GONE
            return
        }

        // The index given to each view is the button's position in item.buttons, starting at 0.
        buttons.forEachIndexed { idx, button ->
            root.addView(
                HandlingButtonView(
                    root.context,
                    button.name,
                    idx,
                    {
                        // The listener may be null, in which case a tap does nothing.
                        listener?.onHandlingButtonClick(
                            button.id,
                            button.name
                        )
                    }
                )
            )
        }
    }
}
