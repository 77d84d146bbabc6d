package com.dordavel.channel.plugin.android.model.entity

/**
 * Media of one kind shown in the lounge.
 */
interface LoungeMedia {
    /**
     * The media kind as a plain string; compare it with equals.
     */
    val type: String
}
