/*
 * Subclassing TypeToken keeps the generic type WebInterfaceModel<PreferenceData> so that Gson can
 * parse it.
 */
package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.PreferenceData
import com.torsalor.mop.data.model.WebInterfaceModel

internal class PreferenceTypeToken : TypeToken<WebInterfaceModel<PreferenceData>>()
