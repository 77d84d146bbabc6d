// Stand-in for the Kakao SDK v2 (not served).
package com.kakao.sdk.user.model

data class Profile(val nickname: String? = null)

data class Account(
    val profile: Profile? = null,
    val email: String? = null,
)

data class User(
    val id: Long? = null,
    val kakaoAccount: Account? = null,
)
