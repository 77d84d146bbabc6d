/*
 * One Retrofit suspend call that fetches a channel's website URLs from the document site by
 * channel id.
 */
package io.channel.plugin.android.network

import io.channel.plugin.android.model.response.WebsiteUrlsResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The channel's help-document site (document base URL).
 */
internal interface DocumentApi {
    @GET("channels/{channelId}/website-urls")
    suspend fun getWebsiteUrls(@Path("channelId") channelId: String): WebsiteUrlsResponse
}
