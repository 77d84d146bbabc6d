/*
 * Builds one shared OkHttp client and three Retrofit API proxies on top of it, for the front,
 * app-store and document services. All three read response bodies through
 * BaseRepoConverterFactory, which wraps a Gson converter from ParseUtils. Each base URL is
 * resolved in the same order: the mop.server.url override, then a string resource from the app
 * context, then a built-in default. The vals are computed once, when the object is first used, so
 * later changes to the property or the context do not reach them.
 */
package io.channel.plugin.android.network

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.ParseUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import io.channel.plugin.android.network.interceptor.LanguageInterceptor
import io.channel.plugin.android.network.interceptor.RetrofitInterceptor
import io.channel.plugin.android.network.interceptor.ServerTimeInterceptor
import io.channel.plugin.android.network.interceptor.UserAgentInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ApiService {

    /**
     * With level NONE the interceptor passes requests through and logs nothing; because it is
     * already in the chain, raising its level is enough to turn logging on.
     */
    private val loggingInterceptor = HttpLoggingInterceptor()
        .setLevel(HttpLoggingInterceptor.Level.NONE)

    /**
     * Interceptors run in the order added, so the logging interceptor, added last, sees the
     * headers set by the ones before it. The live connection (SocketManager) uses it too.
     */
    val client = OkHttpClient
        .Builder()
        .addInterceptor(LanguageInterceptor())
        .addInterceptor(RetrofitInterceptor())
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor(ServerTimeInterceptor())
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * Resolved and built once at object init. All three APIs share the same client, so they all
     * get the same headers and interceptors.
     */
    val frontApi: ChannelApi =
        Retrofit.Builder()
            .baseUrl(getFrontBaseUrl())
            .client(client)
            .addConverterFactory(BaseRepoConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson())))
            .build()
            .create(ChannelApi::class.java)

    val appStoreApi: AppStoreApi =
        Retrofit.Builder()
            .baseUrl(getAppStoreBaseUrl())
            .client(client)
            .addConverterFactory(BaseRepoConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson())))
            .build()
            .create(AppStoreApi::class.java)


    val documentApi: DocumentApi =
        Retrofit.Builder()
            .baseUrl(getDocumentBaseUrl())
            .client(client)
            .addConverterFactory(BaseRepoConverterFactory(GsonConverterFactory.create(ParseUtils.getCustomGson())))
            .build()
            .create(DocumentApi::class.java)

    /**
     * If the override is set, a value such as x/ becomes x/chat/front/. Otherwise the api_endpoint
     * resource is used, or the default when ChannelIO has no app context yet.
     */
    private fun getFrontBaseUrl(): String {
        getServerUrl("front")?.let { return it }
        return ChannelIO.getAppContext()?.getString(R.string.api_endpoint) ?: "https://api.channel.io"
    }

    /**
     * This is public and not cached: it repeats the three-step resolution on every call, so it can
     * differ from the URL appStoreApi was built with.
     */
    fun getAppStoreBaseUrl(): String {
        getServerUrl("app-store")?.let { return it }
        return ChannelIO.getAppContext()?.getString(R.string.app_store_api_endpoint) ?: "https://app-store-api.channel.io"
    }

    /**
     * The live connection's address: socket/ under the front API.
     */
    fun getSocketUrl(): String = getFrontBaseUrl().trimEnd('/') + "/socket/"

    /**
     * Same resolution order as the other hosts, with document as the override path segment.
     */
    private fun getDocumentBaseUrl(): String {
        getServerUrl("document")?.let { return it }
        return ChannelIO.getAppContext()?.getString(R.string.document_api_endpoint) ?: "https://document-api.channel.io"
    }

    /**
     * With the server setting (system property mop.server.url) given, every API is served under
     * <url>/chat/<part>/ instead of its own host.
     */
    private fun getServerUrl(part: String): String? =
        System.getProperty("mop.server.url")?.takeIf { it.isNotBlank() }?.let { "${it.trimEnd('/')}/chat/$part/" }
}
