/*
 * Captures WebInterfaceModel<ShareTypeData> as a Gson TypeToken for generic deserialization.
 */
package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.ShareTypeData
import com.torsalor.mop.data.model.WebInterfaceModel

class ShareTypeModelType : TypeToken<WebInterfaceModel<ShareTypeData>>()
