/*
 * Hosts the three lounge tabs in a pager with a tab bar, passes lifecycle events and lounge data
 * from its presenter on to the tab screens, and closes when the messenger state turns false.
 * Screens are collected as the pager adapter creates them, so these calls reach only screens
 * already built. The latest bundle state is kept so a home screen built later still gets it.
 * Finishing also hides the messenger in onDestroy.
 */
package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.chat.ChatActivity
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPagerAdapter
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.store.GlobalStore
import io.channel.plugin.android.store.PageStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState

/**
 * The messenger's home: the home, chats and settings tabs over the channel's lounge data. It
 * closes when the messenger is hidden.
 */
class LoungeActivity : BaseActivity<ChPluginActivityLoungeBinding>(), LoungeContract.View, LoungeActivityDelegate {

    /**
     * The presenter gets this view at construction; its bindings are released in onDestroy.
     */
    private val presenter: LoungeContract.Presenter = LoungePresenter(this)
    private val screenTypes = listOf(LoungeScreenType.Home, LoungeScreenType.Chats, LoungeScreenType.Settings)
    private val screens = mutableListOf<TabScreenView<*>>()
    /**
     * Starts as Loading and is replaced by each updateLoungeDataState call.
     */
    private var lastBundleState: LoungeBundleState = LoungeBundleState.Loading

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        // Returns false before any setup when ChannelIO is not booted.
        if (!ChannelIO.isBooted()) return false

        binding.chPagerLounge.adapter = LoungeScreenPagerAdapter(screenTypes, this) { screen ->
            screens.add(screen)
            // A home screen built after data arrived gets the stored state at once instead of
            // waiting for the next update.
            if (screen is HomeScreenView) screen.presenter.updateLoungeDataState(lastBundleState)
        }
        binding.chNavigationLounge.setTabItems(screenTypes)
        binding.chNavigationLounge.setOnTabPositionSelectedListener { position ->
            binding.chPagerLounge.currentItem = position
        }

        Binder1(UserStore.get().user).bind { user ->
            binding.chNavigationLounge.showBadge(user?.alert ?: 0, user?.unread ?: 0, LoungeScreenType.Chats)
        }.bind(this)

        Binder1(GlobalStore.get().messengerState).bind { shown ->
            if (!shown && !isFinishing) finish()
        }.bind(this)

        presenter.bindFetchLoungeData()
        return true
    }

    override fun onResume() {
        super.onResume()
        screens.forEach { it.onResume() }
    }

    override fun onPause() {
        screens.forEach { it.onPause() }
        super.onPause()
    }

    override fun onDestroy() {
        presenter.unbindAll()
        screens.forEach { it.release() }
        // Only a finishing activity hides the messenger; a destroy for a configuration change
        // leaves it shown.
        if (isFinishing) ChannelIO.hideMessenger()
        super.onDestroy()
    }

    // region LoungeContract.View
    override fun showConstraintError(isDimmed: Boolean) {
        // A constraint error dims the pages to 40% opacity; clearing it restores full opacity.
        binding.chPagerLounge.alpha = if (isDimmed) 0.4f else 1f
    }

    override fun updateLoungeDataState(bundleState: LoungeBundleState) {
        lastBundleState = bundleState
        screens.filterIsInstance<HomeScreenView>().forEach { it.presenter.updateLoungeDataState(bundleState) }
    }

    override fun getPage(): String? = PageStore.get().page.get()
    // endregion

    // region LoungeActivityDelegate
    override fun setNavigationTabVisibility(loadState: LoadState<*>) {
        // The tab bar shows only in IdleState and is hidden for every other load state.
        binding.chNavigationLounge.visibility = if (loadState is IdleState) View.VISIBLE else View.GONE
    }

    override fun refreshLoungeData() {
        presenter.fetchLoungeData()
    }

    override fun onCloseButtonClick() {
        finish()
    }

    override fun startChat(contentType: ChatContentType, chatId: String, transition: Transition) {
        startActivity(ChatActivity.createIntent(this, chatId))
    }

    override fun startNewChat(transition: Transition) {
        startActivity(ChatActivity.createIntent(this, null))
    }

    override fun switchTab(type: LoungeScreenType) {
        // Every LoungeScreenType value is in screenTypes, so the index is always 0 to 2, e.g.
        // Settings gives 2.
        val position = screenTypes.indexOf(type)
        binding.chPagerLounge.currentItem = position
        // The tab bar is set as well so its selection matches the page.
        binding.chNavigationLounge.setPage(position)
    }

    override fun showFileChooser(intent: Intent) {
        @Suppress("DEPRECATION")
        startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
    }

    override fun onGlobalNavigationButtonClick(button: GlobalNavigation.Button) {
        if (button == GlobalNavigation.Button.EXIT) onCloseButtonClick()
    }
    // endregion

    private companion object {
        /**
         * The same value WebViewAttachmentModule.REQUEST_CODE accepts, so results from this
         * chooser pass its request check.
         */
        const val FILE_CHOOSER_REQUEST_CODE = 4000
    }
}
