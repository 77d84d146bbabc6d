/*
 * Carries an alive flag together with a type and a callback name, each a nullable string read from
 * its JSON key.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * - aliveYn : Y or N (string)
 */
public final class SettingAliveData {

    /**
     * Kept as the raw Y or N string rather than a boolean, so an absent key reads as null,
     * distinct from N.
     */
    @SerializedName("aliveYn")
    @Nullable
    private String aliveYn;

    @SerializedName("type")
    @Nullable
    private String type;

    @SerializedName("callback")
    @Nullable
    private String callback;


    @Nullable
    public final String getAliveYn() {
        return this.aliveYn;
    }

    public final void setAliveYn(@Nullable String aliveYn) {
        this.aliveYn = aliveYn;
    }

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
