/*
 * Models web view events, each with a fixed type string, the wamId it concerns and its own
 * attributes. Being sealed, a when over WamEvent can cover Command, Close and AuthTokenUpdated
 * exhaustively.
 */
package io.channel.plugin.android.model.web_view

import com.google.gson.annotations.SerializedName

sealed interface WamEvent {
    val type: String
    val wamId: String
    val attributes: Any?

    data class Command(
        override val wamId: String,
        override val attributes: Attributes,
    ): WamEvent {
        // Set in the class body, so type is not a constructor argument and is left out of equals,
        // hashCode and copy.
        override val type: String = "command"

        data class Attributes(
            val appId: String,
            val name: String,
            val params: Map<String, String>?
        )
    }

    data class Close(
        override val wamId: String,
        override val attributes: Attributes,
    ): WamEvent {
        override val type: String = "close"

        /**
         * Optionally nests a whole Command event, or null.
         */
        data class Attributes(
            val wamEvent: Command?
        )
    }

    data class AuthTokenUpdated(
        override val wamId: String,
        override val attributes: Attributes
    ): WamEvent {
        override val type: String = "onAuthTokenUpdated"

        /**
         * SerializedName makes Gson read and write these fields under snake_case JSON keys.
         */
        data class Attributes(
            @SerializedName("access_token")
            val accessToken: String,
            @SerializedName("expires_at")
            val expiresAt: Long,
            @SerializedName("refresh_token")
            val refreshToken: String,
            @SerializedName("refresh_token_expires_at")
            val refreshTokenExpiresAt: Long
        )
    }
}
