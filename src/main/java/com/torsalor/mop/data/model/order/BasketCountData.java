/*
 * Mutable Gson and Java-serializable model that pairs a brchNo with its basketCnt, mapped through
 * the @SerializedName keys; the accessors only read and write the two fields.
 */
package com.torsalor.mop.data.model.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class BasketCountData implements Serializable {
    public static final int $stable = 8;

    @SerializedName("brchNo")
    @Nullable
    private String brchNo;

    /**
     * A primitive, so a missing or null basketCnt key leaves it at 0 rather than null.
     */
    @SerializedName("basketCnt")
    private int basketCnt;

    @Nullable
    public final String getBrchNo() {
        return brchNo;
    }

    public final void setBrchNo(@Nullable String brchNo) {
        this.brchNo = brchNo;
    }

    public final int getBasketCnt() {
        return basketCnt;
    }

    public final void setBasketCnt(int basketCnt) {
        this.basketCnt = basketCnt;
    }
}
