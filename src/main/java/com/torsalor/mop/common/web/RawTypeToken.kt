package com.torsalor.mop.common.web

import com.google.gson.reflect.TypeToken

/**
 * 제네릭 타입 지정 없는 Type Token
 */
class RawTypeToken : TypeToken<Any>()
