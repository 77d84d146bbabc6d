/*
 * Mutable Gson and Java-serializable model of one display row. It holds item codes and names, a
 * dispType, an option group and detail name, and two amounts. Nothing here computes or checks
 * values; callers read them through the accessors.
 */
package com.torsalor.mop.data.model.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class DisplayData implements Serializable {
    /**
     * Value Compose reads as this type's stability; 8 here reflects the mutable fields.
     */
    public static final int $stable = 8;

    @SerializedName("itemDivCd")
    @Nullable
    private String itemDivCd;

    @SerializedName("itemNm")
    @Nullable
    private String itemNm;

    @SerializedName("dispType")
    @Nullable
    private String dispType;

    /**
     * Uses the same JSON key as OptionData's optClNm field.
     */
    @SerializedName("optClNm")
    @Nullable
    private String optClNm;

    @SerializedName("optDtlNm")
    @Nullable
    private String optDtlNm;

    /**
     * Primitive int, so a missing or null addAmt key leaves 0, and a zero cannot be told apart
     * from an absent amount.
     */
    @SerializedName("addAmt")
    private int addAmt;

    /**
     * Kept apart from addAmt; nothing here adds the two, so any total has to be built by the
     * caller.
     */
    @SerializedName("sellAmt")
    private int sellAmt;

    @Nullable
    public final String getItemDivCd() {
        return itemDivCd;
    }

    public final void setItemDivCd(@Nullable String itemDivCd) {
        this.itemDivCd = itemDivCd;
    }

    @Nullable
    public final String getItemNm() {
        return itemNm;
    }

    public final void setItemNm(@Nullable String itemNm) {
        this.itemNm = itemNm;
    }

    @Nullable
    public final String getDispType() {
        return dispType;
    }

    public final void setDispType(@Nullable String dispType) {
        this.dispType = dispType;
    }

    @Nullable
    public final String getOptClNm() {
        return optClNm;
    }

    public final void setOptClNm(@Nullable String optClNm) {
        this.optClNm = optClNm;
    }

    @Nullable
    public final String getOptDtlNm() {
        return optDtlNm;
    }

    public final void setOptDtlNm(@Nullable String optDtlNm) {
        this.optDtlNm = optDtlNm;
    }

    public final int getAddAmt() {
        return addAmt;
    }

    public final void setAddAmt(int addAmt) {
        this.addAmt = addAmt;
    }

    public final int getSellAmt() {
        return sellAmt;
    }

    public final void setSellAmt(int sellAmt) {
        this.sellAmt = sellAmt;
    }
}
