package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * 상단 배너 이미지 관련 데이터
 */

@StabilityInferred(parameters = 0)
public final class MainBannerTopData implements Serializable {

    /**
     * Compose stability marker; static, so excluded from serialization.
     */
    public static final int $stable = 8;

    /**
     * Uses the same JSON keys as MainBannerData, so one payload shape parses into either class.
     */
    @SerializedName("imgFilePathNm")
    @Nullable
    private String imageUrl;                    //상단 배너 이미지 링크 URL
    /**
     * Null when the banner has no click target; callers should skip navigation then.
     */
    @SerializedName("bannerLinkUrl")
    @Nullable
    private String linkUrl;                     //상단 배너 이미지 클릭 URL

    /**
     * 상단 배너 이미지 링크 URL 얻기
     * @return 상단 배너 이미지 링크 URL
     */
    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * 상단 배너 이미지 클릭 URL 얻기
     * @return 상단 배너 이미지 클릭 URL
     */
    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * 상단 배너 이미지 링크 URL 설정
     * @param url 상단 배너 이미지 링크 URL
     */
    public final void setImageUrl(@Nullable String url) {
        this.imageUrl = url;
    }

    /**
     * 상단 배너 이미지 클릭 URL 설정
     * @param url 상단 배너 이미지 클릭 URL
     */
    public final void setLinkUrl(@Nullable String url) {
        this.linkUrl = url;
    }
}
