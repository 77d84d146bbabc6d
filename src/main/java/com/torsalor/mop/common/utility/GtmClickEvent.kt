package com.torsalor.mop.common.utility

/**
 * Firebase Analytics 클릭 이벤트 종류. eventName 이 logEvent 의 이벤트 이름이 된다.
 */
enum class GtmClickEvent(val eventName: String) {
    /** 하단 탭바 클릭 */
    NEW_GTM_CLICK_TAB_BAR("new_gtm_click_tab_bar"),
    /** 헤더 버튼 클릭 */
    NEW_GTM_CLICK_HEADER("new_gtm_click_header"),
    /** 마이 메뉴(예매내역/모바일오더/기프트카드) 클릭 */
    NEW_GTM_CLICK_MY_MENU("new_gtm_click_my_menu"),
}
