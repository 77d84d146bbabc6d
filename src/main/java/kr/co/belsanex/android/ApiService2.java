/*
 * A Retrofit interface in which each method maps to one HTTP endpoint and returns an RxJava
 * Observable of the parsed reply. Most methods POST a request object as the JSON body to a path
 * relative to the client's base URL.
 */
package kr.co.belsanex.android;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService2 {
    @POST("getFilterList")
    @NotNull io.reactivex.Observable<MovieApiModels.Response> getFilterList(@Body @NotNull MovieApiModels.Request request2);

    @POST("getPhotoList")
    @NotNull io.reactivex.Observable<PhotocardContract.Response> getPhotoList(@Body @NotNull PhotocardContract.Request request);

    @POST("getPhotoDetail")
    @NotNull io.reactivex.Observable<PhotoCardApi.Response> getPhotoDetail(@Body @NotNull PhotoCardApi.Request request);

    @POST("getPrintCinemaList")
    @NotNull io.reactivex.Observable<CinemaContract.Response> getPrintCinemaList(@Body @NotNull CinemaContract.Request request);

    @POST("clickPromotion")
    @NotNull io.reactivex.Observable<TemplateContract.Response> clickPromotion(@Body @NotNull TemplateContract.Request request);

    @POST("getTemplateList")
    @NotNull io.reactivex.Observable<TemplateApi.Response> getTemplateList(@Body @NotNull TemplateApi.Request request);

    @GET
    @Streaming
    @NotNull
    io.reactivex.Observable<ResponseBody> fetchUrl(@Url @NotNull String url);

    @POST("delPhoto")
    @NotNull io.reactivex.Observable<PhotoCardMessages.Response> delPhoto(@Body @NotNull PhotoCardMessages.Request request);

    /**
     * Sends two multipart parts, one carrying the JSON payload and one the file. The caller builds
     * each MultipartBody.Part, including its name and content type.
     */
    @POST("makePhoto")
    @Multipart
    @NotNull io.reactivex.Observable<ApiModels.Response> makePhoto(@Part @NotNull MultipartBody.Part json, @Part @NotNull MultipartBody.Part file);

}
