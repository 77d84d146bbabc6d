/*
 * Maps an image cast's JSON fields through Gson and turns its background colour string into a
 * Compose Color.
 */
package com.torsalor.mop.data.model

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName
import com.torsalor.mop.common.extension.toColorInt

data class CastData(
    @SerializedName("image_file") var imageFile:String? = null,        //이미지 URL
    @SerializedName("bgcolor") var bgcolor:String? = null,             //배경색
    @SerializedName("width") var width:String? = null,                 //넓이(px)
    @SerializedName("height") var height:String? = null,               //높이(px)

    @SerializedName("click_through") var clickThrough:String? = null,             //클릭 지정 URL
    @SerializedName("click_tracking") var clickTracking:String? = null,             //클릭 트랙킹 URL
    @SerializedName("impression_tracking") var impressionTracking:String? = null,             //노출 트랙킹 URL
) {
    /**
     * 배경색 코드를 컬러 객체로 변환하여 리턴
     */
    fun backgroundColor(): Color {
        // Copying the mutable property into a local lets the null and format checks smart-cast it
        // for the conversion below.
        val color = this.bgcolor
        // Only the six-digit "#RRGGBB" form is converted, so "#1A2B3C" (length 7) passes, while
        // null, "#FFF" or "#801A2B3C" give Transparent.
        return if(null != color && color.isNotEmpty() && color.startsWith("#") && color.length == 7) {
            Color(color.toColorInt())
        } else {
            Color.Transparent
        }
    }
}
