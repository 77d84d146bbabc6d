/*
 * Named choice with a localized name and description map; its raw value is private and is exposed
 * only as a string.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity

data class Choice(
    @SerializedName("name")
    override val defaultName: String,
    private val value: Any,
    override val nameDescI18nMap: Map<String, NameDesc>?
) : NameDescI18nEntity {
    /**
     * Starts as null and can be changed only inside this class.
     */
    override var defaultDescription: String? = null
        private set

    val valueAsString: String
        get() = value.toString()
}
