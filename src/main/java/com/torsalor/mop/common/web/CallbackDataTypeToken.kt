package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.CallbackData
import com.torsalor.mop.data.model.WebInterfaceModel

/** 콜백 데이터 TypeToken */
class CallbackDataTypeToken : TypeToken<WebInterfaceModel<CallbackData>>()
