/*
 * Maps push-agreement JSON keys onto differently named properties; agreeStatus defaults to
 * YesNo.NO's value and agreeDateFmt is never null.
 */
package com.torsalor.mop.data.model

import app.types.YesNo
import com.google.gson.annotations.SerializedName

class PushAgreeData {

    @SerializedName("policAgreeAt")
    var agreeStatus: String = YesNo.NO.value

    @SerializedName("policAgreeDivCd")
    var agreeType: String? = null

    @SerializedName("lstUptDt")
    var agreeDate: String? = null

    @SerializedName("lstUptDtFmt")
    var agreeDateFmt: String = ""

}
