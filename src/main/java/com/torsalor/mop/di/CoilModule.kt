/*
 * Supplies the app-wide Coil ImageLoader through Hilt, combining a memory cache, a disk cache and
 * a dedicated OkHttp client built by private helpers. The builder receives the caches and the
 * client as factories, so Coil creates each one when it first needs it rather than when the loader
 * is built.
 */
package com.torsalor.mop.di

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.orhanobut.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import org.json.JSONObject

@Module
@InstallIn(SingletonComponent::class)
object CoilModule {
    private fun createMemoryCache(context: Context) = MemoryCache.Builder(context)
        .maxSizePercent(0.25)
        .build()

    private fun createDiskCache(context: Context) = DiskCache.Builder()
        .directory(context.cacheDir.resolve("image_cache"))
        .build()

    private fun createHttpClient() = OkHttpClient.Builder()
        .connectTimeout(3L, TimeUnit.SECONDS)
        .readTimeout(3L, TimeUnit.SECONDS)
        .writeTimeout(3L, TimeUnit.SECONDS)
        .connectionPool(
            ConnectionPool(
                10,
                5L,
                TimeUnit.MINUTES,
            ),
        )
        .build()

    // Logs a message under the COIL tag; the printer call depends on whether it parses as JSON.
    private fun logHttpMessage(builder: OkHttpClient.Builder, message: String) {
        if (message.isNotEmpty()) {
            runCatching { JSONObject(message) }
                .onSuccess { Logger.t("COIL").json(message) }
                .onFailure { Logger.t("COIL").d(message) }
        }
    }

    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
    ): ImageLoader {
        return ImageLoader.Builder(context)
            .memoryCache {
                createMemoryCache(context)
            }
            .diskCache {
                createDiskCache(context)
            }
            .crossfade(true)
            .okHttpClient(::createHttpClient)
            .build()
    }
}
