package com.torsalor.mop.presentation.ui.adapter

/**
 * The screen an item list is shown on; it decides the size of the item images.
 */
enum class OrderScreen {
    ORDER_HOME,
    ORDER_ITEM_LIST,
    ITEM_DETAIL,
    ORDER_BASKET,
}
