/*
 * Builds Retrofit services for two backends: a JSON filter API read with Gson and an XML photo API
 * read with SimpleXML, both returning RxJava2 types. Each get call builds a new OkHttpClient and
 * Retrofit, and the base URL is chosen at that moment. The mop.server.url property wins over
 * everything; otherwise testMode picks the test or real host. testMode must therefore be set
 * before a service is requested, and services already created keep their old base URL.
 */
package kr.co.belsanex.android

import kr.co.belsanex.android.common.logger.Logger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object ApiServiceFactory {

    /**
     * Read only while a service is being built, and ignored whenever mop.server.url is set.
     */
    var testMode = false

    /**
     * The one server setting (system property mop.server.url): when set, every host of this
     * module is <url>/photocard/...; the real hosts stay the default.
     */
    fun serverUrl(): String? = System.getProperty("mop.server.url")?.trimEnd('/')

    private fun createFilterRetrofit(): Retrofit {
        // The interceptor logs each request URL and passes the request on unchanged; the rebuilt
        // request carries the same URL, headers and body.
        val filterClient = OkHttpClient.Builder().addInterceptor { chain ->
            val logger = Logger.getLogger("belsaNex")

            val original = chain.request()
            val requestBuilder = original.newBuilder()
            logger.i("northlightClient url : ${chain.request().url}")
            return@addInterceptor chain.proceed(requestBuilder.build())
        }.build()

        // The filter API answers in JSON, so this Retrofit uses the Gson converter.
        return Retrofit.Builder()
            .baseUrl(getFilterBaseUrl())
            .client(filterClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun createPhotoRetrofit(): Retrofit {
        val photoClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val logger = Logger.getLogger("belsaNex")

                val original = chain.request()
                val requestBuilder = original.newBuilder()
                logger.i("cinemaplex url : ${chain.request().url}")
                return@addInterceptor chain.proceed(requestBuilder.build())
            }.build()

        // The photo API answers in XML, so this Retrofit uses the SimpleXML converter instead of
        // Gson.
        return Retrofit.Builder()
            .baseUrl(getPhotoBaseUrl())
            .client(photoClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .build()
    }

    /**
     * Each call creates a fresh client and Retrofit instance, so a caller that keeps the returned
     * service avoids rebuilding them.
     */
    fun getFilterService(): ApiService2 {
        return createFilterRetrofit().create(ApiService2::class.java)
    }

    fun getPhotoService(): PhotoService {
        return createPhotoRetrofit().create(PhotoService::class.java)
    }

    private fun getFilterBaseUrl(): String {
        serverUrl()?.let { return "$it/photocard/api/" }
        return if (testMode) {
            "https://app.northlight.example:9090/api/"
        } else {
            "https://cinemaplex.northlight.example/api/"
        }
    }

    private fun getPhotoBaseUrl(): String {
        serverUrl()?.let { return "$it/photocard/xml/" }
        return if (testMode) {
            "https://esb.cinemaplex.example/mediate/cinemaplex/PHOTO_TEST/"
        } else {
            "https://esb.cinemaplex.example/mediate/cinemaplex/PHOTO/"
        }
    }
}
