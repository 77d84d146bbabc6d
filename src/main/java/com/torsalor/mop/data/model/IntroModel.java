package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 인트로 화면 데이터
 */

@StabilityInferred(parameters = 0)
public final class IntroModel {

    /**
     * Compose stability marker; static, so never part of the Gson payload.
     */
    public static final int $stable = 8;

    @SerializedName("info")
    @Nullable
    private List<IntroData> info;   //인트로 화면 이미지 및 설명 데이터

    /**
     * 인트로 화면 데이터 리스트 얻기
     * @return 인트로 화면 데이터 리스트
     */
    @Nullable
    public final List<IntroData> getInfo() {
        return info;
    }

    /**
     * 인트로 화면 데이터 리스트 설정
     * @param info 인트로 화면 데이터 리스트
     */
    public final void setInfo(@Nullable List<IntroData> info) {
        this.info = info;
    }
}
