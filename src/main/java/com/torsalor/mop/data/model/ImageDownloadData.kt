/*
 * Gson-mapped request carrying the image to download and the callback name.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 이미지 다운로드 요청 데이터
 */
class ImageDownloadData {
    @SerializedName("image")
    var image: String? = null

    @SerializedName("callback")
    var callback: String? = null
}
