/*
 * Tells the adapter which rows to reuse: rows match when their ids are equal, and a row is rebound
 * only when the two items are not equal.
 */
@file:JvmName("CommandParameterOverlayAdapterKt")

package io.channel.plugin.android.feature.chat.command.overlay.parameter

import androidx.recyclerview.widget.DiffUtil

import io.channel.plugin.android.model.api.ParamDefinition

internal val CommandParameterDiffUtil = object : DiffUtil.ItemCallback<ParamDefinition>() {
    override fun areItemsTheSame(oldItem: ParamDefinition, newItem: ParamDefinition): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ParamDefinition, newItem: ParamDefinition): Boolean {
        return oldItem == newItem
    }
}
