/*
 * OkHttp interceptor that gives every request an Accept-Language header holding the SDK language
 * as a string.
 */
package io.channel.plugin.android.network.interceptor

import io.channel.plugin.android.store.SettingsStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the server for texts in the SDK language.
 */
internal class LanguageInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any Accept-Language set earlier, and the language is read again for each
        // request.
        val request = chain.request().newBuilder()
            .header("Accept-Language", SettingsStore.get().language.get().toString())
            .build()
        return chain.proceed(request)
    }
}
