/*
 * Describes the app's HTTP API for Retrofit. Each method binds one endpoint path and verb to a
 * suspend call whose last parameter is a Kotlin Continuation. Request data goes out as a HashMap
 * or as an order model body, and replies are converted into the imported data models. Because
 * Retrofit generates the implementation, the annotations alone decide the URL, the query string,
 * any extra header and the body. The interface holds no state. The only code with logic is a
 * helper that sends an empty map as the session-check body when that argument is flagged as
 * omitted.
 */
package api;

import com.google.gson.JsonObject;
import com.torsalor.mop.data.model.AgreeSettingData;
import com.torsalor.mop.data.model.BoxOfficeData;
import com.torsalor.mop.data.model.CastData;
import com.torsalor.mop.data.model.GiftCardData;
import com.torsalor.mop.data.model.InAppReadData;
import com.torsalor.mop.data.model.IntroModel;
import com.torsalor.mop.data.model.LoginAutoData;
import com.torsalor.mop.data.model.LoginData;
import com.torsalor.mop.data.model.LoginDeviceData;
import com.torsalor.mop.data.model.MainBannerData;
import com.torsalor.mop.data.model.MainBannerTopModel;
import com.torsalor.mop.data.model.MembershipCardModel;
import com.torsalor.mop.data.model.NoticeModel;
import com.torsalor.mop.data.model.NotificationCategoryData;
import com.torsalor.mop.data.model.NotificationData;
import com.torsalor.mop.data.model.PointCouponData;
import com.torsalor.mop.data.model.PushAgreeData;
import com.torsalor.mop.data.model.RandomPointData;
import com.torsalor.mop.data.model.ReservationData;
import com.torsalor.mop.data.model.ResponseListModel;
import com.torsalor.mop.data.model.ServerStatusData;
import com.torsalor.mop.data.model.SurveyData;
import com.torsalor.mop.data.model.TermsListData;
import com.torsalor.mop.data.model.TicketCountData;
import com.torsalor.mop.data.model.VersionData;
import com.torsalor.mop.data.model.VoteMovieListData;
import com.torsalor.mop.data.model.VoteMovieListModel;
import com.torsalor.mop.data.model.movieList.SelectMovieListData;
import com.torsalor.mop.data.model.order.BasketCountData;
import com.torsalor.mop.data.model.order.BrchInfoData;
import com.torsalor.mop.data.model.order.CategoryData;
import com.torsalor.mop.data.model.order.ItemDetailData;
import com.torsalor.mop.data.model.order.OrderResponseModel;
import com.torsalor.mop.data.model.order.request.BasketDeleteData;
import com.torsalor.mop.data.model.order.request.BasketInsertData;
import com.torsalor.mop.data.model.order.request.BasketItemCountModel;
import com.torsalor.mop.data.model.order.request.BasketItemData;
import com.torsalor.mop.data.model.theaterList.SelectBranchListData;
import com.torsalor.mop.data.model.ticket.TicketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Methods declared with a bare model type rely on Retrofit's suspend handling, which throws when
 * the status is not 2xx. The few declared with Response<...> hand back status and headers instead,
 * leaving error checks to the caller. Paths starting with '/' resolve against the host root of the
 * configured base URL and ignore any path segment the base URL carries.
 */
public interface ApiService {

    //session clear
    @POST("/api/session/clear")
    Object clearSession(Continuation<? super JsonObject> continuation);

    @POST("/api/selectUserInfo")
    Object getUserInfo(Continuation<? super ResponseBody> continuation);

    /**
     * Sends no parameters of its own. The JSON is converted into a ResponseListModel whose
     * elements are NotificationData.
     */
    @POST("/on/oh/ohz/MySetting/selectMbNotiList.do")
    Object getNotificationList(Continuation<? super ResponseListModel<NotificationData>> continuation);

    /**
     * Sends an empty POST and converts the reply into LoginData.
     */
    @POST("/api/selectLoginId")
    Object getLoginId(Continuation<? super LoginData> continuation);

