/*
 * Builds the text for the push-agreement banner, notification prompt and alert from a JSON string
 * in remote config. Each field falls back to a built-in default when its key is missing or
 * unreadable, so a broken config still yields a complete PushAgreeConfig.
 */
package com.torsalor.mop.domain.usecase

import app.api.ApiConfig
import com.torsalor.mop.data.model.PushAgreeConfig
import javax.inject.Inject
import org.json.JSONObject

class GetPushAgreeUseCase @Inject constructor(
    private val remoteConfigRepository: ApiConfig,
) {

    fun getPushAgreeConfig(): PushAgreeConfig {
        val response = remoteConfigRepository.getMarketingPopupData()
        // An unparseable or null response becomes an empty object, so every field below then takes
        // its default.
        val data = runCatching { JSONObject(response) }.getOrElse { JSONObject("{}") }
        return PushAgreeConfig(
            bannerTitle = data.runCatching { getString("bannerTitle") }.getOrElse { "특별한 혜택 알림 받기!" },
            bannerMessage = data.runCatching { getString("bannerMessage") }.getOrElse { "할인 정보, 영화 개봉 안내 및 이벤트 소식 등을 놓치지 않고 받아보세요." },
            confirmButton = data.runCatching { getString("confirmButton") }.getOrElse { "알림 받기" },
            notificationTitle = data.runCatching { getString("notificationTitle") }.getOrElse { "예매한 영화 입장 알림을 놓치지 않으려면\n시네마 앱 알림을 켜주세요!" },
            alertTitle = data.runCatching { getString("alertTitle") }.getOrElse { "알림이 꺼져있어, 혜택 알림을 받을 수 없습니다." },
            alertMessage = data.runCatching { getString("alertMessage") }.getOrElse { "지금 바로 '알림받기' 버튼을 누르고 다양한 할인 쿠폰과 이벤트 혜택 알림을 받으세요." },
        )
    }
}
