package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 사진 라이브러리 요청 데이터: type says what to do with the picked image (e.g. "readBarcode").
 */
class CallbackPhotoLibraryData {
    @SerializedName("callback")
    var callback: String? = null

    /**
     * Null when the request omits type; the value is not checked here.
     */
    @SerializedName("type")
    var type: String? = null
}
