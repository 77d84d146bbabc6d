package com.torsalor.mop.data.model

import com.google.gson.JsonObject

/**
 * 카메라 촬영 결과 콜백 데이터 (image is Base64)
 */
class CallbackImageData {
    var success: Int = 0
    var image: String? = null

    /**
     * A lambda rather than a value, so each call builds a fresh JsonObject from the current
     * success and image.
     */
    val data: () -> JsonObject = {
        JsonObject().apply {
            addProperty("success", success)
            // A null image is written as JSON null, so the key is always present.
            addProperty("image", image)
        }
    }
}
