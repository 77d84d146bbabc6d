/*
 * Gson request body for one basket item. It carries the brchNo, cmbndNo, chbndNo and storeNo
 * identifiers, an optional basketId or myMenuId, the itemNo, a quantity, and nested
 * BasketOptionData and BasketSubItemData lists. Callers fill it through the setters, and Gson then
 * serializes the fields as they stand. No validation or defaulting happens here apart from the
 * starting quantity.
 */
package com.torsalor.mop.data.model.order.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class BasketItemData {
    public static final int $stable = 8;

    @SerializedName("brchNo")
    @Nullable
    private String brchNo;

    @SerializedName("cmbndNo")
    @Nullable
    private String cmbndNo;

    @SerializedName("chbndNo")
    @Nullable
    private String chbndNo;

    @SerializedName("storeNo")
    @Nullable
    private String storeNo;

    /**
     * basketId and myMenuId are independent nullable fields, and nothing here checks that either
     * one is set.
     */
    @SerializedName("basketId")
    @Nullable
    private String basketId;

    @SerializedName("myMenuId")
    @Nullable
    private String myMenuId;

    @SerializedName("itemNo")
    @Nullable
    private String itemNo;

    /**
     * Starts at 1, so an item with no explicit quantity counts as one. As a primitive it is always
     * written. When parsing, a missing or null totalQty key keeps the 1, because the implicit
     * no-arg constructor runs first.
     */
    @SerializedName("totalQty")
    private int totalQty = 1;

    /**
     * Held by reference, since the getter returns this same list. Under Gson's defaults, setting
     * it to null drops the key from the JSON.
     */
    @SerializedName("itemOptList")
    @Nullable
    private List<BasketOptionData> itemOptList;

    /**
     * Nested sub-items use the separate BasketSubItemData type, not BasketItemData.
     */
    @SerializedName("itemDtlList")
    @Nullable
    private List<BasketSubItemData> itemDtlList;

    @Nullable
    public final String getBrchNo() {
        return brchNo;
    }

    public final void setBrchNo(@Nullable String brchNo) {
        this.brchNo = brchNo;
    }

    @Nullable
    public final String getCmbndNo() {
        return cmbndNo;
    }

    public final void setCmbndNo(@Nullable String cmbndNo) {
        this.cmbndNo = cmbndNo;
    }

    @Nullable
    public final String getChbndNo() {
        return chbndNo;
    }

    public final void setChbndNo(@Nullable String chbndNo) {
        this.chbndNo = chbndNo;
    }

    @Nullable
    public final String getStoreNo() {
        return storeNo;
    }

    public final void setStoreNo(@Nullable String storeNo) {
        this.storeNo = storeNo;
    }

    @Nullable
    public final String getBasketId() {
        return basketId;
    }

    public final void setBasketId(@Nullable String basketId) {
        this.basketId = basketId;
    }

    @Nullable
    public final String getMyMenuId() {
        return myMenuId;
    }

    public final void setMyMenuId(@Nullable String myMenuId) {
        this.myMenuId = myMenuId;
    }

    @Nullable
    public final String getItemNo() {
        return itemNo;
    }

    public final void setItemNo(@Nullable String itemNo) {
        this.itemNo = itemNo;
    }

    public final int getTotalQty() {
        return totalQty;
    }

    /**
     * Accepts any int, including zero or negative values, with no range check.
     */
    public final void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    @Nullable
    public final List<BasketOptionData> getItemOptList() {
        return itemOptList;
    }

    public final void setItemOptList(@Nullable List<BasketOptionData> itemOptList) {
        this.itemOptList = itemOptList;
    }

    @Nullable
    public final List<BasketSubItemData> getItemDtlList() {
        return itemDtlList;
    }

    public final void setItemDtlList(@Nullable List<BasketSubItemData> itemDtlList) {
        this.itemDtlList = itemDtlList;
    }
}
