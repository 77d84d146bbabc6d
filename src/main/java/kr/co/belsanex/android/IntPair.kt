package kr.co.belsanex.android

/**
 * 생성자
 * @param first 첫 번째 값
 * @param second 두번째 값
 */
class IntPair(
    val first: Int? = null,
    val second: Int? = null
)
