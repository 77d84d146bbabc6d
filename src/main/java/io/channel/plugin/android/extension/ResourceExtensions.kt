/*
 * Looks up localized strings by passing the receiver or key string to ResUtils. One overload also
 * forwards an optional Language.
 */
package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.util.ResUtils

fun String.translate(context: Context): String = ResUtils.getString(context, this)

@JvmName("translateKey")
fun translate(key: String, context: Context): String = ResUtils.getString(context, key)

fun String.translate(context: Context, language: Language?): String = ResUtils.getString(context, language, this)
