package com.squareup.moshi

import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter
import kotlin.reflect.KType
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

/**
 * Returns the moshi adapter for type [T]. Handles generic and nullable types.
 */
@ExperimentalStdlibApi
inline fun <reified T> Moshi.adapter(): JsonAdapter<T?> = adapter(typeOf<T>())

/**
 * Returns the moshi adapter for [ktype]. The adapter is made null-safe when [ktype] is marked
 * nullable and non-null otherwise; adapters that already are either are returned as they are.
 */
@ExperimentalStdlibApi
fun <T> Moshi.adapter(ktype: KType): JsonAdapter<T?> {
    // The Java type carries no Kotlin nullability, so the lookup cannot tell T from T?.
    // Nullability is applied afterwards from ktype.
    val jsonAdapter: JsonAdapter<T?> = adapter(ktype.javaType)

    // Adapters that are already null-safe or non-null are returned unchanged, so they never get
    // wrapped a second time.
    return when (jsonAdapter) {
        is NullSafeJsonAdapter, is NonNullJsonAdapter -> jsonAdapter
        else -> {
            // For a nullable ktype, JSON null decodes to null. Otherwise nonNull() makes a null
            // value fail instead of passing through.
            if (ktype.isMarkedNullable) {
                jsonAdapter.nullSafe()
            } else {
                jsonAdapter.nonNull()
            }
        }
    }
}

/**
 * Adds [adapter] as the adapter for the Java type of [T].
 */
@ExperimentalStdlibApi
inline fun <reified T> Moshi.Builder.addAdapter(adapter: JsonAdapter<T?>): Moshi.Builder = add(
  typeOf<T>().javaType,
  adapter
)
