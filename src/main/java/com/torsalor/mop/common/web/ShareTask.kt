/*
 * Routes a web share request to a social provider. The provider name is upper-cased and matched
 * against the SocialProvider values, and the JSON is parsed with that provider's type token. The
 * parsed data then goes to the matching share manager, together with a callback that only logs the
 * outcome. An unknown provider, or data that parses to null, starts no share.
 */
package com.torsalor.mop.common.web

import com.torsalor.mop.common.manager.ShareHandler
import com.torsalor.mop.common.manager.BandShareManager
import com.torsalor.mop.common.manager.FacebookManager
import com.torsalor.mop.common.manager.KakaoManager
import com.torsalor.mop.common.manager.TwitterManager
import com.torsalor.mop.data.model.BandShareData
import com.torsalor.mop.data.model.FacebookShareData
import com.torsalor.mop.data.model.KakaoShareData
import com.torsalor.mop.data.model.ShareData
import com.torsalor.mop.data.model.ShareModel
import com.torsalor.mop.data.model.TwitterShareData
import java.util.Locale
import app.types.SocialProvider

/**
 * Web SNS 공유 요청 처리용
 */
internal fun shareTask(provider: String, webAppInterface: WebAppInterface, json: String) {
    val shareHandler: ShareHandler?
    val shareData: ShareData?
    when (provider.toUpperCase(Locale.ROOT)) {
        SocialProvider.FACEBOOK.value -> {
            val model: ShareModel<FacebookShareData>? = webAppInterface.gson.fromJson(json, FacebookShareTypeToken().type)
            shareHandler = FacebookManager
            shareData = model?.data
        }
        SocialProvider.KAKAO.value -> {
            val model: ShareModel<KakaoShareData>? = webAppInterface.gson.fromJson(json, KakaoShareTypeToken().type)
            shareHandler = KakaoManager
            shareData = model?.data
        }
        SocialProvider.BAND.value -> {
            val model: ShareModel<BandShareData>? = webAppInterface.gson.fromJson(json, BandShareTypeToken().type)
            shareHandler = BandShareManager
            shareData = model?.data
        }
        SocialProvider.TWITTER.value -> {
            val model: ShareModel<TwitterShareData>? = webAppInterface.gson.fromJson(json, TwitterShareTypeToken().type)
            shareHandler = TwitterManager
            shareData = model?.data
        }
        else -> {
            shareHandler = null
            shareData = null
        }
    }
    // Both values are null for an unknown provider, and shareData is also null when the JSON
    // parses to null or has no data field.
    if(shareData != null && shareHandler != null) {
        shareHandler.share(webAppInterface.fragment, shareData, ShareResultCallback(provider))
    }
}
