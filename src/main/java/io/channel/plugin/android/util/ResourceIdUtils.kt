/*
 * Reads resource references from a view's XML attributes and classifies each one as a color id or
 * a drawable id. The list and single-attribute entry points both go through the vararg
 * getResourceIds. That method obtains a styled array, resolves each index with the private
 * getResourceId and keys the results by attribute id. Attributes that hold no resource reference
 * are left out of the returned map.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

object ResourceIdUtils {
    /**
     * The sentinel that TypedArray.getResourceId returns when the attribute has no resource
     * reference. It is filtered out so the attribute is omitted from the map.
     */
    private const val DEFAULT_RESOURCE_ID = -1

    @JvmStatic
    fun getResourceId(context: Context, attributeSet: AttributeSet, @AttrRes attrId: Int): ResourceId? {
        return getResourceIds(context, attributeSet, listOf(attrId))[attrId]
    }

    @JvmStatic
    fun getResourceIds(context: Context, attributeSet: AttributeSet, attributeIds: List<Int>): ResourceIds {
        return getResourceIds(context, attributeSet, *attributeIds.toIntArray())
    }

    private fun isColorResId(@AnyRes attrId: Int, resources: Resources): Boolean {
        val typedValue = TypedValue()
        // With resolveRefs set to true, references are followed, so an alias is classified by the
        // type of the value it finally resolves to.
        resources.getValue(attrId, typedValue, true)
        return typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    }

    @JvmStatic
    fun getResourceIds(context: Context, attributeSet: AttributeSet, vararg attributeIds: Int): ResourceIds {
        val typedArray = context.obtainStyledAttributes(attributeSet, attributeIds)
        val resources = context.resources

        // The index into typedArray matches the attribute's position in attributeIds, while the
        // map key is the attribute id itself. If an id appears twice, toMap keeps the later entry.
        val resourceMap = attributeIds.withIndex().mapNotNull { indexedValue ->
            getResourceId(typedArray, resources, indexedValue.index)?.let { indexedValue.value to it }
        }.toMap()

        // Recycling happens only after every index has been read, because the array must not be
        // used once it goes back to the pool.
        typedArray.recycle()

        return ResourceIds(resourceMap)
    }

    private fun getResourceId(
        typedArray: TypedArray,
        resources: Resources,
        @Suppress("SameParameterValue") index: Int,
    ): ResourceId? {
        return typedArray.getResourceId(index, DEFAULT_RESOURCE_ID)
            .takeIf { it != DEFAULT_RESOURCE_ID }
            ?.let { resourceId ->
                if (isColorResId(resourceId, resources)) {
                    ColorResourceId(resourceId)
                } else {
                    DrawableResourceId(resourceId)
                }
            }
    }
}
