/*
 * Generic holder with three empty bind hooks; subclasses override only the ones they use, and the
 * caller chooses which to invoke.
 */
package com.torsalor.mop.presentation.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder2<T>(itemView: View): RecyclerView.ViewHolder(itemView) {

    open fun bindItem(item: T) { }

    open fun bindItemAt(item: T, position: Int) { }

    open fun bindPosition(position: Int) { }
}