    /**
     * ＊ 업 무 설 명 : 설문조사 진행 유무 조회
     */
    @POST("/api/selectSurveyExist")
    Object getSurveyExist(Continuation<? super SurveyData> continuation);

    /**
     * ＊ 업 무 설 명 : 무작위 포인트 적립기능
     */
    @POST("/api/selectRandomPointEventNo")
    Object getRandomPointEventNo(Continuation<? super RandomPointData> continuation);

    /**
     * The configured converter serializes the map as the JSON body exactly as given, so its keys
     * must match what the server reads. The reply stays an untyped JsonObject.
     */
    @POST("/api/surveyRead")
    Object markSurveyRead(@Body HashMap<String, Object> surveyRead, Continuation<? super JsonObject> continuation);

    /**
     * ＊ 업 무 설 명 : 인트로 정보 조회
     */
    @POST("/api/app/intro")
    Object getIntro(Continuation<? super IntroModel> continuation);

    @GET
    Object fetchRawUrl(@Url String url, Continuation<? super ResponseBody> continuation);


    /**
     * Works like fetchRawUrl but adds a partnerCode request header to every call. The header value
     * is fixed in the annotation and cannot vary per call.
     */
    @Headers("partnerCode: PARTNER_CODE_PLACEHOLDER")
    @GET
    Object fetchPartnerUrl(@Url String url, Continuation<? super ResponseBody> continuation);

    /**
     * Response<Void> discards the body and does not throw on a 4xx or 5xx status. The caller reads
     * isSuccessful() or code() to learn how the URL answered.
     */
    @GET
    Object pingUrl(@Url String url, Continuation<? super Response<Void>> continuation);

    /**
     * ＊ 업 무 설 명 : 서버상태 조회
     */
    @GET
    Object getServerStatus(@Url String url, Continuation<? super ServerStatusData> continuation);

    /**
     * ＊ 업 무 설 명 : 세션체크
     */
    @POST("/api/session/check")
    Object checkSessionSuspend(@Body HashMap<String, Object> sessionCheck, Continuation<? super LoginAutoData> continuation);

