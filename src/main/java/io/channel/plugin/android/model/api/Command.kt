/*
 * Holds one command that Gson reads from JSON, mapping the JSON keys name and description onto the
 * default name and description that NameDescI18nEntity expects.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class Command(
    val appId: String,
    @SerializedName("name")
    override val defaultName: String,
    @SerializedName("description")
    override val defaultDescription: String?,
    val paramDefinitions: List<ParamDefinition>?,
    val scope: String,
    override val nameDescI18nMap: Map<String, NameDesc>? = null,
) : NameDescI18nEntity {
    /**
     * Joins appId, scope and defaultName with hyphens and rebuilds it on each read; for example,
     * a1, user and help give a1-user-help.
     */
    val id: String
        get() = "${appId}-${scope}-${defaultName}"
}
