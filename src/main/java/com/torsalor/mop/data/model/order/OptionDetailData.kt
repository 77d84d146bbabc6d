/*
 * Holds one base option detail row decoded by Gson and kept Java-serializable. Its selection state
 * starts from the server's choiAt flag and can be overridden locally through isSelected(Boolean).
 */
package com.torsalor.mop.data.model.order

import com.google.gson.annotations.SerializedName
import app.types.YesNo
import java.io.Serializable

/**
 * 기준 옵션 상세 데이터 클래스.
 */
class OptionDetailData : BaseOptionData(), Serializable {
    @SerializedName("basisItemNo")
    var basisItemNo: String? = null
    @SerializedName("basisAt")
    var basisAt: String? = null
    @SerializedName("itemNo")
    var itemNo: String? = null
    @SerializedName("itemNm")
    var itemNm: String? = null
    @SerializedName("optDtlCd")
    var optDtlCd: String? = null
    @SerializedName("optDtlNm")
    var optDtlNm: String? = null
    @SerializedName("choiAt")
    var choiAt: String = YesNo.NO.value
    @SerializedName("sellAddAmt")
    var sellAddAmt: Int = 0
    /**
     * Reads back negated when non-zero, so a stored 500 returns -500 while 0 stays 0; the backing
     * field keeps the value as stored.
     */
    @SerializedName("dcAddAmt")
    var dcAddAmt: Int = 0
        get() = if (field != 0) field * -1 else field // 할인 금액은 -로 표시
    @SerializedName("itemExpoCd")
    var itemExpoCd: String? = null
    @SerializedName("kitchnAt")
    var kitchnAt: String? = null

    private var selected: Boolean? = null

    /**
     * Until isSelected(Boolean) sets an override, the result is whether choiAt equals
     * YesNo.YES.value. After that the stored override wins, even if choiAt later changes.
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

    fun isSelected(selected: Boolean) {
        this.selected = selected
    }
}
