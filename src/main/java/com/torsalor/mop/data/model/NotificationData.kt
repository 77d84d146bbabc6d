package com.torsalor.mop.data.model

/**
 * Every field is nullable, so any key the payload omits stays null instead of failing the parse.
 */
data class NotificationData(
    val fstRegDt: String?,  			//최초등록일시
    val labelCd: String?,               //라벨구분코드
    val notiBtnExpoAt: String?,         //알림버튼노출여부
    val notiCn: String?,                //알림내용
    val notiDivCd: String?,      //알림구분코드
    val notiLinkUrl: String?,  			//알림링크 URL
    val notiTitle: String?,     			//알림제목
    val notiboxNo: Int?,          	//알림함번호
    val recentAt: String?,              //최신화여부
    val notiIconImgUrl: String?   		//알림아이콘이미지URL
)
