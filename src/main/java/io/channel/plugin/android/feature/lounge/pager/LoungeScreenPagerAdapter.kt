/*
 * Builds one lounge tab screen for each entry in screenTypes, in list order, and hands each new
 * screen to onScreenInstantiated so the owner can wire it up. The page object that instantiateItem
 * returns is the view itself. That is why isViewFromObject compares by equality and destroyItem
 * casts the object back to a View.
 */
package io.channel.plugin.android.feature.lounge.pager

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView

internal class LoungeScreenPagerAdapter(
    private val screenTypes: List<LoungeScreenType>,
    private val loungeActivityDelegate: LoungeActivityDelegate,
    private val onScreenInstantiated: (screen: TabScreenView<*>) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int = this.screenTypes.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val screenType = this.screenTypes[position]
        val innerView = when (screenType) {
            LoungeScreenType.Home -> HomeScreenView(container.context, loungeActivityDelegate)
            LoungeScreenType.Chats -> ChatsScreenView(container.context, loungeActivityDelegate)
            LoungeScreenType.Settings -> SettingsScreenView(
                container.context,
                loungeActivityDelegate
            )
        }
        container.addView(innerView)

        // Runs after addView, so the callback gets a screen already attached to the container. It
        // runs again each time the pager recreates a page.
        this.onScreenInstantiated(innerView)

        return innerView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // An object that is not a View is ignored instead of causing an exception.
        val view = obj as? View ?: return
        container.removeView(view)
    }
}
