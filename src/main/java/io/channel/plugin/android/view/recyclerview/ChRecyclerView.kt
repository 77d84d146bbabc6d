/*
 * A RecyclerView that drops its adapter whenever it leaves the window.
 */
package io.channel.plugin.android.view.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.R
import androidx.recyclerview.widget.RecyclerView

internal class ChRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.recyclerViewStyle
) : RecyclerView(context, attributeSet, defStyle) {
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting the adapter to null unregisters this view from the adapter, so a detached view
        // no longer receives its updates.
        adapter = null
    }
}
