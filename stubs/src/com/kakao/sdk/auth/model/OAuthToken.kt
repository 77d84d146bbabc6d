// Stand-in for the Kakao SDK v2 (not served).
package com.kakao.sdk.auth.model

data class OAuthToken(
    val accessToken: String,
    val refreshToken: String = "",
)
