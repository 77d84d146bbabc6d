/*
 * Describes one header parsed from JSON: a header object, a title, and up to three buttons on each
 * side (main, sub, sub 2), each mapped from its own key and left null when that key is absent. A
 * separate flag, headerLoadingSuccess, carries no @SerializedName, starts true in the constructor
 * and changes only through its setter. All accessors store and return references without copying.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 *
 * @property header 헤더 타입
 * @property btnLeftData 좌측 버튼 데이터
 * @property btnLeftSubData 좌측 서브 버튼 데이터
 * @property btnLeftSub2Data 좌측 서브 2번째 버튼 데이터
 * @property btnRightData 우측 버튼 데이터
 * @property btnRightSubData 우측 서브 버튼 데이터
 * @property btnRightSub2Data 우측 서브 2번째 버튼 데이터
 * @property title 타이틀 데이터
 *
 */
public class SetHeaderData {

    // 헤더 Loading 성공유무
    private boolean headerLoadingSuccess;
    @SerializedName("header")
    @Nullable
    private HeaderData header;

    /**
     * Buttons sit in fixed slots of main, sub and sub 2 per side. Each slot is an independent
     * nullable field, so a missing left button does not shift the others into its place.
     */
    @SerializedName("btnLeft")
    @Nullable
    private HeaderButtonData btnLeftData;

    @SerializedName("btnLeftSub")
    @Nullable
    private HeaderButtonData btnLeftSubData;

    @SerializedName("btnLeftSub2")
    @Nullable
    private HeaderButtonData btnLeftSub2Data;

    /**
     * Right-side slots mirror the left ones key for key: btnRight, btnRightSub, btnRightSub2.
     */
    @SerializedName("btnRight")
    @Nullable
    private HeaderButtonData btnRightData;

    @SerializedName("btnRightSub")
    @Nullable
    private HeaderButtonData btnRightSubData;

    @SerializedName("btnRightSub2")
    @Nullable
    private HeaderButtonData btnRightSub2Data;

    @SerializedName("title")
    @Nullable
    private TitleData title;

    /**
     * Without this, the boolean would default to false and every new instance would read as a
     * failed load. Starting at true means only an explicit setHeaderLoadingSuccess(false) marks
     * failure.
     */
    public SetHeaderData() {
        this.headerLoadingSuccess = true;
    }


    @Nullable
    public final HeaderData getHeader() {
        return this.header;
    }

    public final void setHeader(@Nullable HeaderData header) {
        this.header = header;
    }

    @Nullable
    public final HeaderButtonData getBtnLeftData() {
        return this.btnLeftData;
    }

    public final void setBtnLeftData(@Nullable HeaderButtonData btnLeftData) {
        this.btnLeftData = btnLeftData;
    }

    @Nullable
    public final HeaderButtonData getBtnLeftSubData() {
        return this.btnLeftSubData;
    }

    public final void setBtnLeftSubData(@Nullable HeaderButtonData btnLeftSubData) {
        this.btnLeftSubData = btnLeftSubData;
    }

    @Nullable
    public final HeaderButtonData getBtnLeftSub2Data() {
        return this.btnLeftSub2Data;
    }

    public final void setBtnLeftSub2Data(@Nullable HeaderButtonData btnLeftSub2Data) {
        this.btnLeftSub2Data = btnLeftSub2Data;
    }

    @Nullable
    public final HeaderButtonData getBtnRightData() {
        return this.btnRightData;
    }

    public final void setBtnRightData(@Nullable HeaderButtonData btnRightData) {
        this.btnRightData = btnRightData;
    }

    @Nullable
    public final HeaderButtonData getBtnRightSubData() {
        return this.btnRightSubData;
    }

    public final void setBtnRightSubData(@Nullable HeaderButtonData btnRightSubData) {
        this.btnRightSubData = btnRightSubData;
    }

    @Nullable
    public final HeaderButtonData getBtnRightSub2Data() {
        return this.btnRightSub2Data;
    }

    public final void setBtnRightSub2Data(@Nullable HeaderButtonData btnRightSub2Data) {
        this.btnRightSub2Data = btnRightSub2Data;
    }

    @Nullable
    public final TitleData getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable TitleData title) {
        this.title = title;
    }

    public final boolean getHeaderLoadingSuccess() {
        return this.headerLoadingSuccess;
    }

    public final void setHeaderLoadingSuccess(boolean headerLoadingSuccess) {
        this.headerLoadingSuccess = headerLoadingSuccess;
    }
}
