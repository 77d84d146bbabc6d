package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 부모 화면 새로고침에 대한 결과 데이터
 */

@StabilityInferred(parameters = 0)
public final class ParentRefreshData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("params")
    @Nullable
    private LoginData params;           //로그인에 대한 정보

    @SerializedName("jsFunction")
    @Nullable
    private String function;            //자바스크립트 함수 명칭

    @SerializedName("targets")
    @Nullable
    private String[] targets;           //새로고침이 필요한 탭 리스트

    @SerializedName("isClose")
    @Nullable
    private Boolean isClose;            //현재 화면을 종료할지 여부

    /**
     * 자바스크립트 함수 명칭 얻기
     * @return 자바스크립트 함수 명칭
     */
    @Nullable
    public final String getFunction() {
        return function;
    }

    /**
     * 로그인에 대한 정보 얻기
     * @return 로그인에 대한 정보
     */
    @Nullable
    public final LoginData getParams() { return params; }

    /**
     * 새로고침이 필요한 탭 리스트 얻기
     * @return 새로고침이 필요한 탭 리스트
     */
    @Nullable
    public final String[] getTargets() {
        return targets;
    }

    /**
     * 현재 화면을 종료할지 여부 얻기
     * @return 현재 화면을 종료할지 여부
     */
    @Nullable
    public final Boolean isClose() {
        return this.isClose;
    }

    /**
     * 현재 화면을 종료할지 여부 설정
     * @param close 현재 화면을 종료할지 여부
     */
    public final void setClose(@Nullable Boolean close) {
        this.isClose = close;
    }

    /**
     * 자바스크립트 함수 명칭 설정
     * @param jsFunction 자바스크립트 함수 명칭
     */
    public final void setFunction(@Nullable String jsFunction) {
        this.function = jsFunction;
    }

    /**
     * 로그인에 대한 정보 설정
     * @param params 로그인에 대한 정보
     */
    public final void setParams(@Nullable LoginData params) {
        this.params = params;
    }

    /**
     * 새로고침이 필요한 탭 리스트 설정
     * @param targets 새로고침이 필요한 탭 리스트
     */
    public final void setTargets(@Nullable String[] targets) {
        this.targets = targets;
    }
}
