package kr.co.belsanex.android

/**
 * 에러 코드와 메시지를 담는 예외 클래스
 */
class ApiException(
    val errorCode: String = "",
    val errorMessage: String = ""
) : Throwable()
