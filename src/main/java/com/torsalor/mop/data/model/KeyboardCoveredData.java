package com.torsalor.mop.data.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

/**
 * 키보드에 의해 가려지는 경우에 대한 데이터
 */

@StabilityInferred(parameters = 0)
public final class KeyboardCoveredData {

    /**
     * Compose stability marker; static, so not serialized.
     */
    public static final int $stable = 8;

    @SerializedName("isCovered")
    private boolean isCovered = true;               //키보드에 의해서 가려지는지 여부

    /**
     * 키보드에 의해서 가려지는지 여부 얻기
     * @return 키보드에 의해서 가려지는지 여부
     */
    public final boolean isCovered() {
        // Named like the field, not a bean-style getter; Gson uses the field name "isCovered", not
        // this method.
        return this.isCovered;
    }

    /**
     * 키보드에 의해서 가려지는지 여부 설정
     * @param isOnOff 키보드에 의해서 가려지는지 여부
     */
    public final void setCovered(boolean isOnOff) {
        this.isCovered = isOnOff;
    }
}
