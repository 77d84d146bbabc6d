package com.dordavel.channel.plugin.android.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row of the older chat screens, built on its root view.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
