package com.dordavel.channel.plugin.android.model.entity

/**
 * An entity whose newer copy (by updatedAt) replaces an older one.
 */
interface UpdatableEntity {
    /**
     * May be null, in which case the copy has no time to compare by.
     */
    val updatedAt: Long?
}
