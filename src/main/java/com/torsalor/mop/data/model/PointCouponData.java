package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 포인트 오퍼/혜택에 대한 데이터
 */

@StabilityInferred(parameters = 0)
public final class PointCouponData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("ticketCnt")
    @Nullable
    private Integer ticketCount;                //총 티켓수

    @SerializedName("pointSummary")
    @Nullable
    private PointData pointSummary;             //포인트 관련 데이터

    @SerializedName("mvtcktSummary")
    @Nullable
    private CouponData mvtcktSummary;           //쿠폰 관련 데이터

    @SerializedName("clubMbshipJoinInfo")
    @Nullable
    private List<ClubData> clubMbshipJoinInfo;  //클럽 멤버십 가입 정보

    /**
     * 클럽 멤버십 가입 정보 얻기
     * @return 클럽 멤버십 가입 정보
     */
    @Nullable
    public final List<ClubData> getClubMbshipJoinInfo() {
        return clubMbshipJoinInfo;
    }

    /**
     * 쿠폰 관련 데이터 얻기
     * @return 쿠폰 관련 데이터
     */
    @Nullable
    public final CouponData getMvtcktSummary() {
        return mvtcktSummary;
    }

    /**
     * 포인트 관련 데이터 얻기
     * @return 포인트 관련 데이터
     */
    @Nullable
    public final PointData getPointSummary() {
        return pointSummary;
    }

    /**
     * 총 티켓수 얻기
     * @return 총 티켓수
     */
    @Nullable
    public final Integer getTicketCount() {
        return ticketCount;
    }

    /**
     * 클럽 멤버십 가입 정보 설정
     * @param clubData 클럽 멤버십 가입 정보
     */
    public final void setClubMbshipJoinInfo(@Nullable List<ClubData> clubData) {
        clubMbshipJoinInfo = clubData;
    }

    /**
     * 쿠폰 관련 데이터 설정
     * @param couponData 쿠폰 관련 데이터
     */
    public final void setMvtcktSummary(@Nullable CouponData couponData) {
        this.mvtcktSummary = couponData;
    }

    /**
     * 포인트 관련 데이터 설정
     * @param pointData 포인트 관련 데이터
     */
    public final void setPointSummary(@Nullable PointData pointData){
        this.pointSummary = pointData;
    }

    /**
     * 총 티켓수 설정
     * @param ticketCnt 총 티켓수
     */
    public final void setTicketCount(@Nullable Integer ticketCnt) {
        this.ticketCount = ticketCnt;
    }
}
