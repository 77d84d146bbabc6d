/*
 * Generic Gson envelope that wraps a payload of type T together with a code, an httpStatus string
 * and a message. Unlike the payload models, it does not implement Serializable.
 */
package com.torsalor.mop.data.model.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class OrderResponseModel<T> {
    public static final int $stable = 8;

    /**
     * Boxed Integer, so an absent code stays null instead of reading as 0.
     */
    @SerializedName("code")
    @Nullable
    private Integer code;

    @SerializedName("httpStatus")
    @Nullable
    private String httpStatus;

    @SerializedName("message")
    @Nullable
    private String message;

    /**
     * Gson builds T as a concrete class only when parsing with the full parameterized type, such
     * as a TypeToken for OrderResponseModel<BasketCountData>. With the raw class, result comes
     * back as generic maps or lists.
     */
    @SerializedName("result")
    @Nullable
    private T result;

    @Nullable
    public final Integer getCode() {
        return code;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    @Nullable
    public final String getHttpStatus() {
        return httpStatus;
    }

    public final void setHttpStatus(@Nullable String httpStatus) {
        this.httpStatus = httpStatus;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    @Nullable
    public final T getResult() {
        return result;
    }

    public final void setResult(@Nullable T result) {
        this.result = result;
    }
}
