/*
 * Adds the session token from ChannelFrontJWT as the x-session header on every outgoing request,
 * reading the token afresh each time.
 */
package io.channel.plugin.android.network.interceptor

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import io.channel.plugin.android.global.ChannelFrontJWT
import java.io.IOException

internal class RetrofitInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        val jwt: String? = ChannelFrontJWT.jwt
        // A null token leaves the request unchanged. header() replaces any existing x-session
        // value instead of adding a second one.
        if (jwt != null) {
            builder.header("x-session", jwt)
        }
        return chain.proceed(builder.build())
    }
}
