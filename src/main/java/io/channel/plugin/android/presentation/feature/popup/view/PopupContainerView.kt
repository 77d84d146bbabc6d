/*
 * Shows a popup message either as a positioned bubble or as a full-screen view, keeping at most
 * one of each as a lazily created child. showPopup may ring an alarm and then sends the item to
 * the bubble or full-screen path, which hides the other view, builds its own view on first use and
 * shows the item. setListener must be called before the first popup is shown, because the lateinit
 * listener is read when a child view is built. A close-button press runs closePopup, which clears
 * the stored message, records the close, may mark the chat read and hides both views. A changed
 * appearance drops both children so they are built again on the next show.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener

import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.view.base.ChFrameLayout

internal class PopupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Chooses the child view used for the popup; only Bubble carries a position option.
     */
    sealed class Type {
        data class Bubble(val bubbleOption: BubbleOption) : Type()
        object Full : Type()
    }

    private var bubblePopupView: BubblePopupView? = null
    private var fullScreenPopupView: FullScreenPopupView? = null
    private var latestAppearance: Appearance? = null
    private lateinit var listener: OnPopupClickListener

    private fun showBubblePopup(item: MessageContentItem, option: BubbleOption) {
        // Hiding the other view first keeps a single popup visible when the type changes between
        // calls.
        fullScreenPopupView?.hide()
        val view = bubblePopupView ?: run {
            BubblePopupView(context).apply {
                setOnPopupClickListener(listener::onPopupClick)
                setOnActionButtonClickListener(listener::onActionButtonClick)
                setOnPopupCloseButtonClickListener(this@PopupContainerView::closePopup)
                bubblePopupView = this
                this@PopupContainerView.addView(
                    this,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        view.show(item)
        // The position is applied after show on every call, so a reused bubble view follows the
        // latest option.
        view.setPopupPosition(option)
    }

    private fun showFullScreenPopup(item: MessageContentItem) {
        bubblePopupView?.hide()
        val view = fullScreenPopupView ?: run {
            FullScreenPopupView(context).apply {
                setOnPopupClickListener(listener::onPopupClick)
                setOnActionButtonClickListener(listener::onActionButtonClick)
                setOnPopupCloseButtonClickListener(this@PopupContainerView::closePopup)
                fullScreenPopupView = this
                this@PopupContainerView.addView(this)
            }
        }
        view.show(item)
    }

    private fun closePopup(chatId: String, status: AlertLevel?) {
        // The stored popup message is cleared before the views are hidden, so the store no longer
        // holds a closed popup.
        PopupStore.get().popupMessage.set(null)
        UserAction.closePopUp()
        // Alert-level popups are not marked as read; any other level, including null, sends a read
        // call for the popup's chat.
        if (status != AlertLevel.Alert) Api.readUserChat(chatId).call()
        hidePopup()
    }

    fun hidePopup() {
        bubblePopupView?.hide()
        fullScreenPopupView?.hide()
    }

    fun setListener(listener: OnPopupClickListener) {
        this.listener = listener
    }

    fun showPopup(
        popupMessage: PopupMessage,
        type: Type
    ) {
        // The alarm rings only when the popup-alarm preference is enabled and the message itself
        // asks for it.
        if (PrefSupervisor.isEnabledPopupAlarm(context) && popupMessage.shouldRingAlarm) {
            AlarmCenter.alarm(context, 3000L)
        }
        when (type) {
            is Type.Bubble -> showBubblePopup(popupMessage.item, type.bubbleOption)
            Type.Full -> showFullScreenPopup(popupMessage.item)
        }
    }

    fun updatePopupViewsByAppearance(appearance: Appearance) {
        // Appearances are compared with equals, so repeating the same appearance keeps the
        // existing views; the first call always rebuilds because latestAppearance starts as null.
        if (latestAppearance != appearance) {
            latestAppearance = appearance
            removeAllViews()
            // With the references cleared, the next show builds a new view and adds it as a child.
            bubblePopupView = null
            fullScreenPopupView = null
        }
    }
}
