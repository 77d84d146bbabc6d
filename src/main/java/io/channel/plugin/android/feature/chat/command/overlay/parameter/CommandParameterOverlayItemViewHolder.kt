/*
 * Draws one parameter row: an icon that shows whether the parameter is required, plus the
 * parameter's name. The adapter calls bind for each position, and holders are recycled between
 * rows. As a result, bind has to set every view each time.
 */
package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.core.content.ContextCompat

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewCommandParameterOverlayItemBinding

import io.channel.plugin.android.base.view.BaseViewHolder
import io.channel.plugin.android.model.api.ParamDefinition
import io.channel.plugin.android.model.color.ColorSpec

internal class CommandParameterOverlayItemViewHolder(
    binding: ChViewCommandParameterOverlayItemBinding,
) : BaseViewHolder<ChViewCommandParameterOverlayItemBinding>(binding) {

    fun bind(parameterDefinition: ParamDefinition) {
        // Both branches set the drawable and the tint together, so a recycled row never keeps the
        // other state's icon or color. A required parameter gets an orange asterisk, and an
        // optional one a dark plus.
        if (parameterDefinition.required) {
            binding.chImageCommandParameterOverlayItemRequirement.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ch_icon_asterisk_small)
            )
            binding.chImageCommandParameterOverlayItemRequirement.setTint(
                ColorSpec.Semantic(
                    R.color.ch_bgtxt_orange_normal,
                )
            )
        } else {
            binding.chImageCommandParameterOverlayItemRequirement.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ch_icon_plus_bold)
            )
            binding.chImageCommandParameterOverlayItemRequirement.setTint(
                ColorSpec.Semantic(
                    R.color.ch_txt_black_dark,
                )
            )
        }

        binding.chImageCommandParameterOverlayItemName.setText(parameterDefinition.name)
    }
}
