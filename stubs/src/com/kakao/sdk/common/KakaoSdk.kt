// Stand-in for the Kakao SDK v2 (not served): records the app key it is initialised with.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    var appKey: String? = null
        private set

    val isInitialized: Boolean
        get() = appKey != null

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
