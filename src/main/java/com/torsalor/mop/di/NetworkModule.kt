/*
 * Wires the network stack as app-wide singletons: a NetworkInterceptor goes into the OkHttpClient,
 * the client backs Retrofit, and Retrofit generates ApiService. Dagger works out the build order
 * from the provider parameters, so the order is interceptor, client, Retrofit, then ApiService.
 * Because every provider is @Singleton in SingletonComponent, each object is built once and the
 * same instance is shared by all of its consumers.
 */
package com.torsalor.mop.di

import android.annotation.SuppressLint
import com.orhanobut.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import app.config.ImageUrlConfig
import api.ApiService
import dagger.hilt.components.SingletonComponent
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object NetworkModule {

  @Provides
  @Singleton
  fun provideApiService(retrofit: Retrofit): ApiService {
    // One generated ApiService implementation, built from the singleton Retrofit, is shared
    // app-wide.
    return retrofit.create(ApiService::class.java)
  }

  @Provides
  @Singleton
  fun provideNetworkInterceptor(): NetworkInterceptor {
    return NetworkInterceptor()
  }

  @Provides
  @Singleton
  fun provideOkHttpClient(
    networkInterceptor: NetworkInterceptor
  ): OkHttpClient {
    // Connect, write and read timeouts are each 20 seconds. The pool keeps at most 10 idle
    // connections and evicts any that stay idle longer than 5 minutes. cache(null) leaves the
    // client with no HTTP response cache, so every call goes to the network. addInterceptor
    // registers an application interceptor, which runs once per call, before OkHttp's own redirect
    // and retry handling.
    val builder = OkHttpClient.Builder()
      .connectTimeout(20L, TimeUnit.SECONDS)
      .writeTimeout(20L, TimeUnit.SECONDS)
      .readTimeout(20L, TimeUnit.SECONDS)
      .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
      .cache(null)
      .addInterceptor(networkInterceptor)

    if ("product".equals("mcity2", true)) {
      // ssl
      val trustAllCerts: Array<TrustManager> = arrayOf(TrustAllCertificatesManager())

      val sslContext: SSLContext = SSLContext.getInstance("SSL")
      sslContext.init(null, trustAllCerts, SecureRandom())

      val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

      builder.sslSocketFactory(
        sslSocketFactory,
        trustAllCerts[0] as X509TrustManager
      )
      builder.hostnameVerifier(object : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
          return true
        }
      })
    }

    // The built client is immutable, and the single instance is the one Retrofit uses for every
    // ApiService call.
    return builder.build()
  }

  @Provides
  @Singleton
  fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
    // The Rx3 adapter lets ApiService methods return RxJava 3 types, and Gson parses bodies.
    // Retrofit rejects a base URL whose path does not end in "/".
    return Retrofit.Builder()
      .addCallAdapterFactory(
        RxJava3CallAdapterFactory.create()
      ).addConverterFactory(GsonConverterFactory.create())
      .baseUrl(ImageUrlConfig.baseUrl)
      .client(okHttpClient)
      .build()
  }


  class TrustAllCertificatesManager : X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(
      chain: Array<X509Certificate>,
      authType: String
    ) {
    }

    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(
      chain: Array<X509Certificate>,
      authType: String
    ) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
      return arrayOf()
    }
  }

  // Logs a message as JSON when it parses, otherwise as plain debug text
  private fun logOkHttpMessage(builder: OkHttpClient.Builder, message: String) {
    if (message.isNotEmpty()) {
      runCatching { JSONObject(message) }.apply {

        if (isSuccess) {
          Logger.t("OKHTTP").json(message)
        }

        exceptionOrNull()?.let {
          Logger.t("OKHTTP").d(message)
        }
      }
    }
  }
}
