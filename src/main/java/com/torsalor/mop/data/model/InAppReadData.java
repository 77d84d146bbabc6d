package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 외부 링크 에서 앱으로 유입된 경우에 대한 데이터
 */

@StabilityInferred(parameters = 0)
public final class InAppReadData {

    /**
     * Compose stability marker kept with the class; Gson serializes static fields never, so it
     * does not appear in JSON.
     */
    public static final int $stable = 8;

    @SerializedName("success")
    private boolean success = true;       //성공 여부
    @SerializedName("message")
    @Nullable
    private String message;               //메세지
    @SerializedName("updateCount")
    @Nullable
    private Integer updateCount;          //갱신수

    /**
     * 메세지 얻기
     * @return 메세지
     */
    @Nullable
    public final String getMessage() {
        return message;
    }

    /**
     * 성공 여부 얻기
     * @return 성공 여부
     */
    public final boolean getSuccess() {
        return success;
    }

    /**
     * 갱신수 얻기
     * @return 갱신수
     */
    @Nullable
    public final Integer getUpdateCount() {
        return updateCount;
    }

    /**
     * 메세지 설정
     * @param message 메세지
     */
    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    /**
     * 성공 설정
     * @param success 성공 여부
     */
    public final void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 갱신수 설정
     * @param updateCount 갱신수
     */
    public final void setUpdateCount(@Nullable Integer updateCount) {
        this.updateCount = updateCount;
    }
}
