package com.torsalor.mop.presentation.ui.activity

import kotlinx.coroutines.delay

/**
 * Clicks the header basket after a fixed two-second delay (the click that was pending on login).
 */
internal suspend fun MainActivity.delayedClickCoroutine() {
    delay(2000)
    headerBinding.basket.performClick()
}
