/*
 * Sets any of a view's four margins and keeps the current value for each null argument; views
 * without margin layout params are left unchanged.
 */
package kr.co.belsanex.android

import android.view.View
import android.view.ViewGroup

fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left ?: it.leftMargin, top ?: it.topMargin, right ?: it.rightMargin, bottom ?: it.bottomMargin)
        layoutParams = it
    }
}
