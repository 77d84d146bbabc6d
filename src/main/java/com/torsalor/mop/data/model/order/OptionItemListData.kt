/*
 * Holds one selectable option item decoded by Gson, with a nested optChoiList of OptionData that
 * may be null. Its selection state follows the choiAt flag until it is overridden locally.
 */
package com.torsalor.mop.data.model.order

import com.google.gson.annotations.SerializedName
import app.types.YesNo
import java.io.Serializable

/**
 * 선택옵션 상세 데이터 클래스.
 */
class OptionItemListData : BaseOptionData(), Serializable {

    @SerializedName("rpstItemPath")
    var rpstItemPath: String? = null
    @SerializedName("basisItemNo")
    var basisItemNo: String? = null
    @SerializedName("basisItemAt")
    var basisItemAt: String? = null
    @SerializedName("itemNo")
    var itemNo: String? = null
    @SerializedName("itemNm")
    var itemNm: String? = null
    /**
     * 선택옵션 상세 선택 여부
     */
    @SerializedName("choiAt")
    var choiAt: String = YesNo.NO.value
    /**
     * 추가금액
     */
    @SerializedName("addAmt")
    var addAmt: Int = 0
    @SerializedName("itemExpoCd")
    var itemExpoCd: String? = null
    @SerializedName("kitchnAt")
    var kitchnAt: String? = null
    @SerializedName("optChoiList")
    var optChoiList: ArrayList<OptionData>? = null

    /**
     * Null means no local choice yet. Once isSelected(Boolean) writes it, this class never resets
     * it to null, so choiAt no longer affects the result.
     */
    private var selected: Boolean? = null

    /**
     * 선택 여부
     */
    fun isSelected(): Boolean {
        if (selected == null) return choiAt == YesNo.YES.value
        return selected!!
    }

    /**
     * The same value as isSelected(), read as a property.
     */
    @get:JvmName("isSelectedValue")
    val isSelected: Boolean get() = isSelected()

    /**
     * Passing false for an item whose choiAt is YesNo.YES.value makes isSelected() return false
     * from then on.
     */
    fun isSelected(selected: Boolean) {
        this.selected = selected
    }
}
