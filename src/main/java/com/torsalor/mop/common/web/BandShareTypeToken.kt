package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.BandShareData
import com.torsalor.mop.data.model.ShareModel

/**
 * Band 공유 Type Token
 */
class BandShareTypeToken : TypeToken<ShareModel<BandShareData>>()
