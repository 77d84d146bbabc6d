/*
 * Token pair read from snake_case JSON keys, or rebuilt from a stored entity through the companion
 * factory.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.store.model.AuthTokenEntity

data class AuthToken(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_at")
    val expiresAt: Long,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("refresh_token_expires_at")
    val refreshTokenExpiresAt: Long,
    val scope: List<String>
) {
    companion object {
        /**
         * The scope is built from the entity's IDs, so channelId 5 and userId 7 give [channel-5,
         * user-7]; accessTokenExpiresAt becomes expiresAt.
         */
        fun fromEntity(authTokenEntity: AuthTokenEntity) = AuthToken(
            accessToken = authTokenEntity.accessToken,
            expiresAt = authTokenEntity.accessTokenExpiresAt,
            refreshToken = authTokenEntity.refreshToken,
            refreshTokenExpiresAt = authTokenEntity.refreshTokenExpiresAt,
            scope = listOf("channel-${authTokenEntity.channelId}", "user-${authTokenEntity.userId}")
        )
    }
}
