package com.torsalor.mop.data.model

import java.io.Serializable

data class TicketCloseBanner(
    /** 이미지 링크 주소 **/
    val imgSrcPath: String,
    /** 좌측 버튼 명 **/
    val leftBtnName: String,
    /** 좌측 버튼의 하이퍼링크 주소 **/
    val leftBtnLinkUrl: String,
    /** 우측 버튼 명 **/
    val rightBtnName: String,
    /** 우측 버튼의 하이퍼링크 주소 **/
    val rightBtnLinkUrl: String
) : Serializable {
    /**
     * Returns true only when every field is non-empty; a single empty string makes the banner
     * invalid.
     */
    fun checkValidate(): Boolean {
        val list = arrayListOf(imgSrcPath, leftBtnName, leftBtnLinkUrl, rightBtnName, rightBtnLinkUrl)

        // The list always holds five items, so this check never fails.
        if (list.isNotEmpty()) {
            list.forEach { item ->
                if (item.isEmpty()) return false
            }
        }

        return true
    }
}
