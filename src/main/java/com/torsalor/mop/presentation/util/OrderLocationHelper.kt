/*
 * Runs an order action only after the location manager reports that location is ready, and
 * otherwise hands the failure to a handler that picks a response by error type. runCatching wraps
 * the readiness call, so any exception becomes a failure, and one that is not a
 * LocationPermissionError reaches the handler as null. Both callbacks are suspend functions and
 * run in the caller's coroutine.
 */
package com.torsalor.mop.presentation.util

import app.types.LocationErrorType
import com.torsalor.mop.common.EventBus
import com.torsalor.mop.common.LocationPermissionError
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.data.model.FuncType
import com.torsalor.mop.data.model.SnackBarData
import com.torsalor.mop.presentation.ui.activity.base.PermissionActivity

object OrderLocationHelper {
    private suspend fun handleLocationError(error: LocationPermissionError?, activity: PermissionActivity, onUserAgreeRequired: suspend () -> Unit) {
        // A failed cast leaves error null, so the null branch below handles every non-permission
        // exception.
        when (error?.type) {
            LocationErrorType.USER_AGREE -> {
                onUserAgreeRequired()
            }
            LocationErrorType.GPS_ENABLE -> {
                // Only asks for a settings check; nothing here calls the order action again
                // afterwards.
                LocationManager2.checkLocationSettings(activity)
            }
            LocationErrorType.APP_PERMISSION_NEVER -> {
                // 권한이 거부된 경우 권한 설정 화면으로 이동
                activity.showDialog(  message = "모바일오더는 위치서비스 사용 동의후 이용가능합니다.\n설정>무비하우스>권한에서 위치권한을 허용해주세요.", positiveCallback = {
                    activity.openAppSettings()
                }, negativeCallback = {})?.show()
            }
            LocationErrorType.APP_PERMISSION_REJECTION -> {
                // 별도 처리 없음
            }
            null -> {
                // 기타 에러의 경우 스낵바 표시
                val errorMessage = error?.message ?: "위치 권한을 확인해주세요"
                EventBus.post(FuncType("showSnackBar", SnackBarData(errorMessage)))
            }
        }
    }

    suspend fun processOrderWithLocationCheck(
        activity: PermissionActivity,
        onLocationReady: suspend () -> Unit,
        onUserAgreeRequired: suspend () -> Unit = {}
    ) {
        // onLocationReady runs outside the runCatching block, so its own exceptions are not caught
        // here.
        runCatching { LocationManager2.locationReady(activity,) }.fold(
            onSuccess = {
                // 위치 권한이 확인되면 onLocationReady 호출
                onLocationReady()
            },
            onFailure = { error ->
                // 위치 관련 에러 처리
                handleLocationError(error as? LocationPermissionError, activity, onUserAgreeRequired)
            }
        )
    }
}
