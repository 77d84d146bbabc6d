/*
 * Gson reads and writes the lowercase SerializedName strings, and toString returns the same
 * string: App gives "app".
 */
package io.channel.plugin.android.enumerate

import com.google.gson.annotations.SerializedName

enum class MediumType(val value: String) {
    @SerializedName("app")
    App("app"),
    @SerializedName("instagram")
    Instagram("instagram"),
    @SerializedName("link")
    Link("link");

    override fun toString(): String = value
}
