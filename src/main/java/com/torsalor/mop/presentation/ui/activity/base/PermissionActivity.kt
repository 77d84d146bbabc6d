package com.torsalor.mop.presentation.ui.activity.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.types.ParentRefreshType
import app.types.PermissionResult
import app.types.PermissionType
import app.config.ImageUrlConfig
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.torsalor.mop.common.extension.openUrl
import com.torsalor.mop.common.extension.showDialogDefault
import com.torsalor.mop.presentation.viewmodel.order.BaseBasketViewModel
import com.torsalor.mop.presentation.ui.fragment.WebViewFragment
import com.torsalor.mop.presentation.ui.activity.ScannerActivity

/**
 * Screen that asks for runtime permissions by [PermissionType] and hands child-screen results and
 * JS calls on to subclasses.
 */
abstract class PermissionActivity : BaseActivity2() {

    /**
     * Only one request can wait. A second request before the first answers replaces its callback,
     * and the first never gets an answer.
     */
    private var permissionCallback: ((PermissionResult) -> Unit)? = null

    private var webFragment: WebViewFragment? = null

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        val callback = permissionCallback ?: return@registerForActivityResult
        // Cleared before the call, so the callback may start a new request.
        permissionCallback = null
        // For example, with fine location granted and coarse denied, denied is {coarse} and the
        // result is not GRANTED.
        val denied = results.filterValues { !it }.keys
        val result = when {
            denied.isEmpty() -> PermissionResult.GRANTED
            // Denied without a rationale to show: the system will not ask again.
            denied.none { shouldShowRequestPermissionRationale(it) } -> PermissionResult.NEVER
            else -> PermissionResult.REJECTION
        }
        callback(result)
    }

    private var imageCallback: ((Uri?) -> Unit)? = null

    private var contactCallback: ((Uri?) -> Unit)? = null

    private var previewCallback: ((Bitmap?) -> Unit)? = null

    private var scanCallback: ((String?) -> Unit)? = null

    /**
     * Each launcher answers its pending callback once and clears it. A result with no callback
     * waiting, as after recreation, is dropped.
     */
    private val imageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val callback = imageCallback ?: return@registerForActivityResult
        imageCallback = null
        callback(uri)
    }

    private val contactLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val callback = contactCallback ?: return@registerForActivityResult
        contactCallback = null
        // Anything but RESULT_OK, or a result with no data, answers null.
        callback(if (result.resultCode == Activity.RESULT_OK) result.data?.data else null)
    }

    private val previewLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        val callback = previewCallback ?: return@registerForActivityResult
        previewCallback = null
        callback(bitmap)
    }

    private val scanLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        val callback = scanCallback ?: return@registerForActivityResult
        scanCallback = null
        callback(result.contents)
    }

    /** Lets the user pick an image; answers its uri, or null when cancelled. */
    fun pickImage(callback: (Uri?) -> Unit) {
        imageCallback = callback
        imageLauncher.launch("image/*")
    }

    /** Lets the user pick a contact's phone number; answers its data uri, or null when cancelled. */
    fun pickCapturedUri(callback: (Uri?) -> Unit) {
        contactCallback = callback
        contactLauncher.launch(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI))
    }

    /** Takes a photo with the camera app; answers its preview bitmap, or null when cancelled. */
    fun capturePreview(callback: (Bitmap?) -> Unit) {
        previewCallback = callback
        // TakePicturePreview takes no input and answers a small bitmap, not a saved file.
        previewLauncher.launch(null)
    }

    /** Scans a barcode with [ScannerActivity]; answers its contents, or null when cancelled. */
    fun pickDocument(callback: (String?) -> Unit) {
        scanCallback = callback
        scanLauncher.launch(
            ScanOptions().setCaptureActivity(ScannerActivity::class.java).setBeepEnabled(false).setOrientationLocked(true)
        )
    }

    /** Whether every runtime permission behind the type is held. */
    fun hasPermission(type: PermissionType): Boolean = isGranted(permissionsOf(type))

    /** The runtime permissions behind each type on this OS version (empty: nothing to ask). */
    private fun permissionsOf(type: PermissionType): Array<String> = when (type) {
        // Both must be held; a user granting only approximate location leaves hasPermission false.
        PermissionType.LOCATION -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PermissionType.CAMERA, PermissionType.SCANNER -> arrayOf(Manifest.permission.CAMERA)
        PermissionType.PHOTO_LIB ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        PermissionType.IMAGE_DOWN ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) emptyArray()
            else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionType.CONTACTS -> arrayOf(Manifest.permission.READ_CONTACTS)
        PermissionType.POST_NOTIFICATIONS ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            else emptyArray()
    }

    /**
     * all() on an empty array is true, so a type with nothing to ask counts as granted.
     */
    private fun isGranted(permissions: Array<String>) = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Answers GRANTED at once when held, else asks the user and answers with the outcome. */
    fun checkPermission(type: PermissionType, callback: (PermissionResult) -> Unit) {
        val permissions = permissionsOf(type)
        if (isGranted(permissions)) {
            // Answers synchronously, before checkPermission returns, with no dialog.
            callback(PermissionResult.GRANTED)
            return
        }
        requestPermission(type, callback)
    }

    /** Asks the user for the type's permissions and answers with the outcome. */
    fun requestPermission(type: PermissionType, callback: (PermissionResult) -> Unit) {
        val permissions = permissionsOf(type)
        // Nothing to ask: answered GRANTED without launching a request.
        if (permissions.isEmpty()) {
            callback(PermissionResult.GRANTED)
            return
        }
        permissionCallback = callback
        permissionLauncher.launch(permissions)
    }

    /** Opens this app's page in the system settings. */
    fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun getWebFragment(): WebViewFragment? = webFragment

    fun setWebFragment(fragment: WebViewFragment?) {
        webFragment = fragment
    }

    open fun handleChildActivity(
        childActivity: Activity,
        funcType: ParentRefreshType,
        newUrl: String?,
        params: Any?,
        reserved: Boolean
    ) {
    }

    open fun runJsFunction(jsFuncName: String) {
    }

    /**
     * Orders the checked items of a basket or favourite list: on success the payment page of
     * the branch opens, otherwise the server's message is shown.
     */
    suspend fun openOrder(viewModel: BaseBasketViewModel) {
        val (success, data) = viewModel.requestPayment()
        // On success data is the query for the payment page; on failure it is the server's
        // message.
        if (success) {
            // For example, data "a=1" opens the payment path with "?a=1" appended.
            openUrl("${ImageUrlConfig.mobileOrderPaymentPath}?$data")
        } else if (!data.isNullOrEmpty()) {
            showDialogDefault(message = data)?.show()
        }
    }
}
