/*
 * Gson type token that captures the generic type WebInterfaceModel<SetHeaderData> for
 * deserializing bridge payloads.
 */
package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.SetHeaderData
import com.torsalor.mop.data.model.WebInterfaceModel

class SetHeaderDataTypeToken : TypeToken<WebInterfaceModel<SetHeaderData>>()
