/*
 * Loads the notice image and checks photo card capture readiness on behalf of a CameraView
 * listener, delegating all network work to NoticeImageLoader. Results reach the screen only
 * through the nullable listener, so a missing or released listener silently drops them.
 * requestPermissions checks permissions first, then asks the loader whether enough photo cards are
 * waiting and switches capture on or off. onStop and release cancel pending work, so callbacks
 * cannot arrive after the owner is gone.
 */
package kr.co.belsanex.android

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat

/**
 * 공지 이미지 로드와 카메라 권한 체크 같은 앱 레벨 라이프사이클 이벤트를 관리합니다.
 */
class NoticeController(val context: Context) {
    private val noticeLoader = NoticeImageLoader(context)
    /**
     * Every callback goes through a safe call on this field, so setting it to null turns late
     * results into no-ops.
     */
    var listener: CameraView? = null

    /**
     * Only the count request is cancelled here; clearing the listener ensures that a download
     * finishing later updates nothing.
     */
    fun release() {
        noticeLoader.cancelRequest()
        listener = null
    }

    fun loadNoticeImage() {
        noticeLoader.downloadNoticeImage(
            callBack = { imagePath -> listener?.showNoticeImage(imagePath) },
            errorCallBack = { listener?.showDefaultNoticeImage() }
        )
    }

    fun resetLoader() {
        noticeLoader.reset()
    }

    fun requestPermissions() {
        // Without the needed permissions no network request is made and the missing permissions are
        // reported.
        if (!hasRequiredPermissions()) {
            listener?.onPermissionsMissing()
            return
        }
        // Every outcome of the count check below hides this progress again, whether it succeeds or
        // fails.
        listener?.showProgress()
        // On success capture is disabled when enough cards are waiting; on failure the progress is
        // hidden and the failure reported.
        noticeLoader.checkPhotoCardCount(
            callBack = { hasEnoughCards ->
                listener?.hideProgress()
                if (hasEnoughCards) listener?.disableCapture() else listener?.enableCapture()
            },
            errorCallBack = {
                listener?.hideProgress()
                listener?.onCountCheckFailed()
            }
        )
    }

    fun clearState() {
    }

    fun onResume() {
        listener?.onResumed()
    }

    fun onStop() {
        // Disposing both subscriptions means neither callback will run, so the progress is hidden
        // here directly; otherwise it could stay visible after a pending count check.
        noticeLoader.disposeAll()
        listener?.hideProgress()
    }

    /**
     * The required set depends on the SDK level: 34+ needs CAMERA, READ_MEDIA_IMAGES and
     * READ_MEDIA_VISUAL_USER_SELECTED; 33 needs CAMERA and READ_MEDIA_IMAGES; older versions need
     * CAMERA and READ_EXTERNAL_STORAGE.
     */
    private fun hasRequiredPermissions(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        val cameraGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        Log.d("111", "gg" + (cameraGranted == PackageManager.PERMISSION_GRANTED))
        Log.d("222", "gg" + (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))
        Log.d("333", "gg" + (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED))
        Log.d("444", "gg" + (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED))
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return cameraGranted == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED
            }
            return cameraGranted == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        }
        return cameraGranted == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
}
