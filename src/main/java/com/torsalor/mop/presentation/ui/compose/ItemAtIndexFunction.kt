/*
 * Adapts a content lambda that takes an index and its item into an index-only function by looking
 * up items[index].
 */
package com.torsalor.mop.presentation.ui.compose

class ItemAtIndexFunction(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    fun itemAt(index: Int) = content(index, items[index])

    override fun invoke(index: Int): Any? = itemAt(index)
}
