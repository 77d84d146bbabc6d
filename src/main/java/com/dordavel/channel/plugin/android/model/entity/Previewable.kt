package com.dordavel.channel.plugin.android.model.entity

/**
 * Something shown as a picture (image, video, web page preview).
 */
interface Previewable {
    /**
     * Either value may be null when the size is unknown.
     */
    val width: Int?
    val height: Int?
}
