/*
 * Handles a web contact-picker request. It first asks for the contacts permission. Once that is
 * granted, it gets a URI from the activity's pickCapturedUri, reads the display name and phone
 * number at that URI, and sends them back to the page under the given callback id. If the
 * permission is permanently refused, it shows a dialog that can open the app settings, and any
 * other permission result does nothing.
 */
package com.torsalor.mop.common.web

import android.provider.ContactsContract
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.intValue
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.data.model.CallbackContactData
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import app.types.PermissionResult
import app.types.PermissionType

/**
 * Web CONTACT_PICKER 호출 처리용
 */
internal fun contactPickerTask(activity: WebViewBaseActivity<*,*>, webAppInterface: WebAppInterface, callbackId: String) {
    activity.checkPermission(PermissionType.CONTACTS) { permissionResult ->
        when (permissionResult) {
            PermissionResult.GRANTED -> {
                activity.pickCapturedUri { uri ->
                    uri?.let { uri ->
                        val projection = arrayOf(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )
                        activity.contentResolver.query(
                            uri, projection, null, null, null
                        )?.use {
                            // Only the first row is read, so an empty cursor, a null cursor or a
                            // null URI sends no callback and the page gets no reply.
                            if(it.moveToFirst()) {
                                webAppInterface.helper.sendCallback(
                                    callbackId,
                                    CallbackContactData().apply {
                                        val name = if(it.isNull(0)) null else it.getString(0)
                                        // Dashes are stripped, so 010-1234-5678 is sent as
                                        // 01012345678.
                                        val phoneNumber = if(it.isNull(1)) null else it.getString(1)?.replace("-", "")
                                        // The name and number are sent even when one of them is
                                        // missing, and success records, through intValue, whether
                                        // both are non-empty.
                                        success = (!name.isNullOrEmpty() && !phoneNumber.isNullOrEmpty()).intValue
                                        this.name = name
                                        this.phoneNumber = phoneNumber
                                    }.data()
                                )
                            }
                        }
                    }
                }
            }
            PermissionResult.NEVER -> {
                activity.showDialogDefault(
                    message = activity.getString(R.string.permission_denied_settings),
                    onPositive = { _ -> activity.openAppSettings() },
                    onNegative = { _ -> })
                    ?.show()
            }
            else -> {}
        }
    }
}
