package com.torsalor.mop.data.model

import com.google.gson.JsonObject

/**
 * 연락처 선택 결과 콜백 데이터
 */
class CallbackContactData {
    /**
     * success is sent as a number, not a boolean, and is 0 until set.
     */
    var success: Int = 0
    var name: String? = null
    var phoneNumber: String? = null

    /**
     * A lambda rather than a value, so each call builds a fresh JsonObject from the current
     * fields.
     */
    val data: () -> JsonObject = {
        JsonObject().apply {
            addProperty("success", success)
            // A null name or phoneNumber is added as JSON null, so all three keys are always
            // present.
            addProperty("name", name)
            addProperty("phoneNumber", phoneNumber)
        }
    }
}
