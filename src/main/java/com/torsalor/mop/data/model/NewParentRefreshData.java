package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 회원가입에 대한 결과 데이터
 */

@StabilityInferred(parameters = 0)
public final class NewParentRefreshData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("isClose")
    private boolean isClose;                //화면 종료할지 여부

    @SerializedName("withTabTargets")
    @Nullable
    private List<String> targets;           //임시 로그인 상태 처리를 위해(회원가입)

    @SerializedName("function")
    @Nullable
    private String function;                //현재 pageView url이 상세 페이지일경우 자바스크립트 함수 호출을 위해(회원가입)

    @SerializedName("headerData")
    @Nullable
    private SetHeaderData headerData;       //홈버튼 처리를 위해(회원가입)

    @SerializedName("url")
    @Nullable
    private String url;                     //다음에 띄워야 할 URL 회원가입 인 경우 회원가입 진행 URL 로 이동

    /**
     * 함수 얻기
     * @return 자바스크립트 함수 명칭
     */
    @Nullable
    public final String getFunction() {
        return this.function;
    }

    /**
     * 홈버튼 처리를 위한 데이터 얻기
     * @return 홈버튼 처리를 위한 데이터
     */
    @Nullable
    public final SetHeaderData getHeaderData() {
        return this.headerData;
    }

    /**
     * 다음에 띄워야 할 URL 회원가입 인 경우 회원가입 진행 URL 로 이동 얻기
     * @return 다음에 띄워야 할 URL 회원가입 인 경우 회원가입 진행 URL 로 이동
     */
    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * 종료 여부 얻기
     * @return 종료 여부
     */
    public final boolean isClose() {
        return this.isClose;
    }

    /**
     * 종료 여부 설정
     * @param close 종료 여부
     */
    public final void setClose(boolean close) {
        this.isClose = close;
    }

    /**
     * 임시 로그인 상태 처리를 위한 대상 데이터 얻기
     * @return 임시 로그인 상태 처리를 위한 대상 데이터
     */
    @Nullable
    public final List<String> getTargets() {
        return this.targets;
    }

    /**
     * 함수 설정
     * @param function 자바스크립트 함수 명칭
     */
    public final void setFunction(@Nullable String function) {
        this.function = function;
    }

    /**
     * 홈버튼 처리를 위한 데이터 설정
     * @param headerData 홈버튼 처리를 위한 데이터
     */
    public final void setHeaderData(@Nullable SetHeaderData headerData) {
        this.headerData = headerData;
    }

    /**
     * 임시 로그인 상태 처리를 위한 대상 데이터 설정
     * @param targets 임시 로그인 상태 처리를 위한 대상 데이터
     */
    public final void setTargets(@Nullable List<String> targets) {
        this.targets = targets;
    }

    /**
     * 다음에 띄워야 할 URL 회원가입 인 경우 회원가입 진행 URL 로 이동 설정
     * @param url 다음에 띄워야 할 URL 회원가입 인 경우 회원가입 진행 URL 로 이동
     */
    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
