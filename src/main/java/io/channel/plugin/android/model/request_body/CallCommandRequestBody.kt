/*
 * Bundles a nullable chat reference, input values keyed by name, a trigger and a language string.
 */
package io.channel.plugin.android.model.request_body

import io.channel.plugin.android.model.event.Trigger

internal data class CallCommandRequestBody(
    val chat: Input?,
    val input: Map<String, Any>,
    val trigger: Trigger,
    val language: String
) {
    data class Input(
        val id: String,
        val type: String
    )
}
