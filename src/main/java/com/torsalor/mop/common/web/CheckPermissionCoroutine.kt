/*
 * Answers a web page's permission request by resolving the permission code, asking the activity to
 * check that permission, and sending the outcome back to the page under the given callback id.
 * Every reply carries the permission value and a success flag. Only a permanently refused
 * permission also brings up a dialog whose positive button leads to the app settings screen.
 */
package com.torsalor.mop.common.web

import android.content.DialogInterface
import app.types.PermissionResult
import app.types.PermissionType
import com.google.gson.JsonObject
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.intValue
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

fun checkPermissionCoroutine(
    permissionValue: String,
    activity: WebViewBaseActivity<*, *>,
    webAppInterface: WebAppInterface,
    callbackId: String,
) {
    val permissionType = PermissionType.fromCode(permissionValue)
    // One object is built here and shared by every branch, and each branch adds the success flag
    // before sending it.
    val jsonObject = JsonObject().apply {
        addProperty("permission", permissionType.value)
    }

    activity.checkPermission(permissionType) { result ->
        when (result) {
            PermissionResult.GRANTED -> {
                jsonObject.addProperty("success", true.intValue)
                webAppInterface.helper.sendResult(callbackId, jsonObject)
            }

            PermissionResult.REJECTION -> {
                jsonObject.addProperty("success", false.intValue)
                webAppInterface.helper.sendResult(callbackId, jsonObject)
            }

            // The result goes to the page before the dialog appears, so the page is not kept
            // waiting on the user's choice.
            PermissionResult.NEVER -> {
                jsonObject.addProperty("success", false.intValue)
                webAppInterface.helper.sendResult(callbackId, jsonObject)

                var message = activity.getString(R.string.permission_denied_settings)

                // On a point-gift page, with the path matched case-insensitively, a page-specific
                // message replaces the default settings text.
                if (webAppInterface.fragment?.webView?.url?.contains(
                        "/mypage/point-gift",
                        true
                    ) == true
                ) {
                    message =
                        "포인트 선물하기는 연락처 권한 동의후 이용가능합니다." + "\n" + "설정 화면으로 이동하시겠습니까?"
                }

                // Because of the ?. call, nothing is shown if showDialogDefault returns null.
                activity.showDialogDefault(
                    message = message,
                    onPositive = { openSettings(activity, it) },
                    onNegative = ::ignoreDialog,
                )?.show()
            }
        }
    }
}

private fun openSettings(activity: WebViewBaseActivity<*, *>, dialogInterface: DialogInterface) {
    activity.openAppSettings()
}

/**
 * Handler for the negative button, which takes no action.
 */
private fun ignoreDialog(dialogInterface: DialogInterface) {}
