// Stand-in for the Kakao SDK v2 (not served).
package com.kakao.sdk.common.model

enum class ClientErrorCause {
    Cancelled,
    NotSupported,
    Unknown,
}

class ClientError(val reason: ClientErrorCause, val msg: String = reason.name) : RuntimeException(msg)
