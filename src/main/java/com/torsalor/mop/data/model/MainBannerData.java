package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * 플로팅 배너 이미지 관련 데이터
 */

@StabilityInferred(parameters = 0)
public final class MainBannerData implements Serializable {

    /**
     * Compose stability marker; static, so excluded from both Gson and Java serialization.
     */
    public static final int $stable = 8;

    /**
     * The JSON key "imgFilePathNm" maps to imageUrl; renaming the field is fine, but the
     * annotation value must stay.
     */
    @SerializedName("imgFilePathNm")
    @Nullable
    private String imageUrl;                //플로팅 배너 이미지 링크 URL
    /**
     * The JSON key "bannerLinkUrl" maps to linkUrl; either URL may be null when absent.
     */
    @SerializedName("bannerLinkUrl")
    @Nullable
    private String linkUrl;                 //플로팅 배너 이미지 클릭 URL

    /**
     * 플로팅 배너 이미지 링크 URL 얻기
     * @return 플로팅 배너 이미지 링크 URL
     */
    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * 플로팅 배너 이미지 클릭 URL 얻기
     * @return 플로팅 배너 이미지 클릭 URL
     */
    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * 플로팅 배너 이미지 링크 URL 설정
     * @param imgUrl 플로팅 배너 이미지 링크 URL
     */
    public final void setImageUrl(@Nullable String imgUrl) {
        this.imageUrl = imgUrl;
    }

    /**
     * 플로팅 배너 이미지 클릭 URL 설정
     * @param clickUrl 플로팅 배너 이미지 클릭 URL
     */
    public final void setLinkUrl(@Nullable String clickUrl) {
        this.linkUrl = clickUrl;
    }
}
