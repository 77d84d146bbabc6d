package io.channel.plugin.android.model.request_body

/**
 * What a boot sends: the member (none for a guest), the profile and the language.
 */
data class BootRequestBody(
    val memberId: String?,
    val memberHash: String?,
    val profile: Map<String, Any?>?,
    val language: String?,
)
