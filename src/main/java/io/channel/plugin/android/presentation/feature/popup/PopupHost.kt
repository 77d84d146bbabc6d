/*
 * Used as activity lifecycle callbacks, it ties PopupStore's popupMessage to each resumed host
 * activity: resume binds, pause and destroy unbind, and destroy also forgets the container. The
 * first non-null message for an activity adds a full-size PopupContainerView to its content view
 * and keeps it. Later messages reuse it, and null hides it. Clicks clear the stored message before
 * the chat opens.
 */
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
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.feature.popup.view.PopupContainerView
import io.channel.plugin.android.store.PopupStore
import io.channel.plugin.android.store.SettingsStore

/**
 * Shows the popup of PopupStore over the host app's resumed activity (the SDK's own screens show
 * none): the first popup lays a popup container over the activity's content. A click on the popup
 * opens its chat.
 */
internal object PopupHost : Application.ActivityLifecycleCallbacks {
    /**
     * One live binding per activity; entries are removed on pause or destroy, so the map holds no
     * reference to a paused activity.
     */
    private val binders = mutableMapOf<Activity, Binder>()
    private val containers = mutableMapOf<Activity, PopupContainerView>()

    override fun onActivityResumed(activity: Activity) {
        val name = activity.javaClass.name
        // Activities whose class lies in the SDK's own packages are skipped, so no popup covers
        // the SDK's screens.
        if (name.startsWith("io.channel.plugin.android.") || name.startsWith("com.dordavel.channel.plugin.android.")) return
        // Each emission of popupMessage, null included, goes to show for this activity.
        val binder = Binder1(PopupStore.get().popupMessage).bind { message -> show(activity, message) }
        // put returns any earlier binder for the same activity, which is unbound so two bindings
        // never run for one activity.
        binders.put(activity, binder)?.unbind()
    }

    override fun onActivityPaused(activity: Activity) {
        binders.remove(activity)?.unbind()
    }

    override fun onActivityDestroyed(activity: Activity) {
        binders.remove(activity)?.unbind()
        // The container is only dropped from the map, not removed from the view tree.
        containers.remove(activity)
    }

    private fun show(activity: Activity, message: PopupMessage?) {
        // A container is made only when needed: a null message with no container does nothing, and
        // an activity without a content view gets none.
        val container = containers[activity] ?: run {
            if (message == null) return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            PopupContainerView(activity).also { container ->
                container.setListener(object : OnPopupClickListener {
                    override fun onPopupClick(chatId: String) = openChat(activity, chatId)

                    // An action button click opens the chat the same way as a popup click.
                    override fun onActionButtonClick(chatId: String, marketing: Marketing?, messageId: String, action: Action) =
                        openChat(activity, chatId)
                })
                content.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                containers[activity] = container
            }
        }
        if (message == null) {
            container.hidePopup()
        } else {
            // Falls back to a default BubbleOption (top, no margin) when none is set.
            val option = SettingsStore.get().bubbleOptionState.get() ?: BubbleOption()
            container.showPopup(message, PopupContainerView.Type.Bubble(option))
        }
    }

    private fun openChat(activity: Activity, chatId: String) {
        // Clearing popupMessage first sends null to every bound activity, so their containers hide
        // the popup before the chat opens.
        PopupStore.get().popupMessage.set(null)
        activity.startActivity(ChatActivity.createIntent(activity, chatId))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
