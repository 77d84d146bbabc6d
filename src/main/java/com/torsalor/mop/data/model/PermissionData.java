package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * 권한에 대한 데이터
 */

@StabilityInferred(parameters = 0)
public final class PermissionData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("permission")
    @Nullable
    private String permission;              //권한 명칭(예. 사진)

    @SerializedName("callback")
    @Nullable
    private String callback;                //호출할 자바스크립트 네이티브 함수 명칭


    /**
     * 자바스크립트 네이티브 함수 명칭 얻기
     * @return 자바스크립트 네이티브 함수 명칭
     */
    @Nullable
    public final String getCallback() {
        return this.callback;
    }

    /**
     * 권한 명칭 얻기
     * @return 권한 명칭
     */
    @Nullable
    public final String getPermission() {
        return this.permission;
    }

    /**
     * 자바스크립트 네이티브 함수 명칭 설정
     * @param callback 자바스크립트 네이티브 함수 명칭
     */
    public final void setCallback(@Nullable String callback) {
        this.callback = callback;
    }

    /**
     * 권한 명칭 설정
     * @param permission 권한 명칭
     */
    public final void setPermission(@Nullable String permission) {
        this.permission = permission;
    }
}
