/*
 * Builds Gson factories that choose the concrete subclass of Action, Trigger or WamEvent from the
 * string in a JSON object's "type" field. Each call returns a new factory. Passing true keeps the
 * "type" field in the JSON the subtype reads and writes instead of removing it.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.event.Trigger
import io.channel.plugin.android.model.web_view.WamEvent

internal object AppCommandRuntimeTypeAdapterFactory {

    /**
     * The label "command", "wam" or "web" selects the matching Action subclass. A label that is
     * not registered makes the parse fail.
     */
    @JvmStatic
    fun createActionAdapterFactory(): RuntimeTypeAdapterFactory<Action> =
        RuntimeTypeAdapterFactory
            .of(Action::class.java, "type", true)
            .registerSubtype(Action.Command::class.java, "command")
            .registerSubtype(Action.Wam::class.java, "wam")
            .registerSubtype(Action.Web::class.java, "web")

    /**
     * The label "command" maps to Trigger.Message here.
     */
    @JvmStatic
    fun createTriggerAdapterFactory(): RuntimeTypeAdapterFactory<Trigger> =
        RuntimeTypeAdapterFactory
            .of(Trigger::class.java, "type", true)
            .registerSubtype(Trigger.Wam::class.java, "wam")
            .registerSubtype(Trigger.Message::class.java, "command")
            .registerSubtype(Trigger.Manual::class.java, "manual")

    /**
     * Labels are matched case-sensitively, so the event label must be exactly
     * "onAuthTokenUpdated".
     */
    @JvmStatic
    fun createWamEventAdapterFactory(): RuntimeTypeAdapterFactory<WamEvent> =
        RuntimeTypeAdapterFactory
            .of(WamEvent::class.java, "type", true)
            .registerSubtype(WamEvent.Command::class.java, "command")
            .registerSubtype(WamEvent.Close::class.java, "close")
            .registerSubtype(WamEvent.AuthTokenUpdated::class.java, "onAuthTokenUpdated")
}
