/*
 * OkHttp interceptor that, after each response, passes the time of its Date header in milliseconds
 * to TimeUtils.setServerTime.
 */
package io.channel.plugin.android.network.interceptor

import io.channel.plugin.android.util.TimeUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the SDK clock in step with the server's Date header.
 */
internal class ServerTimeInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // getDate gives null when the header is missing or cannot be parsed, and then
        // setServerTime is not called.
        response.headers.getDate("Date")?.let { serverDate ->
            TimeUtils.setServerTime(serverDate.time)
        }
        return response
    }
}
