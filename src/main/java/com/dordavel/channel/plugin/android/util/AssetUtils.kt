/*
 * Encodes a value for a URL as UTF-8 form text; null becomes an empty string.
 */
package com.dordavel.channel.plugin.android.util

import java.net.URLEncoder

object AssetUtils {
    @JvmStatic
    fun urlEncode(value: String?): String = URLEncoder.encode(value.orEmpty(), "UTF-8")
}
