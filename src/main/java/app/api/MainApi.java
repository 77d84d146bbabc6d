/*
 * Declares the suspending calls behind the main screens: banners, notices, notifications, terms,
 * agreements, tickets, reservations, theaters, movies, points and versions. Each method passes its
 * result to the Kotlin Continuation and returns either that result or a suspension marker. Results
 * come in four shapes: typed models, ResponseListModel wrappers, Gson JsonObject replies for
 * writes, and raw okhttp bodies or retrofit Response objects whose contents the caller handles
 * itself. The interface holds no state, so no call has to be made before another.
 */
package app.api;

import com.google.gson.JsonObject;
import com.torsalor.mop.data.model.AgreeSettingData;
import com.torsalor.mop.data.model.BoxOfficeData;
import com.torsalor.mop.data.model.CastData;
import com.torsalor.mop.data.model.GiftCardData;
import com.torsalor.mop.data.model.IntroModel;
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
import com.torsalor.mop.data.model.TermsListData;
import com.torsalor.mop.data.model.TicketCountData;
import com.torsalor.mop.data.model.VersionData;
import com.torsalor.mop.data.model.VoteMovieListData;
import com.torsalor.mop.data.model.VoteMovieListModel;
import com.torsalor.mop.data.model.movieList.SelectMovieListData;
import com.torsalor.mop.data.model.theaterList.SelectBranchListData;
import com.torsalor.mop.data.model.ticket.TicketData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;

public interface MainApi {
    /**
     * Sends a free-form map and gets back only an untyped JSON reply, which the caller must
     * inspect.
     */
    @Nullable
    Object plusPoint(@NotNull HashMap<String, Object> body, @NotNull Continuation<? super JsonObject> continuation);

    @Nullable
    Object getMainBanners(@NotNull Continuation<? super ResponseListModel<MainBannerData>> continuation);

    /**
     * movieCode selects the cast, and the string is passed on without checks here.
     */
    @Nullable
    Object getCast(@NotNull String movieCode, @NotNull Continuation<? super CastData> continuation);

    /**
     * The platform string is the only input, and its allowed values are not enforced here.
     */
    @Nullable
    Object getServerStatus(@NotNull String platform, @NotNull Continuation<? super ServerStatusData> continuation);

    @Nullable
    Object getMainBannerTop(@NotNull Continuation<? super MainBannerTopModel> continuation);

    @Nullable
    Object getMembershipCard(@NotNull Continuation<? super MembershipCardModel> continuation);

    @Nullable
    Object getNotice(@NotNull Continuation<? super NoticeModel> continuation);

    @Nullable
    Object getNotificationCategories(
            @NotNull Continuation<? super ResponseListModel<NotificationCategoryData>> continuation);

    @Nullable
    Object getNotifications(@NotNull Continuation<? super ResponseListModel<NotificationData>> continuation);

    @Nullable
    Object getTermsList(@NotNull Continuation<? super List<TermsListData>> continuation);

    /**
     * Takes a full URL rather than fixed parameters, and yields a raw okhttp body that the caller
     * must read and close.
     */
    @Nullable
    Object checkSamsungPay(@NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * The result is a plain List with no response wrapper, unlike the calls that return
     * ResponseListModel.
     */
    @Nullable
    Object getAgreeSettings(@NotNull HashMap<String, Object> params,
            @NotNull Continuation<? super List<AgreeSettingData>> continuation);

    @Nullable
    Object addFavoriteTheater(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super JsonObject> continuation);

    @Nullable
    Object getGiftCards(@NotNull Continuation<? super List<GiftCardData>> continuation);

    @Nullable
    Object getBoxOffice(@NotNull Continuation<? super ResponseListModel<BoxOfficeData>> continuation);

    /**
     * term is forwarded as a string, and no range is checked here.
     */
    @Nullable
    Object getTicket(@NotNull String term, @NotNull Continuation<? super TicketData> continuation);

    @Nullable
    Object getIntro(@NotNull Continuation<? super IntroModel> continuation);

    @Nullable
    Object getLoginDevices(@NotNull Continuation<? super List<LoginDeviceData>> continuation);

    /**
     * The body type is Void, so callers can act only on the status and headers of the retrofit
     * Response.
     */
    @Nullable
    Object requestUrl(@NotNull String url, @NotNull Continuation<? super Response<Void>> continuation);

    @Nullable
    Object getRandomPoint(@NotNull Continuation<? super RandomPointData> continuation);

    /**
     * voteNo and movieNo are plain strings; their format is not checked here.
     */
    @Nullable
    Object getVoteMovieList(@NotNull String voteNo, @NotNull String movieNo,
            @NotNull Continuation<? super VoteMovieListModel<VoteMovieListData>> continuation);

    @Nullable
    Object getPointCoupon(@NotNull Continuation<? super PointCouponData> continuation);

    /**
     * Returns a raw body like checkSamsungPay, so the same read-and-close rule applies.
     */
    @Nullable
    Object downloadFile(@NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * deleteFavoriteTheater and addFavoriteTheater take the same map shape but are separate calls.
     */
    @Nullable
    Object deleteFavoriteTheater(@NotNull HashMap<String, Object> params,
            @NotNull Continuation<? super JsonObject> continuation);

    /**
     * Takes a map like the favorite theater calls, and the reply is an untyped JsonObject.
     */
    @Nullable
    Object deleteNotice(@NotNull HashMap<String, Object> params, @NotNull Continuation<? super JsonObject> continuation);

    /**
     * Comes back as a mutable ArrayList rather than the plain List used by several other calls.
     */
    @Nullable
    Object getReservations(@NotNull Continuation<? super ArrayList<ReservationData>> continuation);

    /**
     * Returns the agreement list for the codes the map asks for.
     */
    @Nullable
    Object getPushAgreements(@NotNull HashMap<String, Object> params,
            @NotNull Continuation<? super List<PushAgreeData>> continuation);

    /**
     * queryParams is forwarded whole, so which filters apply depends on the keys the caller puts
     * in it.
     */
    @Nullable
    Object getMovieList(@NotNull HashMap<String, Object> queryParams,
            @NotNull Continuation<? super SelectMovieListData> continuation);

    /**
     * The request map is sent whole, and only a JsonObject reply comes back.
     */
    @Nullable
    Object updatePushAgree(@NotNull HashMap<String, Object> request, @NotNull Continuation<? super JsonObject> continuation);

    /**
     * The params map decides which version information is checked, and the reply is a typed
     * VersionData.
     */
    @Nullable
    Object checkVersion(@NotNull HashMap<String, Object> params,
            @NotNull Continuation<? super VersionData> continuation);

    /**
     * Returns the raw response body, which the caller must read and close.
     */
    @Nullable
    Object setAgreeList(@NotNull HashMap<String, Object> request,
            @NotNull Continuation<? super ResponseBody> continuation);

    @Nullable
    Object getTicketCount(@NotNull Continuation<? super TicketCountData> continuation);

    /**
     * Like getMovieList, it forwards a whole query map and returns one typed result object.
     */
    @Nullable
    Object getTheaterList(@NotNull HashMap<String, Object> queryParams,
            @NotNull Continuation<? super SelectBranchListData> continuation);

}
