/*
 * Drives a screen where the user picks a photo from the gallery or camera, previews it and moves
 * on to edit it into a photo card, while a pager shows tappable template promotions. The activity
 * is the view half of a presenter pair. Click listeners forward to MakePhotoCardPresenter, and the
 * presenter calls back through TemplateView methods to switch layouts, show loaders, errors and
 * templates, or start other screens. Gallery, camera and front-editor results return through
 * onActivityResult, which resets or fills the presenter's processing and pending fields before
 * handing the image on.
 */
package kr.co.belsanex.android.torsalor.ui.activity.make

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.google.gson.Gson
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.IntPair
import kr.co.belsanex.android.MakePhotoCardBinding
import kr.co.belsanex.android.MakePhotoCardPresenter
import kr.co.belsanex.android.TemplateView
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.glide.GlideApp
import kr.co.belsanex.android.torsalor.model.TemplateInfo
import kr.co.belsanex.android.torsalor.ui.activity.camera.PhotoCameraActivity
import kr.co.belsanex.android.torsalor.ui.activity.edit.back.EditBackPhotoActivity
import kr.co.belsanex.android.torsalor.ui.activity.edit.front.EditFrontPhotoActivity

class MakePhotoCardActivity : BaseActivity2(), TemplateView {
    companion object {
        /**
         * Result extra keys read back from the camera screen: the image path, and a JSON string
         * parsed into IntPair.
         */
        const val PHOTO_IMAGE_KEY = "result_key_photo_image"
        const val PHOTO_TEMPLATE_INFO_JSON_KEY = "result_key_photo_template_info_json"

        /**
         * Result extra key for the edited photo path returned by the front editor, passed on to
         * presenter.loadFromPath.
         */
        const val EDITED_PHOTO_KEY = "result_key_edited_photo"
    }

    /**
     * Request codes that tell onActivityResult which screen returned: 0 for the gallery, 1 for the
     * front editor and 2 for the camera. They must stay distinct or the branches would catch each
     * other's results.
     */
    private var pickRequestCode: Int = 0
    private val frontEditRequestCode: Int = 1
    private val cameraRequestCode: Int = 2

    /**
     * Assigned in onCreate; any view callback that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MakePhotoCardBinding
    private val presenter = MakePhotoCardPresenter(this)


    /**
     * Same layout as showInitialState, but it also forces the divider and both source buttons
     * visible. It is called once in onCreate, before templates load.
     */
    private fun showLoadingState() {
        binding.run {
            bottomLayout.visibility = View.GONE
            selectedImageLayout.visibility = View.GONE

            imageCloseImageView.visibility = View.GONE
            descTextView.visibility = View.INVISIBLE

            selectImageLayout.visibility = View.VISIBLE

            bottomLayout.isEnabled = false

            divView.visibility = View.VISIBLE
            cameraTextLayout.visibility = View.VISIBLE
            albumTextLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Returns to the pick-a-photo layout with the preview and close button hidden. The create
     * button is hidden and disabled so it cannot fire without a photo. Source buttons and
     * promotion views keep whatever state they had.
     */
    override fun showInitialState() {
        binding.run {
            selectedImageLayout.visibility = View.GONE

            imageCloseImageView.visibility = View.GONE
            descTextView.visibility = View.INVISIBLE

            selectImageLayout.visibility = View.VISIBLE

            bottomLayout.visibility = View.GONE
            bottomLayout.isEnabled = false
        }
    }

    override fun openGallery() {
        // The picked image comes back in onActivityResult under pickRequestCode.
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), pickRequestCode)
    }

    /**
     * Starts the back editor without a request code, so no result returns here. The front card
     * path is always sent, but template data is added as JSON only when the presenter holds a
     * pending IntPair.
     */
    override fun openBackPhotoEditor(cacheFile: String) {
        val intent = Intent(this, EditBackPhotoActivity::class.java)
            .apply {
                putExtra("extra_key_front_card_file", cacheFile)
                presenter.pending?.let { data ->
                    putExtra("extra_key_front_card_template_info_json", Gson().toJson(data))
                }
            }
        startActivity(intent)
    }

