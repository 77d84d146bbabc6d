package com.torsalor.mop.common.web

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import com.google.gson.m_2
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.booleanToInt
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.CallbackData
import com.torsalor.mop.data.model.CallbackImageData
import com.torsalor.mop.data.model.CallbackLocationPermissionData
import com.torsalor.mop.data.model.CallbackPhotoLibraryData
import com.torsalor.mop.data.model.KeyboardCoveredData
import com.torsalor.mop.data.model.PermissionData
import com.torsalor.mop.data.model.PreferenceData
import com.torsalor.mop.data.model.SelTabData
import com.torsalor.mop.data.model.WebInterfaceModel
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity

import app.types.PermissionResult
import app.types.PermissionType

import kotlinx.coroutines.launch

import java.util.HashMap

class WebAppInterface {
    // Type tokens used to parse the JSON payloads sent from the web page
    private class CallbackDataModelType :  TypeToken<WebInterfaceModel<CallbackData>>()
    private class PermissionDataModelType :  TypeToken<WebInterfaceModel<PermissionData>>()
    private class PreferenceDataModelType :  TypeToken<WebInterfaceModel<PreferenceData>>()
    private class CallbackDataModelType2 :  TypeToken<WebInterfaceModel<CallbackData>>()
    private class PermissionDataModelType2 :  TypeToken<WebInterfaceModel<PermissionData>>()
    private class HashMapModelType :  TypeToken<WebInterfaceModel<HashMap<String, Any>>>()
    private class PermissionDataModelType3 :  TypeToken<WebInterfaceModel<PermissionData>>()
    private class KeyboardCoveredModelType :  TypeToken<WebInterfaceModel<KeyboardCoveredData>>()


    private class SelTabModelType :  TypeToken<WebInterfaceModel<SelTabData>>()

    private fun photoLibraryCoroutine(
        activity: WebViewBaseActivity<*,*>,
        data: CallbackPhotoLibraryData,
        webAppInterface: WebAppInterface,
        callback: String
    ) {
        activity.checkPermission(PermissionType.PHOTO_LIB) { result ->
            onPhotoPermission(activity, data, webAppInterface, callback, result)
        }
    }

    private fun onPhotoPermission(
        activity: WebViewBaseActivity<*,*>,
        data: CallbackPhotoLibraryData,
        webAppInterface: WebAppInterface,
        callback: String,
        result: PermissionResult
    ) {
        if (result == PermissionResult.GRANTED) {
            activity.pickImage { uri ->
                onPhotoLibraryUri(data, activity, webAppInterface, callback, uri)
            }
        } else if (result == PermissionResult.NEVER) {
            showDialog(
                activity = activity,
                message = activity.getString(R.string.permission_denied_settings),
                onPositive = { onOpenSettingsClick(activity, it) },
                onDismiss = { onDialogDismiss(it) }
            )?.show()
        }
    }

    private fun onPhotoLibraryUri(
        data: CallbackPhotoLibraryData,
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String,
        uri: Uri
    ) {
        when (data.type) {
            "readBarcode" -> activity.lifecycleScope.launch { readBarcodeCoroutine(uri, webAppInterface, callback, activity) }
        }
    }

    private fun onOpenSettingsClick(activity: WebViewBaseActivity<*,*>, dialog: DialogInterface) {
        activity.openAppSettings()
    }

    private fun onDialogDismiss(dialog: DialogInterface) {

    }

    private fun cameraCoroutine(
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String
    ) {
        activity.checkPermission(PermissionType.CAMERA) { result ->
            onCameraPermission(activity, webAppInterface, callback, result)
        }
    }

    private fun onCameraPermission(
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String,
        result: PermissionResult
    ) {
        if (result == PermissionResult.GRANTED) {
            activity.capturePreview {
                onBitmapCaptured(webAppInterface, callback, it)
            }
        } else if (result == PermissionResult.NEVER) {
            showDialog(
                activity = activity,
                message = activity.getString(R.string.permission_denied_settings),
                onPositive = { onOpenSettingsClick(activity, it) }
            )?.show()
        }
    }

    private fun onBitmapCaptured(
        webAppInterface: WebAppInterface,
        callback: String,
        bitmap: Bitmap?
    ) {
        if(bitmap == null) return
        val data = CallbackImageData()
        data.success = true.booleanToInt
        data.image = AppUtility.instance.bitmapToBase64(bitmap, 70)
        webAppInterface.helperLazy.sendCallback(callback, data.data() as m_2)
    }

    private fun gpsEnabledCoroutine(
        permissionData: PermissionData,
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface
    ) {
        permissionData.callback?.let { callback ->
            val data = CallbackLocationPermissionData()
            data.gps = LocationManager2.isGpsEnabled()
            data.permission = activity.hasPermission(PermissionType.LOCATION)
            webAppInterface.helperLazy.sendCallback(callback, data.data() as m_2)
        }
    }

    private fun notificationEnabledCoroutine(
        activity: WebViewBaseActivity<*,*>,
        webAppInterface: WebAppInterface,
        callback: String
    ) {
        val result = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        webAppInterface.fragment?.webView?.evaluateJavascript("$callback('$result')",null)
    }

    private fun selectBranchListCoroutine(
        activity: WebViewBaseActivity<*,*>,
        params: HashMap<String, Any>
    ) {
        activity.onSelectBranchParams(params)
    }

}
