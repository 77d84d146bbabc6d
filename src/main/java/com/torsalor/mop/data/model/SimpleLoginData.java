/*
 * Holds two nullable strings, type and callback, each read from its JSON key and null when absent.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 *  @property callback        로그인 호출 callback function
 */
public final class SimpleLoginData {

    /**
     * Passed through unchanged as a string; no set of allowed values is checked here.
     */
    @SerializedName("type")
    @Nullable
    private String type;

    @SerializedName("callback")
    @Nullable
    private String callback;



    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable String callback) {
        this.callback = callback;
    }
}
