/*
 * Retrofit suspend endpoints for installed apps; each call returns the parsed answer or throws on
 * failure. Auth tokens are created per channel and app and refreshed without path ids. Commands,
 * widget triggers and medium links each answer with an Action to carry out.
 */
package io.channel.plugin.android.network

import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Apps installed on the channel: their auth tokens, commands, widgets and medium links (app
 * store base URL).
 */
internal interface AppStoreApi {
    @POST("channels/{channelId}/apps/{appId}/auth-token")
    suspend fun createAuthToken(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Body body: CreateAuthTokenRequestBody,
    ): AuthToken

    @PUT("auth-token/refresh")
    suspend fun refreshAuthToken(@Body body: RefreshAuthTokenRequestBody): AuthToken

    /**
     * The command name is a path segment, so Retrofit percent-encodes it into the URL.
     */
    @PUT("channels/{channelId}/apps/{appId}/commands/{name}")
    suspend fun awaitCallCommand(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Path("name") name: String,
        @Body body: CallCommandRequestBody,
    ): Action

    /**
     * The path puts mediumType before mediumId while the parameters list them the other way round;
     * Retrofit matches them by name, not by order.
     */
    @POST("media/{mediumType}/{mediumId}/link")
    suspend fun callMediumLink(
        @Path("mediumId") mediumId: String,
        @Path("mediumType") mediumType: String,
    ): Action.Web

    @PUT("channels/{channelId}/app-widgets/{appId}/trigger")
    suspend fun awaitTriggerAppWidget(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
    ): Action
}
