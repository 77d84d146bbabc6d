/*
 * Generic wrapper around one nullable data value. Unlike ShareModel, T has no bound, so any
 * payload type fits.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class WebInterfaceModel<T> {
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
