/*
 * One-method callback through which the device-info lookup hands back its JSONObject.
 */
package com.torsalor.mop.common.manager

import org.json.JSONObject

/**
 * 푸시 디바이스 정보 조회 결과 (PushManager.getDeviceInfo). 실패하면 null 이 전달된다.
 */
interface PushInfoListener {
    fun onDeviceInfo(data: JSONObject?)
}
