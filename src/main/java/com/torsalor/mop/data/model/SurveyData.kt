/*
 * Gson-mapped survey details that can go through Java serialization; absent text fields stay empty
 * and success stays false.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SurveyData : Serializable {

    @SerializedName("surveyUrl")
    var surveyUrl: String? = null

    @SerializedName("surveyTxtStr")
    var surveyText: String = ""

    @SerializedName("surveyOnlyTxtStr")
    var surveyOnlyText: String = ""

    /**
     * Nullable, so a missing survey number stays null rather than becoming zero.
     */
    @SerializedName("surveyNo")
    var surveyNo: Int? = null

    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("surveyStartDe")
    var startDate: String? = null

    @SerializedName("surveyEndDe")
    var endDate: String? = null

}
