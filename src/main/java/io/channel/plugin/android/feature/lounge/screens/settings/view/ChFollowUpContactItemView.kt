/*
 * Displays one key/value row of follow-up contact details as a custom view. The layout is inflated
 * into this view itself. Assigning key or value stores it and copies it straight into the matching
 * text view.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding


import io.channel.plugin.android.base.view.BaseView

internal class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {

    override fun initBinding(): ChViewFollowUpContactItemBinding {
        // attachToRoot is true, so the inflated layout becomes a child of this view rather than
        // being returned detached.
        return ChViewFollowUpContactItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.setText(value)
        }

    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.setText(value)
        }
}
