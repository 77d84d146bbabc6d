package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.CallbackData
import com.torsalor.mop.data.model.WebInterfaceModel

/**
 * CallbackData 응답 Type Token
 */
class CallbackDataTypeToken3 : TypeToken<WebInterfaceModel<CallbackData>>()
