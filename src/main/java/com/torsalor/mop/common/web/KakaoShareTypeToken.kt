package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.KakaoShareData
import com.torsalor.mop.data.model.ShareModel

/**
 * Kakao 공유 Type Token
 */
class KakaoShareTypeToken : TypeToken<ShareModel<KakaoShareData>>()
