/*
 * Wraps a single account token string in one data class value.
 */
package io.channel.plugin.android.model.request_body

data class CreateAuthTokenRequestBody(
    val accountToken: String
)
