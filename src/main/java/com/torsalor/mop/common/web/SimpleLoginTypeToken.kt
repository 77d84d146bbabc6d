package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.SimpleLoginData
import com.torsalor.mop.data.model.WebInterfaceModel

/**
 * SIMPLE LOGIN 처리용
 */
class SimpleLoginTypeToken : TypeToken<WebInterfaceModel<SimpleLoginData>>()
