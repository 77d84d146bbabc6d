/*
 * Shows a notice image and two buttons, and hands both the notice download and the make-a-card
 * check to a NoticeController, which answers through the CameraView methods this activity
 * implements. The make button only asks the controller. The controller answers either with
 * onPermissionsMissing, which leads through a dialog to the system permission request and, once
 * every permission is granted, back to the controller, or with the count check: its progress bar
 * and then enableCapture, disableCapture or onCountCheckFailed. onResume, onStop and onDestroy are
 * forwarded to the controller's onResume, onStop and release.
 */
package kr.co.belsanex.android.torsalor.ui.activity.select

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.CameraView
import kr.co.belsanex.android.NoticeController
import kr.co.belsanex.android.SelectBinding
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.ui.activity.make.MakePhotoCardActivity
import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoCardActivity

/**
 * Photo card home: the notice image, "make a card" (permissions, then the waiting-card limit
 * checked on the server) and "my cards". NoticeController reports back through CameraView.
 */
class SelectActivity : BaseActivity2(), CameraView {

    /**
     * Sent with the request and checked in onRequestPermissionsResult, so results of any other
     * permission request are ignored.
     */
    private val PERMISSION_REQUEST_CODE = 1

    private lateinit var binding: SelectBinding
    private lateinit var noticeController: NoticeController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar, getString(R.string.select_main_title))

        // The bar stays hidden until the controller reports a count check through showProgress.
        binding.progressBar.visibility = View.GONE
        // Shown until showNoticeImage replaces it; showDefaultNoticeImage sets the same image
        // again.
        binding.torsalorAdImageView.setImageResource(R.drawable.img_ad_default)

        noticeController = NoticeController(this)
        // The listener is set before the load starts, so the load's callbacks have this activity
        // to reach.
        noticeController.listener = this
        noticeController.loadNoticeImage()

        // 포토카드 만들기 - 권한 확인 후 인출대기 카드 수 확인
        binding.photoCameraButton.setOnClickListener {
            noticeController.requestPermissions()
        }

        // 내 포토카드
        binding.myPhotoCardButton.setOnClickListener {
            startActivity(Intent(this, MyPhotoCardActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        noticeController.onResume()
    }

    override fun onStop() {
        super.onStop()
        noticeController.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        noticeController.release()
    }

    /**
     * The waiting-card count allows another card: open the card maker, which returns here.
     */
    override fun enableCapture() {
        bindCardComponent(SelectActivity::class.java)
        startActivity(Intent(this, MakePhotoCardActivity::class.java))
    }

    /**
     * 5 or more cards wait to be printed: no new card.
     */
    override fun disableCapture() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.max_photo_card_title)
        builder.setMessage(R.string.max_photo_card_desc)
        // The empty listener leaves the click to the dialog's default dismissal.
        builder.setPositiveButton(R.string.ok) { _, _ -> }
        builder.show()
    }

    /**
     * The count check has answered (or was stopped): loading ends.
     */
    override fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The count check failed.
     */
    override fun onCountCheckFailed() {
        showServiceError()
    }

    /**
     * The notice image could not be downloaded: the default image stays.
     */
    override fun showDefaultNoticeImage() {
        binding.torsalorAdImageView.setImageResource(R.drawable.img_ad_default)
    }

    /**
     * The count check starts.
     */
    override fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The notice image was saved to this path.
     */
    override fun showNoticeImage(imagePath: String) {
        // decodeFile answers null for a missing or undecodable file, and then the image already
        // shown stays.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap != null) {
            binding.torsalorAdImageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Permissions are missing: ask for them.
     */
    override fun onPermissionsMissing() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.require_permission_title)
        builder.setMessage(getString(R.string.require_permission_desc) + ".")
        // Only OK starts the system request; closing the dialog any other way asks for nothing.
        builder.setPositiveButton(R.string.ok) { _, _ -> requestCardPermissions() }
        builder.show()
    }

    override fun onPreviewReady() {
    }

    override fun onResumed() {
        binding.progressBar.visibility = View.GONE
    }

    private fun requestCardPermissions() {
        // On API 34 and up the partial photo access permission is asked as well, on API 33
        // READ_MEDIA_IMAGES, and on older releases the storage pair; the camera is asked on every
        // release.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            arrayOf(Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        requestPermissions(permissions, PERMISSION_REQUEST_CODE)
    }

    /**
     * Any denial, or an empty result from an interrupted request, ends the make flow silently. The
     * controller checks again only when every requested permission is granted; for example, camera
     * granted but media denied does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 모두 허용되면 다시 만들기 진행
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty()
                && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            noticeController.requestPermissions()
        }
    }
}
