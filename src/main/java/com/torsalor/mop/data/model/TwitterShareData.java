/*
 * Share payload of a text and a URL, both nullable strings read from their JSON keys.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * Implementing ShareData is what allows this class to be the T of ShareModel.
 */
public final class TwitterShareData implements ShareData {

    @SerializedName("text")
    @Nullable
    private String text;

    @SerializedName("url")
    @Nullable
    private String url;

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
