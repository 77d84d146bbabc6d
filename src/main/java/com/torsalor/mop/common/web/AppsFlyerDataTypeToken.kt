/*
 * Gson type token that captures the generic type WebInterfaceModel<AppsFlyerData> for
 * deserializing bridge payloads.
 */
package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.AppsFlyerData
import com.torsalor.mop.data.model.WebInterfaceModel

class AppsFlyerDataTypeToken : TypeToken<WebInterfaceModel<AppsFlyerData>>()
