/*
 * Retrofit suspend endpoints of the messenger itself. BootResponse is a BaseRepo, so reading it
 * through BaseRepoConverterFactory writes the boot's token, channel and user into the stores. Each
 * call returns the parsed answer or throws on failure. Calls without a return type finish with no
 * value when they succeed.
 */
package io.channel.plugin.android.network

import com.dordavel.channel.plugin.android.model.repo.LanguagesRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.model.repo.MessageRepo
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo
import io.channel.plugin.android.model.request_body.BootRequestBody
import io.channel.plugin.android.model.request_body.SendMessageRequestBody
import io.channel.plugin.android.model.response.BootResponse
import io.channel.plugin.android.model.response.ChannelOperationsResponse
import io.channel.plugin.android.model.response.FooterCategoriesResponse
import io.channel.plugin.android.model.response.OperatorsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The messenger's own API (front base URL).
 */
internal interface ChannelApi {
    /**
     * When BaseRepoConverterFactory reads the answer, BootResponse.update runs, so the stores hold
     * the new session before this returns.
     */
    @POST("plugins/{pluginKey}/boot")
    suspend fun boot(
        @Path("pluginKey") pluginKey: String,
        @Body body: BootRequestBody,
    ): BootResponse

    @GET("footer-categories")
    suspend fun getFooterCategories(): FooterCategoriesResponse

    @GET("channels/{channelId}/operations")
    suspend fun getChannelOperations(@Path("channelId") channelId: String): ChannelOperationsResponse

    @GET("channels/{channelId}/operators")
    suspend fun getOperators(@Path("channelId") channelId: String): OperatorsResponse

    @GET("languages")
    suspend fun getAvailableLanguages(): LanguagesRepo

    /**
     * page may be null, and Retrofit then leaves the page parameter out of the URL.
     */
    @GET("channels/{channelId}/lounge")
    suspend fun getLounge(
        @Path("channelId") channelId: String,
        @Query("page") page: String?,
    ): LoungeRepo

    /**
     * sortOrder and limit are always sent; a null since is left out of the query by Retrofit.
     */
    @GET("user-chats")
    suspend fun getUserChats(
        @Query("sortOrder") sortOrder: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatsRepo

    @GET("user-chats/{chatId}")
    suspend fun getUserChat(@Path("chatId") chatId: String): UserChatRepo

    /**
     * No body is read; success just returns, and an error response throws.
     */
    @DELETE("user-chats/{chatId}")
    suspend fun leaveUserChat(@Path("chatId") chatId: String)

    @PUT("user-chats/{chatId}/read")
    suspend fun readUserChat(@Path("chatId") chatId: String)

    @PUT("user-chats/read-all")
    suspend fun readAll(): UserRepo

    @GET("app-messengers/{name}/connect")
    suspend fun getMessengerConnect(@Path("name") name: String): MessengerConnectRepo

    /**
     * Each entry of types becomes its own types= query pair, in list order.
     */
    @GET("channels/{channelId}/lounge-media")
    suspend fun getLoungeMedia(
        @Path("channelId") channelId: String,
        @Query("types") types: List<String>,
    ): LoungeMediaRepo

    /**
     * Only the fields in the map are sent. JvmSuppressWildcards keeps the parameter type as
     * Map<String, Object>, so Retrofit can find a converter for it.
     */
    @PATCH("user")
    suspend fun updateUser(@Body fields: Map<String, @JvmSuppressWildcards Any?>): UserRepo

    @PUT("popups/close")
    suspend fun closePopup()

    /**
     * The click is reported under the marketing's type and id, with a map of nullable strings as
     * the body; nothing is returned.
     */
    @POST("marketings/{type}/{id}/click")
    suspend fun sendMarketingClick(
        @Path("type") type: String,
        @Path("id") id: String,
        @Body body: Map<String, @JvmSuppressWildcards String?>,
    )

    @POST("user-chats")
    suspend fun createUserChat(): UserChatRepo

    @GET("user-chats/{chatId}/messages")
    suspend fun getMessages(@Path("chatId") chatId: String): MessagesRepo

    /**
     * The requestId inside the body is what lets the returned message be matched to its pending
     * row.
     */
    @POST("user-chats/{chatId}/messages")
    suspend fun sendMessage(
        @Path("chatId") chatId: String,
        @Body body: SendMessageRequestBody,
    ): MessageRepo
}
