/*
 * The kind of source a reference points to, read by Gson from lower-case names.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class AlfReferenceType {
    @SerializedName("article")
    Article,
    @SerializedName("url")
    Url,
    @SerializedName("file")
    File,
}
