/*
 * Gson request body that lists the ids to remove, split into myMenuIdList and basketIdList. Both
 * are plain mutable string lists, and either may be left null.
 */
package com.torsalor.mop.data.model.order.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class BasketDeleteData {
    public static final int $stable = 8;

    /**
     * Under Gson's default settings, a null list is left out of the JSON instead of being sent as
     * null.
     */
    @SerializedName("myMenuIdList")
    @Nullable
    private List<String> myMenuIdList;

    @SerializedName("basketIdList")
    @Nullable
    private List<String> basketIdList;

    /**
     * Returns the held list itself, so changes made after setting it still reach the serialized
     * body.
     */
    @Nullable
    public final List<String> getMyMenuIdList() {
        return myMenuIdList;
    }

    public final void setMyMenuIdList(@Nullable List<String> myMenuIdList) {
        this.myMenuIdList = myMenuIdList;
    }

    @Nullable
    public final List<String> getBasketIdList() {
        return basketIdList;
    }

    public final void setBasketIdList(@Nullable List<String> basketIdList) {
        this.basketIdList = basketIdList;
    }
}
