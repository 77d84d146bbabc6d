/*
 * Wraps a JSON response whose lists arrive under several different keys, with Gson binding each
 * key to its field through @SerializedName. Every list field stays null when its key is missing.
 * The image server URL is the one field given a default, taken from ImageUrlConfig when the object
 * is constructed. Getters and setters pass references straight through without copying, and the
 * wildcard lists are handed back cast to List<T>.
 */
package com.torsalor.mop.data.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import app.config.ImageUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Model class to be used for json data response
 * ArrayList list -> result list
 */
public class ResponseListModel<T> {


    /**
     * T is erased at runtime, so Gson can build elements of the real type only when it is given
     * the full parameterized type.
     */
    @SerializedName("list")
    @Nullable
    private ArrayList<T> list;

    /**
     * Kept as a raw JsonObject, so its keys are not parsed into fields here.
     */
    @SerializedName("paramMap")
    @Nullable
    private JsonObject paramMap;

    /**
     * The JSON key is pushAgreeInfo, not the field name; the annotation decides the mapping, so
     * the field can be renamed but the key cannot change without breaking parsing.
     */
    @SerializedName("pushAgreeInfo")
    @Nullable
    private List<? extends T> pushAgreeList;

    @SerializedName("notiDivCd")
    @Nullable
    private List<? extends T> notiDivCd;

    @SerializedName("mbNoticeList")
    @Nullable
    private List<? extends T> mbNoticeList;

    /**
     * Bound to the appLoginList key, not to a key matching the field name.
     */
    @SerializedName("appLoginList")
    @Nullable
    private List<? extends T> loginDeviceList;

    @SerializedName("movieList")
    @Nullable
    private List<? extends T> movieList;

    @SerializedName("giftCardList")
    @Nullable
    private ArrayList<T> giftCardList;

    @SerializedName("imgSvrUrl")
    @Nullable
    private String imgSvrUrl;

    /**
     * Seeds imgSvrUrl from the image URL config, so a response without an imgSvrUrl key still
     * carries the configured value; when Gson builds the object through this no-arg constructor,
     * an imgSvrUrl key in the JSON overwrites it.
     */
    public ResponseListModel(){
        this.imgSvrUrl = ImageUrlConfig.INSTANCE.getImageServerUrl();
    }


    @Nullable
    public final List<T> getMovieList() {
        // The cast returns the same list object rather than a copy, so changes made through it
        // show in the model.
        return (List<T>) this.movieList;
    }

    public final void setMovieList(@Nullable List<? extends T> movieList) {
        this.movieList = movieList;
    }

    @Nullable
    public final List<T> getLoginDeviceList() {
        return (List<T>) this.loginDeviceList;
    }

    public final void setLoginDeviceList(@Nullable List<? extends T> loginDeviceList) {
        this.loginDeviceList = loginDeviceList;
    }

    @Nullable
    public final List<T> getMbNoticeList() {
        return (List<T>) this.mbNoticeList;
    }

    public final void setMbNoticeList(@Nullable List<? extends T> mbNoticeList) {
        this.mbNoticeList = mbNoticeList;
    }

    @Nullable
    public final List<T> getNotiDivCd() {
        return (List<T>) this.notiDivCd;
    }

    public final void setNotiDivCd(@Nullable List<? extends T> notiDivCd) {
        this.notiDivCd = notiDivCd;
    }


    @Nullable
    public final List<T> getPushAgreeList() {
        return (List<T>) this.pushAgreeList;
    }

    public final void setPushAgreeList(@Nullable List<? extends T> pushAgreeList) {
        this.pushAgreeList = pushAgreeList;
    }


    @Nullable
    public final String getImgSvrUrl() {
        return this.imgSvrUrl;
    }

    public final void setImgSvrUrl(@Nullable String imgSvrUrl) {
        this.imgSvrUrl = imgSvrUrl;
    }

    @Nullable
    public final JsonObject getParamMap() {
        return this.paramMap;
    }

    public final void setParamMap(@Nullable JsonObject paramMap) {
        this.paramMap = paramMap;
    }

    @Nullable
    public final ArrayList<T> getList() {
        return this.list;
    }

    public final void setList(@Nullable ArrayList<T> list) {
        this.list = list;
    }

    @Nullable
    public final ArrayList<T> getGiftCardList() {
        return this.giftCardList;
    }

    public final void setGiftCardList(@Nullable ArrayList<T> giftCardList) {
        this.giftCardList = giftCardList;
    }
}
