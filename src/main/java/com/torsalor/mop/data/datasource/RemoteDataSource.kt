/*
 * Exposes the app's remote server calls as suspend functions over the injected ApiService, one per
 * endpoint, holding no state beyond the service reference. Most calls run inside the apiCall
 * extension, some with extra numeric arguments; the banner and download calls instead use
 * runCatching so any thrown exception yields null, and requestUrl calls the service directly.
 * Several methods unwrap one field from the response with a safe call, giving null when apiCall
 * yields null. Auto-login also reads session cookies from the raw response headers and copies them
 * into the returned body.
 */
package com.torsalor.mop.data.datasource

import api.ApiService
import com.torsalor.mop.common.extension.apiCall
import javax.inject.Inject
import javax.inject.Singleton
import types.MbStatusCode

@Singleton
class RemoteDataSource @Inject constructor(
    private val api: ApiService
) {

    suspend fun setSettingValues(paramMap: HashMap<String, Any>) = api.apiCall { api.updatePushAgree(paramMap) }

    /**
     * Returns only pushAgreeList, or null when apiCall produces no response object.
     */
    suspend fun getSettingValues(paramMap: HashMap<String, Any>) =
        api.apiCall { api.getPushAgree(paramMap) }?.pushAgreeList

    /**
     * Passes 1 to apiCall, unlike the no-argument form used by most calls; plusPoint does the
     * same.
     */
    suspend fun getMarketingTermsList() = api.apiCall(1) { api.getMarketingAgreeNoti() }
    suspend fun getAgreeList(paramMap: HashMap<String, Any>) = api.apiCall { api.getAgreeList(paramMap) }
    suspend fun setAgreeList(paramMap: HashMap<String, Any>) = api.apiCall { api.setAgreeList(paramMap) }
    suspend fun plusPoint(paramMap: HashMap<String, Any>) = api.apiCall(1) { api.insertVodPointHistory(paramMap) }
    suspend fun getRandomPoint() = api.apiCall { api.getRandomPointEventNo() }
    suspend fun theaterList(paramMap: HashMap<String, Any>) = api.apiCall { api.getSelectBokdBookedBranchList(paramMap) }
    suspend fun addFavoriteTheater(paramMap: HashMap<String, Any>) = api.apiCall { api.insertFavorBrch(paramMap) }
    suspend fun deleteFavoriteTheater(paramMap: HashMap<String, Any>) = api.apiCall { api.deleteFavorBrch(paramMap) }
    suspend fun movieList(paramMap: HashMap<String, Any>) = api.apiCall { api.getSelectBokdBookedMovieList(paramMap) }
    suspend fun boxOfficeList() = api.apiCall { api.getBoxOfficeMovieList() }
    suspend fun tickInfo(paramMap: HashMap<String, Any>) = api.apiCall { api.getTicketBookDetail(paramMap) }
    suspend fun getUserId() = api.apiCall { api.getLoginId() }
    suspend fun getLoginDeviceList() = api.apiCall { api.getAppLoginList() }?.loginDeviceList
    suspend fun getAppIntro() = api.apiCall { api.getIntro() }
    suspend fun getCastData(movieNo: String) = api.apiCall { api.getCast(movieNo) }
    /**
     * Skips apiCall: any exception from the service is caught and mapped to null, so callers
     * cannot tell a failure from an empty result.
     */
    suspend fun getMainBannerTop() = runCatching { api.getMainBannerTop() }.getOrNull()
    suspend fun getMainBannerList() = runCatching { api.getMainBannerList() }.getOrNull()
    suspend fun fileDownload(url: String) = runCatching { api.fetchRawUrl(url) }.getOrNull()
    suspend fun getPointCouponCount() = api.apiCall { api.searchPointCoupon() }
    suspend fun getTicketCount() = api.apiCall { api.getOrderCount() }
    suspend fun getNotice() = api.apiCall { api.getNotice() }
    suspend fun logout() = api.apiCall { api.clearSession() }
    suspend fun logoutAll(paramMap: HashMap<String, Any>) = api.apiCall { api.logout(paramMap) }
    suspend fun getMbNoAndTelNo() = api.apiCall { api.getUserInfo() }
    suspend fun surveyExistSuspend() = api.apiCall { api.getSurveyExist() }
    suspend fun readInAppNotice(paramMap: HashMap<String, Any>) = api.apiCall { api.inappRead(paramMap) }
    suspend fun readSurvey(paramMap: HashMap<String, Any>) = api.apiCall { api.markSurveyRead(paramMap) }
    /**
     * Not wrapped at all, so any exception from pingUrl reaches the caller.
     */
    suspend fun requestUrl(url: String) = api.pingUrl(url)
    suspend fun getVoteMovieList(voteNo: String, movieNo: String) = api.apiCall { api.getVoteMovieResult(voteNo, movieNo) }
    suspend fun reservationList() = api.apiCall { api.getOnlineTicketList() }?.list
    suspend fun membershipCard() = api.apiCall { api.getOnlineMembershipCard() }
    suspend fun giftCardList() = api.apiCall { api.getGiftCardList() }
    suspend fun noticeList() = api.apiCall { api.getNotificationList() }
    suspend fun noticeDelete(paramMap: HashMap<String, Any>) = api.apiCall { api.deleteMbNotice(paramMap) }
    suspend fun noticeCategoryList() = api.apiCall { api.getNotiDivCdList() }
    suspend fun checkSamsungPay(param: String) = api.apiCall { api.fetchPartnerUrl(param) }
    /**
     * Uses the same 30 and 500L apiCall arguments as getServerStatus, autoLoginSuspend and
     * checkSessionSuspend.
     */
    suspend fun getAppVersion(paramMap: HashMap<String, Any>) = api.apiCall(30, 500L) { api.getAppVersion(paramMap) }
    suspend fun getServerStatus(param: String) = api.apiCall(30, 500L) { api.getServerStatus(param) }

    /**
     * Works on the raw response rather than only its body, because the session cookies arrive in
     * headers.
     */
    suspend fun autoLoginSuspend(paramMap: HashMap<String, Any>) = api.apiCall(30, 500L) {
        val response = api.autoLogin(paramMap)
        // For a header "SESSION=abc123; Path=/", group 1 is "abc123"; the character class stops at
        // ';' or whitespace. "JSESSIONID=x" does not match here, since "SESSION" is followed by
        // 'I', not '='.
        val sessionRegex = Regex("SESSION=([^;\\s]+)", RegexOption.IGNORE_CASE)
        val jSessionRegex = Regex("JSESSIONID=([^;\\s]+)", RegexOption.IGNORE_CASE)

        var newSessionValue: String? = null
        var newJSessionValue: String? = null

        // Pull the session cookies out of the Set-Cookie response headers
        response.headers().forEach { (key, value) ->
            if (key.startsWith("Set-Cookie", ignoreCase = true)) {
                // Each Set-Cookie header is checked separately, so a later matching header
                // overwrites an earlier value.
                val sessionMatch = sessionRegex.find(value)
                if (sessionMatch != null) newSessionValue = sessionMatch.groupValues[1]
                val jSessionMatch = jSessionRegex.find(value)
                if (jSessionMatch != null) newJSessionValue = jSessionMatch.groupValues[1]
            }
        }
        val body = response.body()!!
        // A null or empty status code is replaced by MbStatusCode.NORMAL.value; a present one is
        // kept. Either way the cookie values replace the body's session fields, set to null if no
        // header matched.
        if (!body.mbStatCd.isNullOrEmpty()) {
            body.copy(
                session = newSessionValue,
                jsessionid = newJSessionValue
            )
        } else {
            body.copy(
                mbStatCd = MbStatusCode.NORMAL.value,
                session = newSessionValue,
                jsessionid = newJSessionValue
            )
        }
    }

    suspend fun checkSessionSuspend(paramMap: HashMap<String, Any>) = api.apiCall(30, 500L) { api.checkSessionSuspend(paramMap) }

}
