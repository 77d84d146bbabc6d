@file:JvmName("GlideManagerKt")

package com.dordavel.channel.plugin.android.manager

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * The SDK's one entry to Glide.
 */
object GlideManager {
    /**
     * Requests follow the context's lifecycle: an Activity context stops them when it is
     * destroyed.
     */
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}

/**
 * Keeps the transformed result in the disk cache.
 */
fun <T> RequestBuilder<T>.cacheResult(): RequestBuilder<T> = diskCacheStrategy(DiskCacheStrategy.RESOURCE)

/**
 * Keeps the original download in the disk cache.
 */
fun <T> RequestBuilder<T>.cacheOrigin(): RequestBuilder<T> = diskCacheStrategy(DiskCacheStrategy.DATA)
