package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName

/**
 * 콜백 함수명만 전달받는 요청 데이터
 */
class CallbackData {
    /**
     * Gson fills this from the "callback" key and leaves it null when the key is absent.
     */
    @SerializedName("callback")
    var callback: String? = null
}
