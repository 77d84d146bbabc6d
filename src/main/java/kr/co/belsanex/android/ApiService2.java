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

/**
 * Retrofit service with RxJava return types. The named endpoints are POSTs with a body relative to
 * the base URL.
 */
public interface ApiService2 {
    @POST("getFilterList")
    @NotNull io.reactivex.b0_2<FilterApi.Response2> getFilterList(@Body @NotNull FilterApi.Request2 request2);

    @POST("getPhotoList")
    @NotNull io.reactivex.b0_2<PhotocardContract.PhotocardResponse> getPhotoList(@Body @NotNull PhotocardContract.PhotocardRequest request);

    @POST("getPhotoDetail")
    @NotNull io.reactivex.b0_2<PhotoCardApi.PhotoCardResponse> getPhotoDetail(@Body @NotNull PhotoCardApi.PhotoCardRequest request);

    @POST("getPrintCinemaList")
    @NotNull io.reactivex.b0_2<CinemaContract.CinemaResponse> getPrintCinemaList(@Body @NotNull CinemaContract.CinemaRequest request);

    @POST("clickPromotion")
    @NotNull io.reactivex.b0_2<TemplateContract.TemplateResponse> clickPromotion(@Body @NotNull TemplateContract.TemplateRequest request);

    @POST("getTemplateList")
    @NotNull io.reactivex.b0_2<TemplateApi.TemplateResponse> getTemplateList(@Body @NotNull TemplateApi.TemplateRequest request);

    @GET
    @Streaming
    @NotNull
    io.reactivex.b0_2<ResponseBody> fetchUrl(@Url @NotNull String url);

    @POST("delPhoto")
    @NotNull io.reactivex.b0_2<PhotoCardMessages.PhotoCardResponse> delPhoto(@Body @NotNull PhotoCardMessages.PhotoCardRequest request);

    /**
     * Multipart upload with two parts: a JSON part and the file part, in that order.
     */
    @POST("makePhoto")
    @Multipart
    @NotNull io.reactivex.b0_2<PhotoUploadApi.PhotoUploadResponse> makePhoto(@Part @NotNull MultipartBody.Part json, @Part @NotNull MultipartBody.Part file);

}
