/*
 * Adapts a span lambda that takes an index and its item into the (scope, index) shape of a lazy
 * grid span callback.
 */
package com.torsalor.mop.presentation.ui.compose

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SpanAtIndexFunction(
    private val spanFor: LazyGridItemSpanScope.(Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    fun spanAt(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = spanFor.invoke(lazyGridItemSpanScope, index, items[index])

    override fun invoke(
        lazyGridItemSpanScope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = spanAt(lazyGridItemSpanScope, index)
}
