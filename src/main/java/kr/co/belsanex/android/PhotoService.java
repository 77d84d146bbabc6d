package kr.co.belsanex.android;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * XML service (Simple-XML) of the photo card back: the member's watched movies (PC001), relative
 * to the PHOTO base URL.
 */
public interface PhotoService {
    /**
     * Retrofit resolves this relative path against the base URL, which must end with '/'. Both
     * arguments are sent as query parameters.
     */
    @GET("PC001")
    @NotNull io.reactivex.Observable<ScheduleResponse> getMovies(@Query("serviceKey") @NotNull String serviceKey,
                                                                 @Query("membershipId") @NotNull String membershipId);
}
