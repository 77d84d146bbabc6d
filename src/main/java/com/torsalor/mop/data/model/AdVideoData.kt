/*
 * Gson fills these properties from a JSON ad video entry. Duration defaults to 0 when Kotlin code
 * builds an instance without it.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java object serialization.
 */
data class AdVideoData(

    @SerializedName("eventNo")
    var eventNo: String?,

    @SerializedName("videoFile")
    var videoFile: String?,

    @SerializedName("duration")
    var duration: Int = 0,

    @SerializedName("viewingClass")
    var viewingClass: String?,

    @SerializedName("startTracking")
    var startTracking: String?,

    @SerializedName("completeTracking")
    var completeTracking: String?


) : Serializable {

}
