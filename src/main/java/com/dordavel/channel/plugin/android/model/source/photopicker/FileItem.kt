package com.dordavel.channel.plugin.android.model.source.photopicker

import android.net.Uri

/**
 * A file picked on the device to send.
 */
data class FileItem(
    val uri: Uri,
    val name: String,
    val size: Long = 0,
    val mimeType: String? = null,
)
