/*
 * Holds a channel user's access and refresh tokens with their expiry timestamps, keyed by channel,
 * user and app ids. The companion's of builds one from an AuthToken by taking the channel and user
 * ids out of its scope strings.
 */
package io.channel.plugin.android.store.model

import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.util.TimeUtils

data class AuthTokenEntity(
    val channelId: String,
    val userId: String,
    val appId: String,
    val accessToken: String,
    val accessTokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
) : Entity {

    /**
     * Joins the three ids with hyphens, so channel "c1", user "u2" and app "a3" give "c1-u2-a3".
     */
    override val id: String
        get() = "$channelId-$userId-$appId"

    /**
     * Uses strictly greater than, so the token still counts as unexpired at exactly its expiry
     * timestamp.
     */
    fun isAccessTokenExpired(): Boolean = TimeUtils.getCurrentTimestamp() > accessTokenExpiresAt

    fun isRefreshTokenExpired(): Boolean = TimeUtils.getCurrentTimestamp() > refreshTokenExpiresAt

    companion object {
        /**
         * Returns the second hyphen-separated part, so "channel-123" gives "123". A scope with no
         * hyphen, including the empty string used when no scope matched, gives "".
         */
        private fun getMetaInScope(scope: String): String {
            val scopes = scope.split("-")
            if (1 <= scopes.lastIndex) return scopes[1]
            return ""
        }

        fun of(authToken: AuthToken, appId: String): AuthTokenEntity {
            val channelId = getMetaInScope(
                authToken.scope
                    .firstOrNull { scope -> "channel" in scope }
                    .orEmpty()
            )

            val userId = getMetaInScope(
                authToken.scope
                    .firstOrNull { scope -> "user" in scope }
                    .orEmpty()
            )

            return AuthTokenEntity(
                channelId = channelId,
                userId = userId,
                appId = appId,
                accessToken = authToken.accessToken,
                accessTokenExpiresAt = authToken.expiresAt,
                refreshToken = authToken.refreshToken,
                refreshTokenExpiresAt = authToken.refreshTokenExpiresAt,
            )
        }
    }
}
