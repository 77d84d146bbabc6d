package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 포인트 오퍼/혜택에 대한 포인트 관련 데이터
 */

@StabilityInferred(parameters = 0)
public final class PointData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("newPoint")
    @Nullable
    private Integer newPoint;                   //신규 포인트 (+)

    @SerializedName("resvrDuePoint")
    @Nullable
    private Integer resvrDuePoint;              //신규 포인트 (연체 반납 패널티) (-)

    @SerializedName("oldPoint")
    @Nullable
    private Integer oldPoint;                   //기존 포인트 (-)

    @SerializedName("expirDuePoint")
    @Nullable
    private Integer expirDuePoint;              //하루전 자정기준 사용가능 포인트

    @SerializedName("totHoldPoint")
    @Nullable
    private Integer totHoldPoint;               //총 보유 포인트

    /**
     * 하루전 자정기준 사용가능 포인트 얻기
     * @return 하루전 자정기준 사용가능 포인트
     */
    @Nullable
    public final Integer getExpirDuePoint() {
        return this.expirDuePoint;
    }

    /**
     * 기존 포인트 (-) 얻기
     * @return 기존 포인트 (-)
     */
    @Nullable
    public final Integer getOldPoint() {
        return this.oldPoint;
    }

    /**
     * 신규 포인트 (+) 얻기
     * @return 신규 포인트 (+)
     */
    @Nullable
    public final Integer getNewPoint() {
        return this.newPoint;
    }

    /**
     * 신규 포인트 (연체 반납 패널티) (-) 얻기
     * @return 신규 포인트 (연체 반납 패널티) (-)
     */
    @Nullable
    public final Integer getResvrDuePoint() {
        return this.resvrDuePoint;
    }

    /**
     * 총 보유 포인트 얻기
     * @return 총 보유 포인트
     */
    @Nullable
    public final Integer getTotHoldPoint() {
        return this.totHoldPoint;
    }

    /**
     * 하루전 자정기준 사용가능 포인트 설정
     * @param expPoint 하루전 자정기준 사용가능 포인트
     */
    public final void setExpirDuePoint(@Nullable Integer expPoint) {
        this.expirDuePoint = expPoint;
    }

    /**
     * 기존 포인트 (-) 설정
     * @param oldData 기존 포인트 (-)
     */
    public final void setOldPoint(@Nullable Integer oldData) {
        this.oldPoint = oldData;
    }

    /**
     * 신규 포인트 (+) 설정
     * @param newData 신규 포인트 (+)
     */
    public final void setNewPoint(@Nullable Integer newData) {
        this.newPoint = newData;
    }

    /**
     * 신규 포인트 (연체 반납 패널티) (-) 설정
     * @param resvrData 신규 포인트 (연체 반납 패널티) (-)
     */
    public final void setResvrDuePoint(@Nullable Integer resvrData) {
        this.resvrDuePoint = resvrData;
    }

    /**
     * 총 보유 포인트 설정
     * @param totData 총 보유 포인트
     */
    public final void setTotHoldPoint(@Nullable Integer totData) {
        this.totHoldPoint = totData;
    }
}
