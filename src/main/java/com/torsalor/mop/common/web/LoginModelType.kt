/*
 * Captures WebInterfaceModel<LoginData> as a Gson TypeToken for generic deserialization.
 */
package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.LoginData
import com.torsalor.mop.data.model.WebInterfaceModel

class LoginModelType : TypeToken<WebInterfaceModel<LoginData>>()
