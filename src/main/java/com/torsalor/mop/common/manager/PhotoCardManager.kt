/*
 * Opens the photo card module. It initialises the module with the app context, sets the service
 * key and the stored EncMbNoKey value, selects the test or live server, then starts the module
 * screen from activity.
 */
package com.torsalor.mop.common.manager

import android.app.Activity
import com.torsalor.mop.R

/**
 * 포토카드 모듈 진입점: 모듈을 초기화하고 로그인한 회원으로 모듈 화면을 연다.
 */
object PhotoCardManager {
    fun showPhotoCard(activity: Activity, isTestServer: Boolean) {
        kr.co.belsanex.android.torsalor.PhotoCardManager.init(activity.applicationContext)
        kr.co.belsanex.android.torsalor.PhotoCardManager.context.apply {
            init(activity.getString(R.string.photo_card_service_key), PreferenceManager.getString2("EncMbNoKey"))
            isTestServer(isTestServer)
            startPhotoCard(activity)
        }
    }
}
