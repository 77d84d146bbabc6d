package io.channel.plugin.android.model.resource

import androidx.annotation.AnyRes

/**
 * The private constructor means only nested subclasses can exist, so the set of kinds is closed.
 */
sealed class ResourceId private constructor(@AnyRes val resId: Int)
