/*
 * Captures WebInterfaceModel<SettingAliveData> as a Gson TypeToken so the generic payload can be
 * deserialized.
 */
package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.SettingAliveData
import com.torsalor.mop.data.model.WebInterfaceModel

class SettingAliveModelType : TypeToken<WebInterfaceModel<SettingAliveData>>()
