/*
 * Holds the app's URLs: fixed links to social pages, store and wallet apps, host-relative paths
 * for API calls and web pages, and base URLs that are worked out again on every read. Each base
 * URL first asks serverUrl for the mop.server.url system property. When it is set, the API, web,
 * wallet, ad-bid and image hosts all derive from it; when unset, they fall back to fixed hosts or
 * lazily resolved defaults. The object also keeps the home tab list handed to setConfig, wraps the
 * remote config fetch as a suspend call, and locates the intro image folder under the app's files
 * directory.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torsalor.mop.BaseApplication
import com.torsalor.mop.common.manager.PreferenceManager
import com.torsalor.mop.data.model.HomeUrlData
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object ImageUrlConfig {

    const val channelIoUrl    = "https://CHANNEL_ID.channel.io"
    const val channelIoChatUrl    = "https://CHANNEL_ID.channel.io/user-chats/new?"

    const val facebookPageUrl = "https://www.facebook.com/examplecinema/"
    /**
     * App-scheme form of a page link, with the web address passed in the href parameter, for the
     * social app to open itself.
     */
    const val facebookAppUrl  = "fb://facewebmodal/f?href=https://www.facebook.com/profile.php?id=PAGE_ID"

    const val instagramUrl    = "https://www.instagram.com/examplecinema/"

    const val youtubeUrl      = "https://www.youtube.com/user/ExampleCinema"

    const val marketDetailsUrlFormat = "market://details?id=%s"
    const val samsungAppsUrl  = "samsungapps://ProductDetail/com.samsung.android.spay"

    /**
     * Host that walletApiUrl returns when mop.server.url is unset.
     */
    const val samsungPayApiUrl      = "https://api-us3.mpay.samsung.com"

    /**
     * Wallet availability API: the stand-in server's /spay when mop.server.url is set.
     */
    val walletApiUrl: String get() = serverUrl()?.let { "$it/spay" } ?: samsungPayApiUrl

    /** 캐스트(광고) 입찰 서버: 설정이 있으면 <url>/cast */
    val castBidUrl: String get() = serverUrl()?.let { "$it/cast" } ?: "https://cast.imp.example"
    const val samsungPayWalletUrl = "samsungpay://addtowallet"

    // Path
    const val appIntroJsonPath = "/appChk/and_intro.json"

    /**
     * The one server setting: the system property mop.server.url (e.g. http://127.0.0.1:8080)
     * points the API, the web pages and the image server (<url>/img) at that server. Unset, the
     * real hosts below stay.
     */
    const val serverUrlProperty = "mop.server.url"

    private fun serverUrl(): String? =
        System.getProperty(serverUrlProperty)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * The renamed JVM getter keeps this property from clashing with the getBaseUrl() function
     * below, which would otherwise share the same JVM signature.
     */
    @get:JvmName("baseUrlValue")
    val baseUrl: String get() = serverUrl() ?: defaultBaseUrl

    /**
     * Resolved at most once, on the first read made while mop.server.url is unset, and cached from
     * then on, so later preference changes do not reach it.
     */
    private val defaultBaseUrl: String by lazy {resolveBaseUrl()}

    /**
     * In the first branch the host is built by appending the integer stored under localServerIp
     * (read with 0 as its default) and then port 9999.
     */
    private fun resolveBaseUrl(): String {
        return if("product".equals("mcity2", ignoreCase = true)){
            "https://172.29.24."+ PreferenceManager.getInt2("localServerIp", 0)+":9999"
        }else "https://m.examplecinema.example"
    }

    /**
     * getBaseUrl(), baseUrl() and BASE_URL all read the baseUrl property, so each re-checks the
     * system property; they differ only in how callers spell them.
     */
    fun getBaseUrl(): String = baseUrl

    fun baseUrl(): String = baseUrl

    val BASE_URL: String get() = baseUrl

    /**
     * Base of the web pages the WebViews load; the same host as the API.
     */
    val webBaseUrl: String get() = baseUrl

    /**
     * URL the session cookies are set for in the WebView cookie store.
     */
    fun getCookieUrl(): String = baseUrl

    /**
     * Also the same value as baseUrl, so the API, web pages, cookies and this server URL always
     * share one host.
     */
    fun getServerUrl(): String = baseUrl

    const val appIntroPath = "/api/app/intro"

    const val loginPath = "/login"
    /**
     * Already carries a query string, so a caller adding parameters must join them with & rather
     * than ?; the same holds for nbookingMxTheaterPath and storeCpc10Path.
     */
    const val loginNewOrderPath = "/login?menuId=newOrder"
    const val loginIdPath = "/api/selectLoginId"
    const val autoLoginPath = "/api/login/auto"
    const val nonLoginPath = "/api/login/non"
    const val nonMemberLoginPath = "/nonMember-login"
    const val changePasswordPath = "/change-password"
    const val joinPath = "/join"
    const val sessionClearPath = "/api/session/clear"
    const val sessionCheckPath = "/api/session/check"

    const val surveyExistPath = "/api/selectSurveyExist"
    const val marketingAgreePath = "/mypage/marketing-agree"
    const val setAgreeListPath = "/api/setAgreeList"
    const val agreeListPath = "/api/selectAgreeList"

    const val mainPath = "/main"

    const val storePath = "/store"

    const val mobileTicketPath = "/mypage/mobileticket"
    const val bookingListPath = "/mypage/bookinglist"
    const val bookedListPath = "/on/oh/ohb/SimpleBooking/selectBokdList.do"
    const val paymentSuccessPath = "/booking/payment-successcomplete"
    const val ticketBookDetailPath = "/mypage/ticketBook/detail"
    const val onlineTicketListPath = "/on/om/omh/mo/MyRnb/OnlineTicketList"
    const val bookingPath = "/booking"


    const val moviePostAllPath = "/moviepost/all"
    const val voteMovieResultPath = "/api/voteMovie/result"
    const val boxOfficePath = "/movie/boxoffice"
    const val movieListPath = "/on/oh/oha/Movie/selectMovieList.do"
    const val movieFeedListPath = "/movieFeed/list"
    const val orderCountPath = "/api/order/count"
    const val orderPath = "/order"

    const val membershipPath = "/benefit/membership"
    const val discountGuidePath = "/benefit/discount/guide"

    const val theaterListPath = "/theater/list"

    const val specialTheaterListPath = "/special-theater/list"

    const val insertPointPlusVodDoneHistPath = "/on/oh/ohe/Event/insertPointPlusVodDoneHist.do"


    const val randomPointEventNoPath = "/api/selectRandomPointEventNo"

    const val specialContentPath = "/curation/specialcontent"

    const val myCinemaDiscountPath = "/myExampleCinema/discount"
    const val eventPath = "/event"


    const val insertFavoriteBranchPath = "/on/oh/ohb/SimpleBooking/insertFavorBrch.do"

    const val deleteFavoriteBranchPath = "/on/oh/ohb/SimpleBooking/deleteFavorBrch.do"




    const val mobileOrderWaitingPath = "/mobile-order/waiting"

    const val mobileOrderGuidePath = "/mobile-order/guide"

    const val mobileOrderPaymentPath = "/mobile-order/payment"

    const val vcCombinedListPath = "/api/mobileOrder/vcCmbnd/list"
    const val vcCombinedInsertPath = "/api/mobileOrder/vcCmbnd/insert"

    const val mainBannerListPath = "/api/mainBannerList"
    const val mainMobileBannerPath = "/api/mainMobileBanner"

    const val giftCardListPath = "/on/om/omh/mo/MyRnb/selectGiftCardList"

    const val branchListPath = "/api/mobileOrder/brch/list"

    const val branchDetailPath = "/api/mobileOrder/brch/dtl"

    const val branchBasicPath = "/api/mobileOrder/brch/basic"

    const val basketCountPath = "/api/mobileOrder/basket/cnt"

    const val basketListPath = "/api/mobileOrder/basket/list"

    const val basketInsertPath = "/api/mobileOrder/basket/insert"

    const val basketUpdateCountPath = "/api/mobileOrder/basket/update/cnt"

    const val basketUpdatePath = "/api/mobileOrder/basket/update"

    const val basketDeletePath = "/api/mobileOrder/basket/delete"

    const val bestMenuPath = "/api/mobileOrder/prdt/best/menu"

    const val recommendMenuPath = "/api/mobileOrder/prdt/rcmd/menu"

    const val togetherMenuPath = "/api/mobileOrder/prdt/together"

    const val productDetailPath = "/api/mobileOrder/prdt/dtl"

    const val clMenuPath = "/api/mobileOrder/prdt/cl"

    const val clMenuListPath = "/api/mobileOrder/prdt/cl/menu"

    const val giftMenuPath = "/api/mobileOrder/prdt/gift/menu"

    const val productOrderPath = "/api/mobileOrder/prdt/order"

    const val myMenuInsertPath = "/api/mobileOrder/my/menu/insert"

    const val myMenuListPath = "/api/mobileOrder/my/menu/list"

    const val myMenuUpdatePath = "/api/mobileOrder/my/menu/update"

    const val myMenuDeletePath = "/api/mobileOrder/my/menu/delete"

    const val privateBookingPath = "/booking/privatebooking"

    const val favoriteTheaterPath = "/favorTheat"

    const val nbookingMoviePath = "/nbooking/movie"

    const val nbookingTheaterPath = "/nbooking/theater"

    const val nbookingMxTheaterPath = "/nbooking/theater?theaterType=mx"

    const val simpleTicketSearchPath = "/api/mvtcktSimpleSearch"

    const val inAppReadPath = "/api/inapp/read"



    const val userInfoPath = "/api/selectUserInfo"

    const val myCinemaPath = "/myExampleCinema"

    const val myGiftCardPath = "/mypage/myGiftCard"

    const val onlineMembershipCardPath = "/on/om/omh/mo/MyRnb/selectOnlineMembershipCard"

    /**
     * Same string as bookingListPath.
     */
    const val bookingListMyPagePath = "/mypage/bookinglist"

    const val ticketListPath = "/mypage/ticketlist"

    const val membershipCardPath = "/mypage/membershipcard"

    const val megaClubMembershipPath = "/megaClubMembership"

    const val vipLoungePath = "/benefit/viplounge"

    const val storeBranchProductPath = "/store/brchprdt"

    const val popcornStorePath = "/store/popcorn"

    const val megaTicketStorePath = "/store/megaticket"

    const val eGiftCardStorePath = "/store/e-giftcard"

    const val megaChanceStorePath = "/store/megachance"

    const val pointMallStorePath = "/store/pointmall"

    const val storeCouponPath = "/mypage/store-coupon"

    const val regGiftCardPath = "/mypage/myGiftCard/reg-giftCard"

    const val storeCpc10Path = "/store?prdtClCd=CPC10"

    const val branchLogoutPath = "/setting/branch/logout"

    const val settingPath = "/setting"

    const val supportPath = "/support"

    const val supportNoticePath = "/support/notice"

    const val supportNoticeDetailPath = "/support/notice/detail"

    const val supportTermsPath = "/support/terms"

    const val supportPrivacyPath = "/support/privacy"

    const val supportLcInfoPath = "/support/lcinfo"

    const val supportGiftCardInfoPath = "/support/giftcardinfo"

    const val appVersionPath = "/api/app/version"

    const val surveyReadPath = "/api/surveyRead"

    const val noticePath = "/api/notice"

    const val notificationSettingPath = "/setting/notification"

    const val marketingAgreeNotiPath = "/api/selectMarketingAgreeNoti"

    const val myScnVoteMoviePath = "/myScnBoard/voteMovie"

    const val pushAgreeInfoPath = "/on/oh/ohz/MySetting/selectMbPushAgreeInfo.do"

    const val updatePushAgreePath = "/on/oh/ohz/MySetting/updateMbPushAgree.do"

    const val selectNotiListPath = "/on/oh/ohz/MySetting/selectMbNotiList.do"

    const val deleteNoticePath = "/on/oh/ohz/MySetting/deleteMbNotice.do"

    const val appLoginListPath = "/on/oh/ohz/MySetting/selectAppLoginList.do"

    const val notiDivCodeListPath = "/on/oh/ohz/MySetting/notiDivCdList.do"

    const val rootPath = "/"

    const val giftCardRechargePath = "/giftCard/rechg"

    const val giftCardAutoRechargePath = "/giftCard/autorechg"

    const val mypagePath = "/mypage"

    /**
     * Public and mutable; setConfig is the path that replaces null with an empty list, while
     * direct assignment bypasses that.
     */
    var homeUrls:List<HomeUrlData> = emptyList()

    /**
     * Renamed for the same JVM signature clash as baseUrl, here with getHomeUrlList(); it returns
     * whatever list homeUrls holds at the moment of the read.
     */
    @get:JvmName("homeUrlListValue")
    val homeUrlList: List<HomeUrlData> get() = homeUrls

    fun getHomeUrlList(): List<HomeUrlData> = homeUrls

    /**
     * Home tab URLs, read from remote config at start-up.
     */
    fun setConfig(list: List<HomeUrlData>?) {
        // A null list from remote config leaves the home tabs empty instead of null, so readers
        // never need a null check.
        homeUrls = list ?: emptyList()
    }

    /**
     * Fetches remote config and activates it; true when fetched values were activated.
     */
    suspend fun fetchAndActivate(): Boolean = suspendCancellableCoroutine { continuation ->
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (continuation.isActive) continuation.resume(task.isSuccessful && task.result == true)
        }
    }

    /**
     * Folder in the app's files where the intro (ad) images are kept.
     */
    fun getIntroDir(): File = File(BaseApplication.getInstance().filesDir, "intro")

    /**
     * Returns the intro folder itself, the same path as getIntroDir. Each call builds a new File
     * object, and nothing here creates the folder on disk.
     */
    fun getIntroFile(): File = getIntroDir()

    /**
     * Payment pages opened in a child WebView that must be shown in place (SettleBank), and the
     * card-payment proxy pages (KICC) that keep the JS bridge.
     */
    val settlebankRegex = Regex("""^https?://([\w-]+\.)*settlebank\.co\.kr(/|$)""", RegexOption.IGNORE_CASE)
    val kiccProxyRegex = Regex("""^https?://([\w-]+\.)*kicc\.co\.kr(/|$)""", RegexOption.IGNORE_CASE)

    @get:JvmName("imageBaseUrlValue")
    val imageBaseUrl: String get() = serverUrl()?.let { "$it/img" } ?: defaultImageBaseUrl

    /**
     * Computed once on first use and reused afterwards, like defaultBaseUrl.
     */
    private val defaultImageBaseUrl: String by lazy {resolveImageBaseUrl()}

    /**
     * imageBaseUrl(), getImageBaseUrl() and getImageServerUrl() all return the imageBaseUrl
     * property, so each re-checks the system property.
     */
    fun imageBaseUrl(): String = imageBaseUrl

    fun getImageBaseUrl(): String = imageBaseUrl

    fun getImageServerUrl(): String = imageBaseUrl

    private fun resolveImageBaseUrl(): String {
        return if("https://img.examplecinema.example".startsWith("http")) "https://img.examplecinema.example" else "https://https://img.examplecinema.example"
    }

}
