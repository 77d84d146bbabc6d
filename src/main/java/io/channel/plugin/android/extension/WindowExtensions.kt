/*
 * Sets up edge-to-edge drawing for plugin activities and switches the look of the system bar
 * icons. The API is chosen by Android version: WindowInsetsController from R, and
 * systemUiVisibility flags before that.
 */
@file:JvmName("WindowExtensions")

package io.channel.plugin.android.extension

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import io.channel.plugin.android.util.isShownInDarkTheme

internal fun ComponentActivity.enableChannelPluginEdgeToEdge() {
    // Dark theme is read once here. The detectDarkMode lambdas return this captured value, so a
    // later theme change is only picked up when this function runs again.
    val isShownInDarkTheme = isShownInDarkTheme(this)

    // The status bar scrims are fully transparent, while the navigation bar scrims are
    // translucent. Alpha 0xe6 is 230 of 255, about 90% opaque white, and 0x80 is 128, about
    // half-opaque dark.
    this.enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(
            lightScrim = android.graphics.Color.TRANSPARENT,
            darkScrim = android.graphics.Color.TRANSPARENT,
            detectDarkMode = { isShownInDarkTheme }
        ),
        navigationBarStyle = SystemBarStyle.auto(
            lightScrim = android.graphics.Color.argb(0xe6, 0xff, 0xff, 0xff),
            darkScrim = android.graphics.Color.argb(0x80, 0x1b, 0x1b, 0x1b),
            detectDarkMode = { isShownInDarkTheme }
        ),
    )
}

fun Window.setDarkSystemBarIcons() {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // Passing 0 as the value with the light flag as the mask clears only that bit, so the
            // bars get light icons. A null controller, such as before the view is attached, turns
            // the call into a no-op.
            this.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )

            this.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> @Suppress("DEPRECATION") {
            // AND-ing with the inverted flags clears only the two light-bar bits and keeps every
            // other visibility flag.
            this.decorView.systemUiVisibility = this.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        else -> @Suppress("DEPRECATION") {
            // Below O only the status bar flag is cleared, because the light navigation bar flag
            // exists only from O.
            this.decorView.systemUiVisibility = this.decorView.systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun Window.setLightSystemBarIcons() {
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            // A value equal to the mask sets the light-appearance bit, so the bars show dark
            // icons.
            this.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )

            this.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> @Suppress("DEPRECATION") {
            // Only the light-bar bits are added, so other visibility flags are kept.
            this.decorView.systemUiVisibility = this.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        else -> @Suppress("DEPRECATION") {
            this.decorView.systemUiVisibility = this.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
