/*
 * Wraps another Retrofit converter factory so parsing is unchanged, but any parsed BaseRepo runs
 * its update before the caller gets it. Request bodies pass straight to the delegate.
 */
package io.channel.plugin.android.network

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads bodies with the given converter and lets every BaseRepo update the stores right after it
 * is read.
 */
internal class BaseRepoConverterFactory(private val delegate: Converter.Factory) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // When the delegate cannot read this type, null is returned so Retrofit moves on to the
        // next factory.
        val converter = delegate.responseBodyConverter(type, annotations, retrofit) ?: return null
        // update runs during conversion, before the result reaches the caller; results that are
        // not a BaseRepo pass through untouched.
        return Converter<ResponseBody, Any?> { body ->
            converter.convert(body).also { result ->
                (result as? BaseRepo)?.update()
            }
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
