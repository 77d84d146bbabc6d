package com.torsalor.mop.presentation.ui.activity

import kotlinx.coroutines.delay

/**
 * Clicks the header banner after a fixed two-second delay.
 */
internal suspend fun MainActivity.delayedClickCoroutine() {
    delay(2000)
    headerBinding.bannerLayout.performClick()
}
