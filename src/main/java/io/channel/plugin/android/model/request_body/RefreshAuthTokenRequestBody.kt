/*
 * Wraps a single refresh token string in one data class value.
 */
package io.channel.plugin.android.model.request_body

data class RefreshAuthTokenRequestBody(
    val refreshToken: String
)
