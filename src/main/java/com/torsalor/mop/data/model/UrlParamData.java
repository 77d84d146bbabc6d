/*
 * Holds a value and a callback name from JSON and exposes them again as a JsonObject through a
 * supplier created in the constructor. The supplier reads the fields each time it runs, so its
 * output reflects the latest setter calls.
 */
package com.torsalor.mop.data.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlParamData {

    @SerializedName("value")
    @Nullable
    private String value;

    @SerializedName("callback")
    @Nullable
    private String callback;

    @NotNull
    private final Function0<JsonObject> data;


    public UrlParamData() {
        // The lambda captures this rather than copying the fields, so values set after
        // construction still appear when invoke is called.
        this.data = () -> buildData(this);
    }

    // Builds a JSON object of value and callback, using "" for missing entries
    private static final JsonObject buildData(UrlParamData model) {
        // For example, value "abc" with callback null yields {"value":"abc","callback":""}, and
        // each call builds a new object.
        JsonObject param = new JsonObject();
        String text = model.value;
        if (text == null) {
            text = "";
        }

        param.addProperty("value", text);
        text = model.callback;
        if (text == null) {
            text = "";
        }

        param.addProperty("callback", text);
        return param;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public final String getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable String callback) {
        this.callback = callback;
    }

    @NotNull
    public final Function0<JsonObject> getData() {
        return this.data;
    }
}
