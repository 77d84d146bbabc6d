/*
 * Placeholder for the chats screen that shows a global navigation bar from its inflated layout.
 * The bar's title key and exit button are set each time the view attaches to a window. Callers
 * route the bar's button taps to their own listener through
 * setOnGlobalNavigationButtonClickListener.
 */
package io.channel.plugin.android.feature.lounge.screens.chats.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewChatsScreenLoadingBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChatsScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatsScreenLoadingBinding>(context, attrs, defStyleAttr) {
    override fun initBinding(): ChViewChatsScreenLoadingBinding {
        // attachToRoot is true, so the inflated layout is added under this view as it is created.
        return ChViewChatsScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so a view that is detached and attached again calls addButton
        // a second time.
        binding.chGnbChatsScreenLoading.setTitleKey("ch.tab_title.user_chats")
        binding.chGnbChatsScreenLoading.addButton(
            GlobalNavigation.Button.EXIT
        )
    }

    fun setOnGlobalNavigationButtonClickListener(listener: OnGlobalNavigationButtonClickListener) {
        binding.chGnbChatsScreenLoading.setButtonClickListener(listener)
    }
}
