package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 상단 배너 이미지 데이터
 */

@StabilityInferred(parameters = 0)
public final class MainBannerTopModel {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("mobileBanner")
    @Nullable
    private MainBannerTopData mainBannerTopData;    //상단 배너 이미지에 대한 데이터

    /**
     * 상단 배너에 대한 데이터 얻기
     * @return 상단 배너에 대한 데이터
     */
    @Nullable
    public final MainBannerTopData getMainBannerTopData() {
        return this.mainBannerTopData;
    }

    /**
     * 상단 배너에 대한 데이터 설정
     * @param topData 상단 배너에 대한 데이터
     */
    public final void setMainBannerTopData(@Nullable MainBannerTopData topData) {
        this.mainBannerTopData = topData;
    }
}
