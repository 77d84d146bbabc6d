/*
 * Shows a bubble-style popup for an incoming message. It can contain a message content card, a
 * form card, or both, filled in `onShow` from a `MessageContentItem`. Clicks are reported through
 * listeners that need the inherited `chatId`. Link clicks send a marketing click event and close
 * the popup. Action button clicks go to a stored listener. `setPopupPosition` pins the popup to
 * the top or bottom of its `FrameLayout` parent, mirroring margins, padding and the gradient
 * background for each side.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.extension.showIf
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    override fun initBinding() =
        ChPluginViewPushBubbleBinding
            .inflate(LayoutInflater.from(context), this, true)

    override fun onShow(item: MessageContentItem) {
        // The content card is hidden, and its listeners are left unset, when the item has nothing
        // to show in a popup.
        binding.chCardBubblePopupContents.showIf(!item.hasNoPopUpContents)
        if (!item.hasNoPopUpContents) {
            with(binding.chViewBubblePopup) {
                setItem(item)
                // A link click first reports the click with the marketing data, the link and the
                // current `chatId`, then closes the popup through `UserAction`.
                setOnLinkClickListener {
                    MarketingAction.sendClickEvent(
                        item.marketing,
                        it,
                        this@BubblePopupView.chatId,
                    )
                    UserAction.closePopUp()
                }
                // `chatId` is read when the button is clicked, not when the popup is shown. If
                // either `chatId` or the message id is null, the click is dropped without notice.
                setOnActionButtonClickListener { action ->
                    val chatId = this@BubblePopupView.chatId
                    if (chatId != null) {
                        val messageId = item.messageId
                        if (messageId != null) {
                            // The field is read at click time, so a listener set after `onShow`
                            // still gets the clicks.
                            actionButtonClickListener.invoke(
                                chatId,
                                item.marketing,
                                messageId,
                                action,
                            )
                        }
                    }
                }
            }
        }

        val form = item.form
        // The form card is visible exactly when the item has a form. Null is passed as the badge,
        // so `FormView` hides both of its badges here.
        binding.chLayoutBubblePopupForm.showIf(form != null)
        if (form != null) {
            binding.chFormBubblePopup.setItem(form, null)
        }
    }

    override fun onHide() {
    }
    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        // Clicks on the popup root do nothing while `chatId` is null.
        binding.chRootBubblePopup.setOnClickListener {
            chatId?.let { listener(it) }
        }
    }
    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel) -> Unit) {
        binding.chButtonPopUpClose.setOnClickListener {
            // Passes the `alertLevel` current at click time, together with the chat id.
            chatId?.let { listener(it, alertLevel) }
        }
    }

    /**
     * Starts as a no-op, so action clicks before a listener is set are ignored.
     */
    private var actionButtonClickListener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit =
        { _, _, _, _ -> }
    override fun setOnActionButtonClickListener(listener: (chatId: String, marketing: Marketing?, messageId: String, action: Action) -> Unit) {
        actionButtonClickListener = listener
    }

    fun setPopupPosition(option: BubbleOption?) {
        // A null option falls back to a default `BubbleOption`, so its position and vertical
        // margin apply.
        val safeOption = option ?: BubbleOption()
        // Returns with nothing changed unless both this view and the container have `FrameLayout`
        // layout params. Missing params also return here.
        val rootLayoutParams = layoutParams as? FrameLayout.LayoutParams ?: return
        val containerLayoutParams = binding.chLayoutBubblePopupContainer.layoutParams as? FrameLayout.LayoutParams ?: return

        // The container's horizontal margins copy the root's own left and right margins, so the
        // content keeps the window inset on both sides.
        val leftWindowMargin = rootLayoutParams.leftMargin
        val rightWindowMargin = rootLayoutParams.rightMargin
        // Converts 4 dp to pixels. This becomes the padding on the side of the container that
        // faces the screen centre.
        val contentPaddingDp = Utils.dpToPx(4f)

        when (safeOption.position) {
            // At the top, the y margin goes above the container and the padding below it. A y
            // margin of 24.7 px becomes 24 after `toInt`.
            BubblePosition.TOP -> {
                rootLayoutParams.gravity = Gravity.TOP
                containerLayoutParams.setMargins(
                    leftWindowMargin,
                    safeOption.getPixelsYMargin().toInt(),
                    rightWindowMargin,
                    0,
                )
                binding.chLayoutBubblePopupContainer.setPadding(
                    0,
                    0,
                    0,
                    contentPaddingDp.toInt(),
                )
                binding.chLayoutPopupGradient.background =
                    getThemedDrawable(
                        R.drawable.ch_plugin_background_popup_gradient_black_top_bottom,
                    )
            }
            // Mirrors the top case: the y margin goes below the container and the padding above
            // it, and the gradient runs bottom to top.
            BubblePosition.BOTTOM -> {
                rootLayoutParams.gravity = Gravity.BOTTOM
                containerLayoutParams.setMargins(
                    leftWindowMargin,
                    0,
                    rightWindowMargin,
                    safeOption.getPixelsYMargin().toInt(),
                )
                binding.chLayoutBubblePopupContainer.setPadding(
                    0,
                    contentPaddingDp.toInt(),
                    0,
                    0,
                )
                binding.chLayoutPopupGradient.background =
                    getThemedDrawable(
                        R.drawable.ch_plugin_background_popup_gradient_black_bottom_top,
                    )
            }
            else -> {}
        }

        // Assigning the params back requests a new layout, so the edited gravity and margins take
        // effect. Positions other than top and bottom leave the params unchanged.
        layoutParams = rootLayoutParams
        binding.chLayoutBubblePopupContainer.layoutParams = containerLayoutParams
    }
}
