/*
 * Holds link settings from JSON. The domain getter turns relative values into absolute URLs.
 */
package com.torsalor.mop.data.model

import app.config.ImageUrlConfig
import com.google.gson.annotations.SerializedName

class LinkData {
    // Relative paths are resolved against the base URL
    @SerializedName("domain")
    var domain: String? = null
        get() {
            field?.let {
                if (it.startsWith("http", ignoreCase = true).not()) {
                    // For example, "event/1" and "/event/1" both become the base URL plus
                    // "/event/1". The base URL is fetched on each read, and values starting with
                    // "http" in any case are kept.
                    return ImageUrlConfig.getBaseUrl() + if (it.startsWith("/")) it else "/$it"
                }
            }
            return field
        }

    @SerializedName("isClose")
    var isClose: Boolean = false

    @SerializedName("isScheme")
    var isScheme: Boolean = false
}
