package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.UrlParamData
import com.torsalor.mop.data.model.WebInterfaceModel

/** URL 파라미터 데이터 TypeToken */
class UrlParamDataTypeToken : TypeToken<WebInterfaceModel<UrlParamData>>()
