/*
 * Builds localized placeholder text for a message that carries file attachments. It picks a string
 * key from the number of files and from whether every file is a video or every file is an image.
 * Only the plural templates get the count filled in.
 */
package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.ResUtils

internal object FileTextFormatUtils {
    fun formatPlainTextMessage(context: Context, files: List<File>): String {
        val isOnlyVideos = files.all { it.isVideo }
        val isOnlyImages = files.all { it.isImage }
        val isSingleFile = files.size == 1

        // Videos are checked before images, so an empty list, where both all() checks are
        // vacuously true, picks the plural videos key.
        val nameId = when {
            isSingleFile && isOnlyVideos -> "ch.popup.alt_text.video"
            isSingleFile && isOnlyImages -> "ch.popup.alt_text.image"
            isSingleFile -> "ch.popup.alt_text.file"
            isOnlyVideos -> "ch.popup.alt_text.videos"
            isOnlyImages -> "ch.popup.alt_text.images"
            else -> "ch.popup.alt_text.files"
        }

        val textTemplate = ResUtils.getString(context, nameId)

        return if (isSingleFile) {
            textTemplate
        } else {
            // A plural template receives the count as its format argument, e.g. three images fills
            // the images template with 3.
            textTemplate.format(files.size)
        }
    }
}
