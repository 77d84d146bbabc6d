package io.channel.plugin.android.model.request_body

/**
 * A text message the user sends; the request id lets the sent message be matched to its row.
 */
data class SendMessageRequestBody(
    val requestId: String,
    val plainText: String,
)
