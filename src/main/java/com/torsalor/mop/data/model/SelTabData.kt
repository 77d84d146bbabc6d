package com.torsalor.mop.data.model

import android.net.Uri
import com.google.gson.annotations.SerializedName
import app.config.ImageUrlConfig

data class SelTabData(
    @SerializedName("link") var link: String = "/main",
    @SerializedName("params") var params: Map<String, Any>? = null,
    @SerializedName("refresh") var refresh: Boolean = false
) {
    // Root URL of the tab the link's path belongs to; "/main" if the lookup fails
    val tag: String
        get() {
            // A link with no path resolves to "/".
            var result = Uri.parse(link).path ?: "/"
            return runCatching {
                // A path matches a tab by root URL ignoring case, or by exact membership in that
                // tab's sub URLs; with no match the parsed path is returned as is.
                ImageUrlConfig.getHomeUrlList().find { it.rootUrl.equals(result, true) || it.subUrl.contains(result) }?.rootUrl?.let { result = it }
                result
            }.getOrDefault("/main")
        }
}
