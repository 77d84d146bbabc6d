package io.channel.plugin.android.model.entity

/**
 * Anything kept in an entity map by its id.
 */
interface Entity {
    /**
     * The key this object is kept under in an entity map.
     */
    val id: String
}