    /**
     * Error dialog whose OK button closes the activity; the code argument does not appear in the
     * message.
     */
    override fun showServiceError(code: Int) {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.error_service)
            setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            show()
        }
    }

    /**
     * Unlike the service errors, OK only dismisses the dialog, so the user stays and can pick
     * again.
     */
    override fun showPickerError() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.error_picker)
            setPositiveButton(R.string.ok) { _, _ -> }
            show()
        }
    }

    /**
     * All three results share this callback, so each branch is keyed by request code; the gallery
     * branch runs only when resultCode is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode) {
            if (resultCode == RESULT_OK) {
                // A gallery photo did not come from the camera, so processing is cleared and
                // template data left from an earlier camera shot is dropped before loading.
                presenter.processing = false
                presenter.pending = null
                presenter.loadFromIntent(data)
            }
        } else if (requestCode == frontEditRequestCode) {
            if (resultCode == RESULT_OK) {
                // A missing extra reaches loadFromPath as null.
                presenter.loadFromPath(data?.getStringExtra(EDITED_PHOTO_KEY))
            }
        } else if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                val photoImage = data?.getStringExtra(PHOTO_IMAGE_KEY)
                val templateInfo = data?.getStringExtra(PHOTO_TEMPLATE_INFO_JSON_KEY)
                // Setting processing to true marks a camera origin, which openFrontPhotoEditor
                // later forwards. Gson returns null for a null JSON string, so pending stays null
                // when no template info came back.
                presenter.processing = true
                presenter.pending = Gson().fromJson(templateInfo, IntPair::class.java)
                presenter.loadFromPath(photoImage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MakePhotoCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.make_photo_card))

        // Set before the listeners and loadTemplates below, so presenter callbacks have a target.
        presenter.view = this

        binding.run {
            cameraTextLayout.setOnClickListener { presenter.openCamera() }
            albumTextLayout.setOnClickListener { presenter.openGallery() }

            bottomLayout.setOnClickListener { presenter.createPhotoCard() }
            imageCloseImageView.setOnClickListener { presenter.clearSelectedPhoto() }
            editButton.setOnClickListener { presenter.editPhoto() }

            // showTemplates casts the adapter to PromotionAdapter and relies on it being installed
            // here.
            promotionViewPager.adapter = PromotionAdapter()
        }
        // Loading state is shown before loadTemplates so the presenter's later state callbacks
        // overwrite it rather than the reverse.
        showLoadingState()
        presenter.loadTemplates()

        binding.pageIndicatorView.attachToPager(binding.promotionViewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so releasing the presenter is the last step of teardown.
        presenter.release()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun openCamera() {
        // Below M the camera opens without a permission check here; from that level
        // on CAMERA must be granted first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startActivityForResult(Intent(this, PhotoCameraActivity::class.java), cameraRequestCode)
        } else {
            if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(Intent(this, PhotoCameraActivity::class.java), cameraRequestCode)
            } else {
                // Without the permission the camera is not opened here. CAMERA and
                // WRITE_EXTERNAL_STORAGE are requested with code 1, and nothing in this method
                // starts the camera afterwards.
                requestPermissions(arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            }
        }
    }

    /**
     * Shows the single promotion image and hides the template pager, leaving the photo area
     * untouched.
     */
    override fun showReadyState() {
        binding.run {
            divView.visibility = View.VISIBLE
            cameraTextLayout.visibility = View.VISIBLE
            albumTextLayout.visibility = View.VISIBLE

            promotionImageView.visibility = View.VISIBLE
            promotionViewPager.visibility = View.GONE
        }
    }

    /**
     * Replaces the adapter's list and refreshes the pager; the cast holds because onCreate
     * installs a PromotionAdapter.
     */
    override fun showTemplates(templateInfo: List<TemplateInfo>) {
        binding.run {
            (promotionViewPager.adapter as PromotionAdapter).apply {
                templates = templateInfo
                notifyDataSetChanged()
            }
        }
    }

    override fun showPhotoPreview(imageFile: String) {
        binding.run {
            // decodeFile returns null for an unreadable file, which leaves the preview blank while
            // the layout still switches.
            selectedImageView.setImageBitmap(BitmapFactory.decodeFile(imageFile))
            selectedImageLayout.visibility = View.VISIBLE

            imageCloseImageView.visibility = View.VISIBLE
            descTextView.visibility = View.VISIBLE

            selectImageLayout.visibility = View.GONE
            bottomLayout.visibility = View.VISIBLE
            // The create button is enabled only here, once a photo is shown.
            bottomLayout.isEnabled = true
        }
    }

    /**
     * Only the template id is sent. The camera returns its image and template data under the
     * companion keys, handled by the cameraRequestCode branch.
     */
    override fun openCameraWithTemplate(templateInfo: TemplateInfo) {
        val intent = Intent(this, PhotoCameraActivity::class.java)
        intent.putExtra("extra_key_template_id", templateInfo.templateId)
        startActivityForResult(intent, cameraRequestCode)
    }

    override fun showServiceErrorAndExit() {
        AlertDialog.Builder(this).apply {
            setMessage(R.string.error_service)
            setPositiveButton(R.string.ok) { _, _ ->
                finish()
            }
            show()
        }
    }

    override fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun openFrontPhotoEditor(photoFile: String) {
        startActivityForResult(Intent(this, EditFrontPhotoActivity::class.java).apply {
            putExtra("extra_key_photo_file", photoFile)
            // processing is true after a camera result and false after a gallery pick, so the
            // editor learns where the photo came from.
            putExtra("extra_key_photo_file_from_camera", presenter.processing)
        }, frontEditRequestCode)
    }


    /**
     * Pager adapter with one promotion page per template, and zero pages while templates is null.
     * For example, three templates give pages 0 to 2, each loading its promotionFileUrl and
     * applying that template on tap.
     */
    inner class PromotionAdapter : PagerAdapter() {
        var templates: List<TemplateInfo>? = null
            set(value) {
                field = value
            }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return templates?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with attachToRoot false and added by hand below. The returned root is the
            // page key that isViewFromObject compares against and destroyItem removes.
            val root =  LayoutInflater.from(this@MakePhotoCardActivity.applicationContext).inflate(R.layout.layout_item_promotion, container, false)
            val image = root.findViewById<ImageView>(R.id.promotionImageView)!!
            // The local snapshot lets the click lambda keep the list current when the page was
            // built, even if templates is replaced later.
            val newList = templates
            if (newList != null) {
                root.setOnClickListener { presenter.applyTemplate(newList[position]) }

                GlideApp.with(this@MakePhotoCardActivity.applicationContext)
                        .load(newList[position].promotionFileUrl)
                        .into(image)
            }

            container.addView(root)
            return root
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
