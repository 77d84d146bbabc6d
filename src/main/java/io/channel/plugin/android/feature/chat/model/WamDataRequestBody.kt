/*
 * Holds a request body that combines free-form wamArgs (keyed by string) with agent settings and a
 * Primitive block of identifiers and access and refresh tokens.
 */
package io.channel.plugin.android.feature.chat.model

data class WamDataRequestBody(
    val wamArgs: Map<String, Any>,
    val agentArgs: AgentArgs,
    val primitive: Primitive,
) {
    data class AgentArgs(
        val wamId: String,
        val language: String,
        val appearance: String,
    )

    /**
     * Only chatType and chatId default to null and can be omitted; every other field must be
     * given.
     */
    data class Primitive(
        val wamName: String,
        val channelId: String,
        val appId: String,
        val accessToken: String,
        val refreshToken: String,
        val chatType: String? = null,
        val chatId: String? = null
    )
}
