package com.torsalor.mop.presentation.ui.compose

class KeyAtIndexFunction(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // The item is looked up, but every index maps to null.
    fun keyAt(index: Int): Any? = items[index]?.let { null }

    override fun invoke(index: Int): Any? = keyAt(index)
}
