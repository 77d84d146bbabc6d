/*
 * Holds one login device entry read by Gson and reformats its text whenever it is read: the model
 * name getter strips HTML, and the last-used date getter wraps non-empty values in parentheses.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import com.torsalor.mop.common.extension.stripHtml

class LoginDeviceData {

    // 디바이스 기종명
    @SerializedName("devModelNm")
    var modelName: String = ""

        get() {
            var data = field

            // An empty model name is returned as it is, without calling stripHtml.
            if (data.isEmpty()) return field

            data = data.stripHtml()

            return data
        }

    // 최근 사용일자
    @SerializedName("lstUptDt")
    var agreeDateFmt: String = ""

        get() {
            // 소괄호 붙이기
            var data = field

            // An empty date stays empty instead of becoming "()".
            if (data.isEmpty()) return field

            data = "($field)"

            return data
        }
}
