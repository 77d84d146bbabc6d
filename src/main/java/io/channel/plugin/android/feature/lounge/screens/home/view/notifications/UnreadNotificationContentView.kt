/*
 * Shows an unread notification as a message bubble: setItem switches the layout to its plain
 * content view and binds the item there.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewUnreadNotificationsContentBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem

/**
 * One unread notification: the message as a bubble.
 */
internal class UnreadNotificationContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewUnreadNotificationsContentBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflated attached to this view, so the layout is part of it from construction.
     */
    override fun initBinding(): ChViewUnreadNotificationsContentBinding =
        ChViewUnreadNotificationsContentBinding.inflate(LayoutInflater.from(context), this, true)

    fun setItem(item: BaseMessageContentItem) {
        // The form content is hidden on every call, so only the plain content shows whatever was
        // visible before.
        binding.chViewUnreadNotificationsFormContent.visibility = View.GONE
        binding.chViewUnreadNotificationsContent.visibility = View.VISIBLE
        binding.chViewUnreadNotificationsContent.setItem(item)
    }
}
