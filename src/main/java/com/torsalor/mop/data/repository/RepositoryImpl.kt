/*
 * Implements MainApi by forwarding each call to the injected RemoteDataSource, usually passing the
 * argument through unchanged. Return types are inferred from the data source methods, so they
 * follow its signatures. Two methods reshape data on the way: getTicket builds the request map
 * from a single QR string, and getGiftCards returns only the inner list. The class keeps no state
 * of its own, so the singleton scope only shares the one data source instance.
 */
package com.torsalor.mop.data.repository

import com.torsalor.mop.data.datasource.RemoteDataSource
import app.api.MainApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteDataSource
) : MainApi {

    override suspend fun plusPoint(param: HashMap<String, Any>) = remoteDataSource.plusPoint(param)

    override suspend fun getReservations() = remoteDataSource.reservationList()

    /**
     * The scanned QR code is sent as the transaction number under the key tranNo, in a fresh
     * one-entry map on each call.
     */
    override suspend fun getTicket(qrCode: String) = remoteDataSource.tickInfo(
        hashMapOf(
            "tranNo" to qrCode
        )
    )

    override suspend fun getNotice() = remoteDataSource.getNotice()

    override suspend fun getNotificationCategories() = remoteDataSource.noticeCategoryList()

    override suspend fun getNotifications() = remoteDataSource.noticeList()

    override suspend fun requestUrl(param: String) =
        remoteDataSource.requestUrl(param)

    override suspend fun deleteNotice(param: HashMap<String, Any>) = remoteDataSource.noticeDelete(param)

    override suspend fun getCast(param: String) = remoteDataSource.getCastData(param)

    override suspend fun getMainBanners() = remoteDataSource.getMainBannerList()

    override suspend fun deleteFavoriteTheater(param: HashMap<String, Any>) = remoteDataSource.deleteFavoriteTheater(param)

    /**
     * Push agreement is written through the generic settings endpoint, and getPushAgreements reads
     * it back through the matching getSettingValues call.
     */
    override suspend fun updatePushAgree(param: HashMap<String, Any>) = remoteDataSource.setSettingValues(param)

    override suspend fun getMovieList(param: HashMap<String, Any>) = remoteDataSource.movieList(param)

    override suspend fun getTheaterList(param: HashMap<String, Any>) = remoteDataSource.theaterList(param)

    override suspend fun getTicketCount() = remoteDataSource.getTicketCount()

    override suspend fun getBoxOffice() = remoteDataSource.boxOfficeList()

    /**
     * The safe call yields null instead of throwing when the data source returns no response, so
     * callers must handle a null list.
     */
    override suspend fun getGiftCards() = remoteDataSource.giftCardList()?.giftCardList

    override suspend fun addFavoriteTheater(param: HashMap<String, Any>) = remoteDataSource.addFavoriteTheater(param)

    override suspend fun getMembershipCard() = remoteDataSource.membershipCard()

    override suspend fun getTermsList() = remoteDataSource.getMarketingTermsList()

    override suspend fun checkSamsungPay(param: String) = remoteDataSource.checkSamsungPay(param)

    override suspend fun getMainBannerTop() = remoteDataSource.getMainBannerTop()

    override suspend fun setAgreeList(param: HashMap<String, Any>) = remoteDataSource.setAgreeList(param)

    override suspend fun getRandomPoint() = remoteDataSource.getRandomPoint()

    /**
     * Named arguments keep the vote and movie numbers from being swapped, since both are plain
     * strings.
     */
    override suspend fun getVoteMovieList(voteNo: String, movieNo: String) = remoteDataSource.getVoteMovieList(voteNo = voteNo, movieNo = movieNo)

    override suspend fun getLoginDevices() = remoteDataSource.getLoginDeviceList()

    /**
     * Terms agreements are read with getAgreeList and written with setAgreeList, and both take a
     * String-to-Any parameter map.
     */
    override suspend fun getAgreeSettings(param: HashMap<String, Any>) = remoteDataSource.getAgreeList(param)

    override suspend fun getPushAgreements(param: HashMap<String, Any>) = remoteDataSource.getSettingValues(param)

    /**
     * The version check passes its parameter map straight to getAppVersion, with no fields added
     * here.
     */
    override suspend fun checkVersion(param: HashMap<String, Any>) = remoteDataSource.getAppVersion(param)

    override suspend fun getServerStatus(param: String) = remoteDataSource.getServerStatus(param)

    override suspend fun getIntro() = remoteDataSource.getAppIntro()

    override suspend fun getPointCoupon() = remoteDataSource.getPointCouponCount()

    override suspend fun downloadFile(param: String) = remoteDataSource.fileDownload(param)
}