    // bit 0 of mask selects an empty map in place of the given one; super calls are rejected
    static Object checkSessionSuspendDefault(ApiService service, HashMap map, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall is refused with an exception before any request is built, so
        // nothing reaches the server in that case.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkSessionSuspend");
        }
        // Only bit 0 of mask is tested. Mask 1 or 3 sends a fresh empty HashMap. Mask 0 or 2
        // passes map through unchanged, including when it is null.
        return service.checkSessionSuspend((mask & 1) != 0 ? new HashMap<>() : map, continuation);
    }

    /**
     * ＊ 업 무 설 명 : 자동로그인
     */
    @POST("/api/login/auto")
    Object autoLogin(@Body HashMap<String, Object> autoLogin, Continuation<? super Response<LoginAutoData>> continuation);

    /**
     * The caller supplies the full address, and the reply is converted into CastData.
     */
    @GET
    Object getCast(@Url String url, Continuation<? super CastData> continuation);

    /**
     * ＊ 업 무 설 명 : 영화 예매내역 조회
     */
    @POST("/mypage/ticketBook/detail")
    Object getTicketBookDetail(@Body HashMap<String, Object> detail, Continuation<? super TicketData> continuation);

    /**
     * ＊ 업 무 설 명 : 앱 버전 정보 조회
     */
    @POST("/api/app/version")
    Object getAppVersion(@Body HashMap<String, Object> appVersion, Continuation<? super VersionData> continuation);

    /**
     * A GET with no query parameters. The movie list comes back wrapped in ResponseListModel.
     */
    @GET("/on/oh/oha/Movie/selectMovieList.do")
    Object getBoxOfficeMovieList(Continuation<? super ResponseListModel<BoxOfficeData>> continuation);

    /**
     * encoded = true stops Retrofit from percent-encoding voteNo and param, so the caller must
     * pass values that are already URL-safe. A raw '&' inside param would split it into an extra
     * query parameter.
     */
    @GET("/api/voteMovie/result")
    Object getVoteMovieResult(@Query(value = "voteNo", encoded = true) String voteNo, @Query(value = "param", encoded = true) String param, Continuation<? super VoteMovieListModel<VoteMovieListData>> continuation);

    /**
     * ＊ 업 무 설 명 : VOD 적립이력 저장
     */
    @POST("/on/oh/ohe/Event/insertPointPlusVodDoneHist.do")
    Object insertVodPointHistory(@Body HashMap<String, Object> pointPlusVodDoneHist, Continuation<? super JsonObject> continuation);

    /**
     * ＊ 업 무 설 명 : 포인트/쿠폰 조회
     */
    @POST("/api/mvtcktSimpleSearch")
    Object searchPointCoupon(Continuation<? super PointCouponData> continuation);

    /**
     * ＊ 업 무 설 명 : 온라인예매권 조회
     */
    @POST("/on/om/omh/mo/MyRnb/OnlineTicketList")
    Object getOnlineTicketList(Continuation<? super ResponseListModel<ReservationData>> continuation);

    /**
     * ＊ 업 무 설 명 : 온라인회원권 조회
     */
    @POST("/on/om/omh/mo/MyRnb/selectOnlineMembershipCard")
    Object getOnlineMembershipCard(Continuation<? super MembershipCardModel> continuation);

    /**
     * ＊ 업 무 설 명 : 기프트 카드 조회
     */
    @POST("/on/om/omh/mo/MyRnb/selectGiftCardList")
    Object getGiftCardList(Continuation<? super ResponseListModel<GiftCardData>> continuation);

    /**
     * ＊ 업 무 설 명 : 공지사항 리스트 조회
     */
    @POST("/api/notice")
    Object getNotice(Continuation<? super NoticeModel> continuation);

    /**
     * ＊ 업 무 설 명 : 푸시 동의정보 조회
     */
    @POST("/on/oh/ohz/MySetting/selectMbPushAgreeInfo.do")
    Object getPushAgree(@Body HashMap<String, Object> bodyData, Continuation<? super ResponseListModel<PushAgreeData>> continuation);

    /**
     * ＊ 업 무 설 명 : 푸시 동의정보 수정
     */
    @POST("/on/oh/ohz/MySetting/updateMbPushAgree.do")
    Object updatePushAgree(@Body HashMap<String, Object> bodyData, Continuation<? super JsonObject> continuation);

    /**
     * ＊ 업 무 설 명 : 마케팅정보동의 상태를 받아옵니다.
     */
    @POST("/api/selectMarketingAgreeNoti")
    Object getMarketingAgreeNoti(Continuation<? super List<TermsListData>> continuation);

    /**
     * ＊ 업 무 설 명 : 동의 목록 조회
     */
    @POST("/api/selectAgreeList")
    Object getAgreeList(@Body HashMap<String, Object> bodyData, Continuation<? super List<AgreeSettingData>> continuation);

    /**
     * ＊ 업 무 설 명 : 동의 목록 수정
     */
    @POST("/api/setAgreeList")
    Object setAgreeList(@Body HashMap<String, Object> bodyData, Continuation<? super ResponseBody> response);

    /**
     * ＊ 업 무 설 명 :  앱에서 들어온 NOTI를 읽음상태로 업데이트한다.
     */
    @POST("/api/inapp/read")
    Object inappRead(@Body HashMap<String, Object> bodyData, Continuation<? super InAppReadData> continuation);

    /**
     * ＊ 업 무 설 명 : 메인 배너 리스트 조회
     */
    @GET("/api/mainBannerList")
    Object getMainBannerList(Continuation<? super ResponseListModel<MainBannerData>> continuation);

    /**
     * Takes no parameters. Unlike getMainBannerList, the reply converts into a single
     * MainBannerTopModel rather than a list wrapper.
     */
    @GET("/api/mainMobileBanner")
    Object getMainBannerTop(Continuation<? super MainBannerTopModel> continuation);

    /**
     * ＊ 업 무 설 명 : 알림종류 목록 조회
     */
    @POST("/on/oh/ohz/MySetting/notiDivCdList.do")
    Object getNotiDivCdList(Continuation<? super ResponseListModel<NotificationCategoryData>> continuation);

    /**
     * ＊ 업 무 설 명 : 선호영화관을 등록하는 경우 API를 호출한다.
     */
    @POST("/on/oh/ohb/SimpleBooking/insertFavorBrch.do")
    Object insertFavorBrch(@Body HashMap<String, Object> bodyData, Continuation<? super JsonObject> continuation);

    /**
     * ＊ 업 무 설 명 : 선호영화관을 해체하는 경우 API를 호출한다.
     */
    @POST("/on/oh/ohb/SimpleBooking/deleteFavorBrch.do")
    Object deleteFavorBrch(@Body HashMap<String, Object> bodyData, Continuation<? super JsonObject> continuation);

    /**
     * ＊ 업 무 설 명 :  앱에서 들어온 NOTI를 삭제한다.
     */
    @POST("/on/oh/ohz/MySetting/deleteMbNotice.do")
    Object deleteMbNotice(@Body HashMap<String, Object> bodyData, Continuation<? super JsonObject> continuation);

    /**
     * Sends the map as the JSON body and returns the reply as an untyped JsonObject.
     */
    @POST("/setting/branch/logout")
    Object logout(@Body HashMap<String, Object> bodyData, Continuation<? super JsonObject> continuation);

    /**
     * ＊ 업 무 설 명 : 앱 로그인 리스트 조회
     */
    @POST("/on/oh/ohz/MySetting/selectAppLoginList.do")
    Object getAppLoginList(Continuation<? super ResponseListModel<LoginDeviceData>> continuation);

    // 예매내역 조회 API
    @POST("/on/oh/ohb/SimpleBooking/selectBokdList.do")
    Object getSelectBokdBookedMovieList(@Body HashMap<String, Object> requestData, Continuation<? super SelectMovieListData> continuation);

    // 예매내역 조회 API
    @POST("/on/oh/ohb/SimpleBooking/selectBokdList.do")
    Object getSelectBokdBookedBranchList(@Body HashMap<String, Object> requestData, Continuation<? super SelectBranchListData> continuation);

    /**
     *   ========================  order  ========================
     */

    @POST("/api/order/count")
    Object getOrderCount(Continuation<? super TicketCountData> continuation); //주문내역에 대한 카운트 정보

    /**
     * Coordinates travel as strings that are not escaped, so their text formatting is up to the
     * caller. A null value makes Retrofit leave that parameter out of the query rather than send
     * it empty. The reply wraps an ArrayList of BrchInfoData.
     */
    @GET("/api/mobileOrder/brch/list")
    Object getBrchList(@Query(value = "brchLat", encoded = true) String brchLat,
                       @Query(value = "brchLon", encoded = true) String brchLon,
                       Continuation<? super OrderResponseModel<ArrayList<BrchInfoData>>> continuation);

    /**
     * Takes a branch and store pair. The wrapper's payload is an ArrayList of ItemDetailData.
     */
    @GET("/api/mobileOrder/my/menu/list")
    Object getMenuList(@Query(value = "brchNo", encoded = true) String brchNo,
                       @Query(value = "storeNo", encoded = true) String storeNo,
                       Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * Order calls take typed model bodies rather than maps, so the JSON field names come from
     * those classes. The reply payload is declared as Object and is therefore untyped.
     */
    @POST("/api/mobileOrder/my/menu/insert")
    Object insertMenu(@Body BasketInsertData bodyData, Continuation<? super OrderResponseModel<Object>> continuation);

    /**
     * Uses the same BasketItemData body type as updateBasketItem, but posts to the menu path
     * rather than the basket path.
     */
    @POST("/api/mobileOrder/my/menu/update")
    Object updateMenu(@Body BasketItemData bodyData, Continuation<? super OrderResponseModel<Object>> continuation);

    /**
     * Shares the BasketDeleteData body type with deleteBasketItem while targeting the menu path.
     */
    @POST("/api/mobileOrder/my/menu/delete")
    Object deleteMenu(@Body BasketDeleteData bodyData, Continuation<? super OrderResponseModel<Object>> continuation);



    /**
     * Combines a branch number with the caller's coordinates and returns a single BrchInfoData
     * rather than a list.
     */
    @GET("/api/mobileOrder/brch/dtl")
    Object getBrchDtl(@Query(value = "brchNo", encoded = true) String brchNo,
                      @Query(value = "brchLat", encoded = true) String brchLat,
                      @Query(value = "brchLon", encoded = true) String brchLon,
                      Continuation<? super OrderResponseModel<BrchInfoData>> continuation);

    /**
     * Takes the same coordinate pair as getBrchList without a branch number, and the payload is
     * one BrchInfoData instead of a list.
     */
    @GET("/api/mobileOrder/brch/basic")
    Object getBrchBasic(@Query(value = "brchLat", encoded = true) String brchLat,
                        @Query(value = "brchLon", encoded = true) String brchLon,
                        Continuation<? super OrderResponseModel<BrchInfoData>> continuation);


    /**
     * ＊ 화면명 : Product Detail 화면
     * ＊ 업 무 설 명 : Product 의 Detail 정보를 조회한다.
     */
    @GET("/api/mobileOrder/prdt/dtl")
    Object getPrdtDtl(@Query(value = "brchNo", encoded = true) String brchNo,
                      @Query(value = "storeNo", encoded = true) String storeNo,
                      @Query(value = "itemNo", encoded = true) String itemNo,
                      Continuation<? super OrderResponseModel<ItemDetailData>> continuation);


    //장바구니(전체리스트) api
    @GET("/api/mobileOrder/basket/list")
    Object getOrderBasketList(@Query(value = "brchNo", encoded = true) String brchNo,
                              @Query(value = "storeNo", encoded = true) String storeNo,
                              Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    //VC/콤보 조회 api
    @GET("/api/mobileOrder/vcCmbnd/list")
    Object getVcCmbndList(@Query(value = "brchNo", encoded = true) String brchNo,
                          @Query(value = "storeNo", encoded = true) String storeNo,
                          Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    // 주문하기 API
    @POST("/api/mobileOrder/prdt/order")
    Object getOrderOrderBasket(@Body BasketInsertData bodyData, Continuation<? super OrderResponseModel<Object>> continuation); // 장바구니 주문 API

    /**
     * Unlike the other basket inserts, this one takes a free-form map, so the caller must supply
     * every field name the server reads.
     */
    @POST("/api/mobileOrder/vcCmbnd/insert")
    Object insertVcCmbndBasketItem(@Body HashMap<String, Object> bodyData, Continuation<? super OrderResponseModel<Object>> continuation); //VC 조합 장바구니 담기

    /**
     * The reply payload is typed as BasketInsertData, the same type used for the request body.
     */
    @POST("/api/mobileOrder/basket/insert")
    Object insertBasketItem(@Body BasketInsertData bodyData,Continuation<? super OrderResponseModel<BasketInsertData>> continuation); //상품상세>>장바구니담기
    /**
     * Its body type, BasketItemCountModel, differs from the BasketItemData that updateBasketItem
     * takes, so the two update calls do not accept each other's bodies.
     */
    @POST("/api/mobileOrder/basket/update/cnt")
    Object updateBasketItemCount(@Body BasketItemCountModel bodyData,Continuation<? super OrderResponseModel<ResponseBody>> continuation); //장바구니>>장바구니 각각의 증가 감소
    /**
     * pageRows and pageIdx are primitive ints, so they are always sent as decimal text and can
     * never be omitted. For example, pageRows 20 with pageIdx 2 adds pageRows=20&pageIdx=2 to the
     * query. exhbtClNo is sent the same way alongside the branch and store.
     */
    @GET("/api/mobileOrder/prdt/cl/menu")
    Object getMenu(@Query(value = "brchNo", encoded = true) String brchNo,
                       @Query(value = "storeNo", encoded = true) String storeNo,
                       @Query(value = "exhbtClNo", encoded = true) int exhbtClNo,
                       @Query(value = "pageRows", encoded = true) int pageRows,
                       @Query(value = "pageIdx", encoded = true) int pageIdx,
                       Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);
    /**
     * Returns the category list for a branch and store. Both values must already be URL-safe
     * because encoded is true.
     */
    @GET("/api/mobileOrder/prdt/cl")
    Object getCategory(@Query(value = "brchNo", encoded = true) String brchNo,
                   @Query(value = "storeNo", encoded = true) String storeNo,
                   Continuation<? super OrderResponseModel<ArrayList<CategoryData>>> continuation);
    /**
     * Uses the same paging pair as getMenu but no category number.
     */
    @GET("/api/mobileOrder/prdt/gift/menu")
    Object getGiftMenuList(@Query(value = "brchNo", encoded = true) String brchNo,
                           @Query(value = "storeNo", encoded = true) String storeNo,
                           @Query(value = "pageRows", encoded = true) int pageRows,
                           @Query(value = "pageIdx", encoded = true) int pageIdx,
                           Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * Adds itemNo to the branch, store and paging parameters, so the listing is asked for relative
     * to one product.
     */
    @GET("/api/mobileOrder/prdt/together")
    Object getTogetherItemList(@Query(value = "brchNo", encoded = true) String brchNo,
                               @Query(value = "storeNo", encoded = true) String storeNo,
                               @Query(value = "itemNo", encoded = true) String itemNo,
                               @Query(value = "pageRows", encoded = true) int pageRows,
                               @Query(value = "pageIdx", encoded = true) int pageIdx,
                               Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * The whole relative path comes from itemPath, and encoded = true keeps its slashes intact.
     * Passing "/api/mobileOrder/prdt/gift/menu" produces the same request as getGiftMenuList with
     * the same query values.
     */
    @GET("{itemPath}")
    Object getItemPath(@Path(value = "itemPath", encoded = true) String itemPath,
                           @Query(value = "brchNo", encoded = true) String brchNo,
                           @Query(value = "storeNo", encoded = true) String storeNo,
                           @Query(value = "pageRows", encoded = true) int pageRows,
                           @Query(value = "pageIdx", encoded = true) int pageIdx,
                           Continuation<? super OrderResponseModel<ArrayList<ItemDetailData>>> continuation);

    /**
     * Takes no parameters. The wrapper's payload is a BasketCountData.
     */
    @GET("/api/mobileOrder/basket/cnt")
    Object getCountLiveData(Continuation<? super OrderResponseModel<BasketCountData>> continuation);

    /**
     * Posts a BasketItemData to the basket path, and the reply payload is untyped.
     */
    @POST("/api/mobileOrder/basket/update")
    Object updateBasketItem(@Body BasketItemData bodyData, Continuation<? super OrderResponseModel<Object>> continuation);

    /**
     * Posts a BasketDeleteData to the basket path, and the reply payload is untyped.
     */
    @POST("/api/mobileOrder/basket/delete")
    Object deleteBasketItem(@Body BasketDeleteData bodyData, Continuation<? super OrderResponseModel<Object>> continuation);

    /**
     * Holds a static entry point named after the interface method, so Java code can call the
     * default-argument form as ApiService.DefaultImpls.checkSessionSuspend.
     */
    final class DefaultImpls {
        public static Object checkSessionSuspend(ApiService service, HashMap map, Continuation continuation, int mask, Object superCall) {
            // Forwards all five arguments unchanged, so the mask bit and the superCall check
            // behave exactly as in checkSessionSuspendDefault.
            return ApiService.checkSessionSuspendDefault(service, map, continuation, mask, superCall);
        }
    }
}
