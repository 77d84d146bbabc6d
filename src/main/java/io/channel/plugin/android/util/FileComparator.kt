@file:JvmName("FileComparator")

package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.File

/**
 * Orders files for showing: images first, then videos, then the rest; each by name.
 */
val fileComparator: Comparator<File> = compareBy<File>(
    { file -> if (file.isImage) 0 else if (file.isVideo) 1 else 2 },
    { file -> file.name },
)
