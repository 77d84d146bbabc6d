package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 예매차단 문구 데이터
 */

@StabilityInferred(parameters = 0)
public final class OrderNoticeData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("title")
    @Nullable
    private String title;               //예매차단 문구 제목
    @SerializedName("setStatCd")
    @Nullable
    private String setStatCd;           //세트 사용자의 세트 상태 코드(예. 'Y')

    /**
     * 세트 상태 코드 얻기
     * @return 세트 상태 코드
     */
    @Nullable
    public final String getSetStatCd() {
        return this.setStatCd;
    }

    /**
     * 예매차단 문구 제목 얻기
     * @return 예매차단 문구 제목
     */
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    /**
     * 세트 상태 코드 설정
     * @param statCd 세트 상태 코드
     */
    public final void setSetStatCd(@Nullable String statCd) {
        this.setStatCd = statCd;
    }

    /**
     * 예매차단 문구 제목 설정
     * @param title 예매차단 문구 제목
     */
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
