package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.FacebookShareData
import com.torsalor.mop.data.model.ShareModel

/**
 * Facebook 공유 Type Token
 */
class FacebookShareTypeToken : TypeToken<ShareModel<FacebookShareData>>()
