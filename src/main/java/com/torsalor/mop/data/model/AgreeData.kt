package com.torsalor.mop.data.model

/**
 * 약관동의여부정보객체 (자동로그인 응답의 agree); no field of it is read by the app.
 */
class AgreeData
