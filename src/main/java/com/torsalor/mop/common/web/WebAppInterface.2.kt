package com.torsalor.mop.common.web

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torsalor.mop.R
import com.torsalor.mop.common.extension.booleanToInt
import com.torsalor.mop.common.extension.findBaseActivity
import com.torsalor.mop.common.extension.showDialog
import com.torsalor.mop.common.manager.AppsFlyerManager
import com.torsalor.mop.common.manager.LocationManager2
import com.torsalor.mop.common.manager.PhotoCardManager
import com.torsalor.mop.common.manager.ScannerManager
import com.torsalor.mop.common.utility.AppUtility
import com.torsalor.mop.data.model.CallbackPhotoLibraryData
import com.torsalor.mop.data.model.ImageDownloadData
import com.torsalor.mop.data.model.ScannerModel
import com.torsalor.mop.data.model.WebInterfaceModel
import com.torsalor.mop.presentation.ui.activity.WebViewActivity
import com.torsalor.mop.presentation.ui.activity.base.WebViewBaseActivity
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch
import app.types.PermissionResult
import app.types.PermissionType
import callback.CallbackDispatcher

class WebAppInterface {

    class PermissionCallback(private val webAppInterface: WebAppInterface) : CallbackDispatcher {
        override fun dispatch(callback: String, params: JsonObject) {
            // Blank callback names are dropped. The work runs in the activity's lifecycleScope, so
            // it is cancelled when that activity is destroyed, and it is skipped silently when
            // there is no fragment or activity.
            if (callback.isNotEmpty()) {
                webAppInterface.fragment?.findBaseActivity()?.lifecycleScope?.launch {
                    callback.permissionCallbackContinuation(params, webAppInterface)
                }
            }
        }
    }

    private fun openAppStore(activity: WebViewBaseActivity<*, *>) {
        AppUtility.openPlayStore(activity)
    }

    private fun enableGps(activity: WebViewBaseActivity<*, *>) {
        LocationManager2.enableGps(activity)
    }

    private fun showPhotoCard(activity: WebViewBaseActivity<*, *>) {
        PhotoCardManager.showPhotoCard(activity, true)
    }

    private fun sendAppsFlyerUid(activity: WebViewBaseActivity<*, *>) {
        val appsFlyerId = AppsFlyerManager.getAppsFlyerUid(activity)
        // Does nothing when the fragment or its WebView is null.
        fragment?.webView?.evaluateJavascript(
            "appsFlyerCallback(${JsonObject().apply { addProperty("appsFlyerUID", appsFlyerId ?: "") }})"
        ) {}
    }

    private fun handleBarcodeScan(activity: WebViewBaseActivity<*, *>, scannerModel: ScannerModel, callbackName: String) {
        activity.checkPermission(PermissionType.SCANNER) { result ->
            handleScannerPermission(activity, scannerModel, this, callbackName, result)
        }
    }

    private fun handleScannerPermission(
        activity: WebViewBaseActivity<*, *>,
        model: ScannerModel,
        webAppInterface: WebAppInterface,
        callbackName: String,
        result: PermissionResult
    ) {
        when (result) {
            PermissionResult.GRANTED -> activity.pickDocument { handleScannerResult(model, webAppInterface, callbackName, it) }
            // Only a permanent denial shows the dialog that leads to app settings. Any other
            // non-granted result does nothing, and the page gets no callback.
            PermissionResult.NEVER -> {
                val dialog = activity.showDialog(message = activity.getString(R.string.permission_denied_settings), positiveFunction = {
                    activity.openAppSettings()
                }, negativeFunction = {})
                dialog?.show()
            }
            else -> null
        }
    }

    private fun handleScannerResult(model: ScannerModel, webAppInterface: WebAppInterface, callbackName: String, code: String?) {
        // Success is set before the code, and the code may still be null when nothing was picked.
        model.result.success = true.booleanToInt()
        model.result.code = code
        // The callback name is placed into the script exactly as the page sent it.
        webAppInterface.fragment?.webView?.evaluateJavascript("$callbackName(${model.result.data()})") {
            Logger.d("result : $it")
        }
    }

    private fun downloadImageAt(activity: WebViewActivity, url: String?) {
        activity.downloadImage(url)
    }

    /**
     * Suspends while the barcode is decoded from the picked image.
     */
    private suspend fun handlePhotoLibrary(uri: Uri?, callbackName: String, activity: WebViewBaseActivity<*, *>) {
        val jsonObject = JsonObject().apply {
            addProperty("permissoin", PermissionType.PHOTO_LIB.value)
            addProperty("barcode", "")
            addProperty("success", false.booleanToInt())
            addProperty("message", "FAIL")
        }
        // A missing image and an image with no readable barcode both send the same failure
        // payload, so the page gets exactly one callback either way.
        if (uri == null) {
            getHelperOf(this).sendResult(callbackName, jsonObject)
            return
        }
        val barcode = ScannerManager.getBarcodeFromImage(activity, uri)
        if (barcode.isBlank()) {
            getHelperOf(this).sendResult(callbackName, jsonObject)
            return
        }
        // addProperty replaces existing members, so these values overwrite the failure defaults
        // set above.
        jsonObject.apply {
            addProperty("barcode", barcode)
            addProperty("success", true.booleanToInt())
            addProperty("message", "SUCCESS")
        }
        getHelperOf(this).sendResult(callbackName, jsonObject)
    }

    // Type tokens for parsing the payloads sent from the web page
    private class ImageDownloadTypeToken : TypeToken<WebInterfaceModel<ImageDownloadData>>()

    private class PhotoLibraryTypeToken : TypeToken<WebInterfaceModel<CallbackPhotoLibraryData>>()

}
