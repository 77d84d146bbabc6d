/*
 * Carries a response's choices, and it updates no store.
 */
package io.channel.plugin.android.model.response

import io.channel.plugin.android.model.api.Choice

internal data class ChoicesResponse (
    val choices: List<Choice>
)
