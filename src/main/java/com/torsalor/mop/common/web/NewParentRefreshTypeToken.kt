package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken
import com.torsalor.mop.data.model.NewParentRefreshData
import com.torsalor.mop.data.model.WebInterfaceModel

/**
 * NewParentRefresh 데이터 Type Token
 */
class NewParentRefreshTypeToken : TypeToken<WebInterfaceModel<NewParentRefreshData>>()
