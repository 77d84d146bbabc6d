/*
 * Looks up typed resource ids by integer key in one read-only map, with a plain, a color-only and
 * a fallback accessor.
 */
package io.channel.plugin.android.model.resource

import androidx.annotation.AnyRes

data class ResourceIds(
    private val resourceIds: Map<Int, ResourceId>
) {

    operator fun get(@AnyRes key: Int): ResourceId? {
        return resourceIds[key]
    }

    fun getColorResourceId(@AnyRes key: Int): ColorResourceId? {
        // Returns null both when the key is missing and when its entry is a DrawableResourceId.
        return resourceIds[key] as? ColorResourceId
    }

    @AnyRes
    fun getIntResourceId(@AnyRes key: Int, @AnyRes errorResId: Int): Int {
        // For an unmapped key k, getIntResourceId(k, fallback) returns fallback.
        return resourceIds[key]?.resId ?: errorResId
    }
}
