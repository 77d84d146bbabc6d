/*
 * Gson maps the JSON keys named in @SerializedName onto these fields; absent keys leave null, or 0
 * for serverDate.
 */
package com.torsalor.mop.data.model

import com.google.gson.annotations.SerializedName
import app.types.VersionCheckType

class VersionData {

    @SerializedName("tempDt")
    var serverDate = 0L

    @SerializedName("expoWords")
    var message: String? = null

    @SerializedName("sugtVer")
    var recommendedVersion: String? = null

    @SerializedName("exeVer")
    var forcedVersion: String? = null

    @SerializedName("serverVer")
    var serverVersion: Int? = null

    @SerializedName("mobileOsDivCd")
    var os: String? = null

    var versionCheckType = VersionCheckType.NONE
}
