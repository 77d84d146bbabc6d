/*
 * Holds a single nullable type string from the type key. It does not implement ShareData, so it
 * cannot be ShareModel's payload.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * - type : 공유타입 (string)
 */
public final class ShareTypeData {

    @SerializedName("type")
    @Nullable
    private String type;


    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }
}
