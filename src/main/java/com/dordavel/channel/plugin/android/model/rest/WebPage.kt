package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Previewable

/**
 * A linked web page with its preview.
 */
data class WebPage(
    val id: String? = null,
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val previewUrl: String? = null,
    val publisher: String? = null,
    override val width: Int? = null,
    override val height: Int? = null,
) : Previewable
