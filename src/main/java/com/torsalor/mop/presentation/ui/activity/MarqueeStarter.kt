/*
 * Waits 1.5 seconds, then selects the view and switches it to marquee scrolling; the view must be
 * a TextView or the cast throws.
 */
package com.torsalor.mop.presentation.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.delay

class MarqueeStarter(
    private val view: View
) {
    suspend fun start() {
        delay(1500)
        view.isSelected = true
        (view as TextView).ellipsize = TextUtils.TruncateAt.MARQUEE
    }
}
