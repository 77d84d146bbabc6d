package com.torsalor.mop.data.datasource

import api.ApiService
import com.torsalor.mop.common.extension.apiCall
import javax.inject.Inject
import javax.inject.Singleton
import types.MemberStatus

@Singleton
class RemoteDataSource @Inject constructor(
    private val api: ApiService
) {

    suspend fun setSettingValues(paramMap: HashMap<String, Any>) = api.apiCall { api.setSettingValues(paramMap) }

    /**
     * Only the push agreement list is returned. It is null when apiCall yields null.
     */
    suspend fun getSettingValues(paramMap: HashMap<String, Any>) =
        api.apiCall { api.getSettingValues(paramMap) }?.pushAgreeList

    suspend fun getMarketingTermsList() = api.apiCall(1) { api.getMarketingTermsList() }
    suspend fun getAgreeList(paramMap: HashMap<String, Any>) = api.apiCall { api.getAgreeList(paramMap) }
    suspend fun setAgreeList(paramMap: HashMap<String, Any>) = api.apiCall { api.setAgreeList(paramMap) }
    suspend fun plusPoint(paramMap: HashMap<String, Any>) = api.apiCall(1) { api.plusPoint(paramMap) }
    suspend fun getRandomPoint() = api.apiCall { api.getRandomPoint() }
    suspend fun theaterList(paramMap: HashMap<String, Any>) = api.apiCall { api.theaterList(paramMap) }
    suspend fun addFavoriteTheater(paramMap: HashMap<String, Any>) = api.apiCall { api.addFavoriteTheater(paramMap) }
    suspend fun deleteFavoriteTheater(paramMap: HashMap<String, Any>) = api.apiCall { api.deleteFavoriteTheater(paramMap) }
    suspend fun movieList(paramMap: HashMap<String, Any>) = api.apiCall { api.movieList(paramMap) }
    suspend fun boxOfficeList() = api.apiCall { api.boxOfficeList() }
    suspend fun tickInfo(paramMap: HashMap<String, Any>) = api.apiCall { api.tickInfo(paramMap) }
    suspend fun getUserId() = api.apiCall { api.getUserId() }
    /**
     * Only the device list is returned, or null when apiCall yields null.
     */
    suspend fun getLoginDeviceList() = api.apiCall { api.getLoginDeviceList() }?.loginDeviceList
    suspend fun getAppIntro() = api.apiCall { api.getAppIntro() }
    suspend fun getCastData(movieNo: String) = api.apiCall { api.getCastData(movieNo) }
    /**
     * These calls skip apiCall. Any exception thrown by the request becomes null.
     */
    suspend fun getMainBannerTop() = runCatching { api.getMainBannerTop() }.getOrNull()
    suspend fun getMainBannerList() = runCatching { api.getMainBannerList() }.getOrNull()
    suspend fun fileDownload(url: String) = runCatching { api.fileDownload(url) }.getOrNull()
    suspend fun getPointCouponCount() = api.apiCall { api.getPointCouponCount() }
    suspend fun getTicketCount() = api.apiCall { api.getTicketCount() }
    suspend fun getNotice() = api.apiCall { api.getNotice() }
    suspend fun logout() = api.apiCall { api.logout() }
    suspend fun logoutAll(paramMap: HashMap<String, Any>) = api.apiCall { api.logoutAll(paramMap) }
    suspend fun getMbNoAndTelNo() = api.apiCall { api.getMbNoAndTelNo() }
    suspend fun surveyExistSuspend() = api.apiCall { api.surveyExist() }
    suspend fun readInAppNotice(paramMap: HashMap<String, Any>) = api.apiCall { api.readInAppNotice(paramMap) }
    suspend fun readSurvey(paramMap: HashMap<String, Any>) = api.apiCall { api.readSurvey(paramMap) }
    /**
     * This call is not wrapped in apiCall or runCatching, so any exception reaches the caller.
     */
    suspend fun requestUrl(url: String) = api.requestUrl(url)
    suspend fun getVoteMovieList(voteNo: String, movieNo: String) = api.apiCall { api.getVoteMovieList(voteNo, movieNo) }
    /**
     * Only the list field of the response is returned, or null when apiCall yields null.
     */
    suspend fun reservationList() = api.apiCall { api.reservationList() }?.list
    suspend fun membershipCard() = api.apiCall { api.membershipCard() }
    suspend fun giftCardList() = api.apiCall { api.giftCardList() }
    suspend fun noticeList() = api.apiCall { api.noticeList() }
    suspend fun noticeDelete(paramMap: HashMap<String, Any>) = api.apiCall { api.noticeDelete(paramMap) }
    suspend fun noticeCategoryList() = api.apiCall { api.noticeCategoryList() }
    suspend fun checkSamsungPay(param: String) = api.apiCall { api.checkSamsungPay(param) }
    suspend fun getAppVersion(paramMap: HashMap<String, Any>) = api.apiCall(30, 500L) { api.getAppVersion(paramMap) }
    suspend fun getServerStatus(param: String) = api.apiCall(30, 500L) { api.getServerStatus(param) }

    suspend fun autoLoginSuspend(paramMap: HashMap<String, Any>) = api.apiCall(30, 500L) {
        val response = api.autoLogin(paramMap)
        // The value runs up to the first semicolon or whitespace, so cookie attributes such as
        // Path are not included. Matching ignores case.
        val sessionRegex = Regex("SESSION=([^;\\s]+)", RegexOption.IGNORE_CASE)
        val jSessionRegex = Regex("JSESSIONID=([^;\\s]+)", RegexOption.IGNORE_CASE)

        var newSessionValue: String? = null
        var newJSessionValue: String? = null

        // Pull the session cookies out of the Set-Cookie response headers
        response.headers().forEach { (key, value) ->
            if (key.startsWith("Set-Cookie", ignoreCase = true)) {
                val sessionMatch = sessionRegex.find(value)
                if (sessionMatch != null) newSessionValue = sessionMatch.groupValues[1]
                val jSessionMatch = jSessionRegex.find(value)
                if (jSessionMatch != null) newJSessionValue = jSessionMatch.groupValues[1]
            }
        }
        // The body is forced non-null here, so a response without a body throws inside the apiCall
        // block rather than returning a value.
        val body = response.body()!!
        // A null or empty member status from the server is treated as NORMAL. Either way the copy
        // carries the session values parsed above, or null where no matching cookie was seen.
        if (!body.mbStatCd.isNullOrEmpty()) {
            body.copy(
                sessionValue = newSessionValue,
                jSessionValue = newJSessionValue
            )
        } else {
            body.copy(
                mbStatCd = MemberStatus.NORMAL.code,
                sessionValue = newSessionValue,
                jSessionValue = newJSessionValue
            )
        }
    }

    suspend fun checkSessionSuspend(paramMap: HashMap<String, Any>) = api.apiCall(30, 500L) { api.checkSession(paramMap) }

}
