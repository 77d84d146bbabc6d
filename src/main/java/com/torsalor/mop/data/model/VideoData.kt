/*
 * Gson reads the nullable videoFile string from the matching JSON key.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

data class VideoData(
    @SerializedName("videoFile")
    var videoFile: String?
)
