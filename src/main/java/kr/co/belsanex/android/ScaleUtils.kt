/*
 * Scales a value by originalWidth/surfaceWidth using integer math: 100 at surface 720, original
 * 1080 gives 150.
 */
package kr.co.belsanex.android

import kr.co.belsanex.android.common.utils.DisplayUtils

/**
 * [originalValue]를 [originalWidth] / [surfaceWidth] 비율로 환산합니다.
 */
fun DisplayUtils.calculateScaledSize(
    surfaceWidth: Int,
    originalWidth: Int,
    originalValue: Int
): Int {
    return originalValue * originalWidth / surfaceWidth
}
