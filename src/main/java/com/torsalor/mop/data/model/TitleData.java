/*
 * Title settings read from JSON: a type, a text and an action object, all nullable.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Because this class is Serializable, serializing a title with a non-null action also needs
 * ActionData to be serializable, or it fails with NotSerializableException.
 */
public final class TitleData implements Serializable {

    @SerializedName("type")
    @Nullable
    private String type;

    @SerializedName("text")
    @Nullable
    private String text;

    @SerializedName("action")
    @Nullable
    private ActionData action;

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public final ActionData getAction() {
        return this.action;
    }

    public final void setAction(@Nullable ActionData action) {
        this.action = action;
    }
}
