/*
 * A bound card view whose only behaviour is passing card clicks to a caller-given listener.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewUnreadNotificationsSeeAllButtonBinding
import io.channel.plugin.android.base.view.BaseView

/**
 * The "see all" card under the unread notifications.
 */
internal class SeeAllButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewUnreadNotificationsSeeAllButtonBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent and attached, so no addView is needed.
     */
    override fun initBinding(): ChViewUnreadNotificationsSeeAllButtonBinding =
        ChViewUnreadNotificationsSeeAllButtonBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnSeeAllClickListener(listener: () -> Unit) {
        // Each call replaces the earlier listener; the lambda is invoked with no arguments on
        // every click.
        binding.chCardUnreadNotificationsSeeAll.setOnClickListener { listener() }
    }
}
