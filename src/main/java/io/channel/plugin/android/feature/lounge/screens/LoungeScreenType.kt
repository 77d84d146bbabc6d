package io.channel.plugin.android.feature.lounge.screens

import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R

/**
 * The lounge's tabs, in their order, with their tab icon and title key.
 */
enum class LoungeScreenType(@DrawableRes val iconResId: Int, val titleKey: String) {
    /**
     * Declaration order is the tab order, so moving an entry moves its tab.
     */
    Home(R.drawable.ch_icon_channel, "ch.tab_title.home"),
    Chats(R.drawable.ch_icon_comment_gradient, "ch.tab_title.user_chats"),
    Settings(R.drawable.ch_icon_help_filled_gradient, "ch.tab_title.setting"),
}
