/*
 * Stamps each request with three headers: a fixed SDK tag, the host app's package name and version
 * name, and the platform's http.agent value as User-Agent. Each header replaces any value set
 * earlier in the chain.
 */
package io.channel.plugin.android.network.interceptor

import android.content.pm.PackageInfo
import com.dordavel.channel.plugin.android.ChannelIO
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class UserAgentInterceptor : Interceptor {
    private var hostAppHeader: String? = null

    private fun getSdkHeader(): String {
        return String.format("android/%s", "12.15.0")
    }

    private fun getHostAppHeader(): String {
        // Built once per interceptor and then cached. If the app context is null at that moment,
        // String.format renders both parts as "null", and the resulting "null/null" is kept.
        if (hostAppHeader == null) {
            val context = ChannelIO.getAppContext()
            val packageName = context?.packageName
            var versionName: String? = null

            if (context != null) {
                val packageManager = context.packageManager
                val packageInfo: PackageInfo? =
                    packageManager?.getPackageInfo(context.packageName, 0)
                versionName = packageInfo?.versionName
            }

            hostAppHeader = String.format("%s/%s", packageName, versionName)
        }
        return hostAppHeader ?: ""
    }

    private fun getUserAgent(): String {
        // Sends an empty User-Agent when the http.agent property is unset.
        return System.getProperty("http.agent") ?: ""
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest: Request = chain.request().newBuilder()
            .header("x-channel-sdk", getSdkHeader())
            .header("x-host-app", getHostAppHeader())
            .header("User-Agent", getUserAgent())
            .build()
        return chain.proceed(newRequest)
    }
}
