package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * 메인 공지사항 데이터
 */

@StabilityInferred(parameters = 0)
public final class NoticeModel {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("newBrchCount")
    @Nullable
    private Integer newBranchCount;                 //이용불가인 신규 지점 수
    @SerializedName("rnbWords")
    @Nullable
    private OrderNoticeData orderNotice;            //예매차단 문구 데이터
    @SerializedName("notice")
    @Nullable
    private ArrayList<NoticeData> notice;           //공지사항 데이터 리스트

    /**
     * 이용불가인 신규 지점 수 얻기
     * @return 이용불가인 신규 지점 수
     */
    @Nullable
    public final Integer getNewBranchCount() {
        return newBranchCount;
    }

    /**
     * 공지사항 데이터 리스트 얻기
     * @return 공지사항 데이터 리스트
     */
    @Nullable
    public final ArrayList<NoticeData> getNotice() {
        return notice;
    }

    /**
     * 예매차단 문구 데이터 얻기
     * @return 예매차단 문구 데이터
     */
    @Nullable
    public final OrderNoticeData getOrderNotice() {
        return orderNotice;
    }

    /**
     * 이용불가인 신규 지점 수 설정
     * @param newBrchCount 이용불가인 신규 지점 수
     */
    public final void setNewBranchCount(@Nullable Integer newBrchCount) {
        this.newBranchCount = newBrchCount;
    }

    /**
     * 공지사항 데이터 리스트 설정
     * @param notice 공지사항 데이터 리스트
     */
    public final void setNotice(@Nullable ArrayList<NoticeData> notice) {
        this.notice = notice;
    }

    /**
     * 예매차단 문구 데이터 설정
     * @param orderNotice 예매차단 문구 데이터
     */
    public final void setOrderNotice(@Nullable OrderNoticeData orderNotice) {
        this.orderNotice = orderNotice;
    }
}
