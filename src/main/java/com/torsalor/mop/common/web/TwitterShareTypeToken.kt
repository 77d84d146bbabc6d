package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.ShareModel
import com.torsalor.mop.data.model.TwitterShareData

/**
 * Twitter 공유 Type Token
 */
class TwitterShareTypeToken : TypeToken<ShareModel<TwitterShareData>>()
