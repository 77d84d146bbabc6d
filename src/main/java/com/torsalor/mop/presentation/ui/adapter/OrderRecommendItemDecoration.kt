package com.torsalor.mop.presentation.ui.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space of [spacingDp] dp between the items of a horizontal recommendation list (none after the
 * last one).
 */
class OrderRecommendItemDecoration(private val spacingDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // A view without an adapter position, and the last item, get no offset. With no adapter
        // the count is 0, so no item gets one.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            // System density, truncated. For example, 8 dp at density 2.75 gives 22 px.
            outRect.right = (spacingDp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
