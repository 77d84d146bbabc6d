package io.channel.plugin.android.presentation.feature.popup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.feature.chat.ChatActivity
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.feature.popup.view.PopupContainerView
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.store.SettingsStore

/**
 * Shows the popup of PopupStore over the host app's resumed activity (the SDK's own screens show
 * none): a popup container is laid over its content while it is resumed. A click on the popup
 * opens its chat.
 */
internal object PopupHost : Application.ActivityLifecycleCallbacks {
    private val shown = mutableMapOf<Activity, Pair<PopupContainerView, Binder>>()

    override fun onActivityResumed(activity: Activity) {
        val name = activity.javaClass.name
        if (name.startsWith("io.channel.plugin.android.") || name.startsWith("com.dordavel.channel.plugin.android.")) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val container = PopupContainerView(activity)
        container.setListener(object : OnPopupClickListener {
            override fun onPopupClick(chatId: String) = openChat(activity, chatId)

            override fun onActionButtonClick(chatId: String, marketing: Marketing?, messageId: String, action: Action) =
                openChat(activity, chatId)
        })
        content.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val binder = Binder1(PopupStore.get().popupMessage).bind { message ->
            if (message == null) {
                container.hidePopup()
            } else {
                val option = SettingsStore.get().bubbleOptionState.get() ?: BubbleOption()
                container.showPopup(message, PopupContainerView.Type.Bubble(option))
            }
        }
        shown.put(activity, container to binder)?.let { (old, oldBinder) -> remove(old, oldBinder) }
    }

    override fun onActivityPaused(activity: Activity) {
        shown.remove(activity)?.let { (container, binder) -> remove(container, binder) }
    }

    private fun remove(container: PopupContainerView, binder: Binder) {
        binder.unbind()
        (container.parent as? ViewGroup)?.removeView(container)
    }

    private fun openChat(activity: Activity, chatId: String) {
        PopupStore.get().popupMessage.set(null)
        activity.startActivity(ChatActivity.createIntent(activity, chatId))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
