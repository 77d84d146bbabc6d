/*
 * Finishes every tracked activity except MainActivity, with no transition animation. It loops over
 * a copy of the list, so changes made to the list during finish() do not affect the loop.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.presentation.ui.activity.ActivityManager
import com.torsalor.mop.presentation.ui.activity.MainActivity

fun closeAllCoroutine() {
    ActivityManager.activities.toList().filter { it !is MainActivity }.forEach {
        it.overridePendingTransition(
            0,
            0
        ); it.finish()
    }
}
