/*
 * Holds one nullable message string read from the message key; no default is applied when the key
 * is absent.
 */
package com.torsalor.mop.data.model;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ToastData {

    @SerializedName("message")
    @Nullable
    private String message;

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }
}
