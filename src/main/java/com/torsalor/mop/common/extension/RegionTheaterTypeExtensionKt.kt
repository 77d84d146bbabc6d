package com.torsalor.mop.common.extension

import com.torsalor.mop.data.model.theaterList.RegionTheaterTypeData

/**
 * 상영관 객체 비교(지점, 지역)
 * 지점이 같고 두 지역 코드가 없거나 숫자인 경우도 같은 상영관으로 판단
 * @param  item 비교할 상영관 객체
 * @return true - 같은 상영관, false - 다른 상영관
 */
fun RegionTheaterTypeData.isSameTheater(item: RegionTheaterTypeData): Boolean {
    // When an area code is null, string templates render it as the text "null", so this first
    // check also matches two null area codes.
    return "$areaCd$brchNo" == "${item.areaCd}${item.brchNo}" ||

            brchNo == item.brchNo &&
            (areaCd == null || areaCd!!.toIntOrNull() != null) &&
            (item.areaCd == null || item.areaCd!!.toIntOrNull() != null)
}
