/*
 * Requests Android version info from the server and classifies it as a forced update, recommended
 * update, no update or failure. The result is stored on the returned VersionData. While
 * classifying, it also records the offset between the server and device clocks on the application
 * instance. Version strings are compared numerically, one dot-separated segment at a time.
 */
package com.torsalor.mop.domain.usecase

import app.api.MainApi
import app.types.VersionCheckType
import app.types.VersionComparison
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.VersionData
import com.orhanobut.logger.Logger
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import kotlin.math.min

class GetAppVersionUseCase @Inject constructor(private val repository : MainApi) {

    private fun checkVersionStatus(v : VersionData?, isForced : Boolean) : VersionCheckType{
        if (v?.forcedVersion != null && v.recommendedVersion != null) {
            val appVersion = AppUtility.versionName

            // 휴대폰 기기내 날짜와 서버 날짜 시간차 보정
            val deviceTime = Date().time
            // Offset = serverDate - device time, so adding it to a device time approximates server
            // time; for example, server 1000 and device 900 give 100.
            BaseApplication.getInstance().timestamp = v.serverDate - deviceTime
            Logger.d("dateCorrection : " + BaseApplication.getInstance().timestamp + " : " + v.serverDate + "   " + deviceTime + " : " + (BaseApplication.getInstance().timestamp + deviceTime))

            // 강제업데이트 여부 체크
            val getResult: VersionComparison = compareVersions(appVersion, v.forcedVersion!!)
            // The forced check runs first, so an app below both thresholds gets FORCE.
            if (getResult == VersionComparison.UNDER) {
                return VersionCheckType.FORCE
            }

            // 권장업데이트 여부 체크
            if (!isForced) {
                // With isForced the recommended check is skipped, so the result can only be FORCE
                // or NONE.
                val getResult2: VersionComparison =
                    compareVersions(appVersion, v.recommendedVersion!!)
                if (getResult2 == VersionComparison.UNDER) {
                    return VersionCheckType.RECOMMEND
                }
            }

            // 업데이트 없음
            return VersionCheckType.NONE
        }

        // 버전정보가 없음
        return VersionCheckType.FAIL
    }

    private fun compareVersions(ver1: String, ver2: String): VersionComparison {
        val v1 = ver1.split(".")
        val v2 = ver2.split(".")
        // Only the shared leading segments are compared, so "1.2" against "1.2.5" gives SAME. A
        // non-numeric segment makes toInt throw.
        val max = min(v1.size - 1, v2.size - 1)
        for (i in 0..max) {
            val v1_version = v1[i].toInt()
            val v2_version = v2[i].toInt()
            if (v1_version > v2_version) {
                return VersionComparison.OVER
            } else if (v1_version < v2_version) {
                return VersionComparison.UNDER
            }
        }

        return VersionComparison.SAME
    }

    suspend fun fetchVersionData(isForced : Boolean = false) : VersionData? {
        val map = HashMap<String, Any?>()
        map["mobileOsDivCd"] = "ANDROID"

        if(isForced)
            map["forcedUpdateOnly"] = "Y"

        // 버전 정보 로드
        val v : VersionData? = repository.checkVersion(map)


        // 버전 타입 체크
        val versionType = checkVersionStatus(v, isForced)

        // For a null response, FAIL is computed but not stored anywhere, and null is returned.
        v?.let {
            v.versionCheckType = versionType
        }

        return v
    }
}
