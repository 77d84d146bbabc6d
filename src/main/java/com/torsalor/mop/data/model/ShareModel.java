/*
 * Generic wrapper holding one shareable payload under the data key.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ShareModel<T extends ShareData> {  //Share 가능한 인터페이스를 상속 받은 클래스형식만 받음.
    /**
     * T is erased at runtime, so the concrete payload type must be supplied when parsing.
     */
    @SerializedName("data")
    @Nullable
    private T data;


    @Nullable
    public final T getData() {
        return this.data;
    }

    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
