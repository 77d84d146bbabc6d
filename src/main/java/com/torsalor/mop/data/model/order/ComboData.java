/*
 * Mutable Gson and Java-serializable model of one combo group: an itemLclCd and itemLclNm pair,
 * the list of OptionItemListData choices inside it, and a local isExpansion flag. It extends the
 * field-less BaseOptionData, which lets it share that parent type with OptionData.
 */
package com.torsalor.mop.data.model.order;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * BaseOptionData is not Serializable, so Java deserialization of this class needs the parent's
 * no-arg constructor to stay accessible.
 */
@StabilityInferred(parameters = 0)
public final class ComboData extends BaseOptionData implements Serializable {
    public static final int $stable = 8;

    @SerializedName("itemLclCd")
    @Nullable
    private String itemLclCd;

    @SerializedName("itemLclNm")
    @Nullable
    private String itemLclNm;

    /**
     * Null when the key is absent; the getter returns this same list, so edits through it change
     * the model.
     */
    @SerializedName("cmboChoiDtlList")
    @Nullable
    private ArrayList<OptionItemListData> cmboChoiDtlList;

    private boolean isExpansion;

    @Nullable
    public final String getItemLclCd() {
        return itemLclCd;
    }

    public final void setItemLclCd(@Nullable String itemLclCd) {
        this.itemLclCd = itemLclCd;
    }

    @Nullable
    public final String getItemLclNm() {
        return itemLclNm;
    }

    public final void setItemLclNm(@Nullable String itemLclNm) {
        this.itemLclNm = itemLclNm;
    }

    @Nullable
    public final ArrayList<OptionItemListData> getCmboChoiDtlList() {
        return cmboChoiDtlList;
    }

    public final void setCmboChoiDtlList(@Nullable ArrayList<OptionItemListData> cmboChoiDtlList) {
        this.cmboChoiDtlList = cmboChoiDtlList;
    }

    public final boolean isExpansion() {
        return isExpansion;
    }

    public final void setExpansion(boolean isExpansion) {
        this.isExpansion = isExpansion;
    }
}
