/*
 * A bot profile read by Gson, serving both ProfileEntity and NameDescI18nEntity.
 */
package io.channel.plugin.android.model.api

import com.google.gson.annotations.SerializedName
import io.channel.plugin.android.model.entity.NameDescI18nEntity
import io.channel.plugin.android.model.entity.ProfileEntity

data class HandlingBot(
    @SerializedName("name")
    override val defaultName: String,
    override val avatarUrl: String?,
    override val nameDescI18nMap: Map<String, NameDesc>?
) : ProfileEntity, NameDescI18nEntity {
    /**
     * Sits outside the constructor and has a private setter, so no shown code changes it from
     * null.
     */
    override var defaultDescription: String? = null
        private set
    /**
     * Both interfaces supply name, so this picks the NameDescI18nEntity one.
     */
    override val name: String?
        get() = super<NameDescI18nEntity>.name
}
