/*
 * Camera screen that shows a live preview, a horizontal strip of templates and, below it, the
 * poses of the chosen template, then hands a captured image path back to the caller as the
 * activity result. The activity is the view for PhotoCameraPresenter: clicks and list taps go to
 * the presenter, and the presenter calls back to show templates and poses, slide the template
 * panel in or out, refresh single items, or finish with a result. showTemplates sizes both lists
 * from the real display and starts the camera on the preview surface. It also creates the item
 * decorations, so onDestroy expects it to have run first. List taps come from gesture detectors
 * attached as item touch listeners, not from per-item click listeners.
 */
package kr.co.belsanex.android.torsalor.ui.activity.camera

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.CameraActivityBinding
import kr.co.belsanex.android.IntPair
import kr.co.belsanex.android.PoseItemBinding
import kr.co.belsanex.android.calculateScaledSize
import kr.co.belsanex.android.TemplateItemBinding
import kr.co.belsanex.android.animateScale
import kr.co.belsanex.android.animateTranslationY
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.ifNotNull
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.glide.GlideApp

class PhotoCameraActivity: BaseActivity2(), CameraView {
    companion object {
        /**
         * onCreate reads this extra as an int; when it is absent, DEFAULT_TEMPLATE_ID is passed to
         * presenter.loadTemplates instead.
         */
        const val EXTRA_KEY_TEMPLATE_ID = "extra_key_template_id"
        const val DEFAULT_TEMPLATE_ID = -1
    }

    private val LOGGER = Logger.getLogger("PhotoCameraActivity")
    /**
     * The presenter is given this activity at construction, and onCreate assigns it again through
     * presenter.view before loading anything.
     */
    private val presenter = PhotoCameraPresenter(this)
    private val templateAdapter = TemplateAdapter()
    private val poseAdapter = PoseAdapter()
    /**
     * Pixel sizes stay 0 until showTemplates computes them from the display; both adapters read
     * them in onCreateViewHolder to size new item views.
     */
    private var photoItemHeight: Int = 0
    private var buttonSize: Int = 0
    private var categoryListHeight: Int = 0
    private var poseItemSize: Int = 0
    /**
     * Assigned only in showTemplates and removed again in onDestroy.
     */
    private lateinit var poseItemDecoration: ItemSpacingDecoration
    private lateinit var categoryItemDecoration: ItemSpacingDecoration

    /**
     * Hands every intercepted touch to the template gesture detector, and returns its result. The
     * detector returns true only when onSingleTapUp found an item and reported it, so other
     * touches still reach the list for scrolling.
     */
    private val templateTouchListener = object: RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            templateGestureDetector?.let {
                return it.onTouchEvent(e)
            }
            // The detectors are created in onCreate, after this listener object already exists;
            // until then, touches are not intercepted.
            return false
        }
    }

    private val poseTouchListener = object: RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            poseGestureDetector?.let {
                return it.onTouchEvent(e)
            }
            return false
        }
    }

    private lateinit var binding: CameraActivityBinding
    private var templateGestureDetector: GestureDetectorCompat? = null
    private var poseGestureDetector: GestureDetectorCompat? = null


    /**
     * Binds one template entry, and shows whether it is the selected one.
     */
    open inner class TemplateViewHolder(private val binding: TemplateItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Setting saturation to 0 turns the matrix into a grayscale filter; it is built once per
         * holder and reused for every unselected bind.
         */
        private val grayscaleFilter: ColorMatrixColorFilter = ColorMatrix().run {
            setSaturation(0f)
            ColorMatrixColorFilter(this)
        }

        open fun bind(templateInfoComposite: PhotoCameraPresenter.TemplateInfoComposite) {
            val template = templateInfoComposite.templateInfo
            GlideApp.with(binding.root.context)
                .load(Uri.parse(template.templateImageUrl))
                .into(binding.categoryImageView)
            // Because holders are reused, each branch resets all three properties. A selected item
            // gets its underline, full opacity and no filter, and an unselected one gets opacity
            // 0.2 and grayscale.
            if(templateInfoComposite.isSelected) {
                binding.underLineFocusView.visibility = View.VISIBLE
                binding.categoryImageView.alpha = 1.0f
                binding.categoryImageView.colorFilter = null
            } else {
                binding.underLineFocusView.visibility = View.INVISIBLE
                binding.categoryImageView.alpha = 0.2f
                binding.categoryImageView.colorFilter = grayscaleFilter
            }
        }
    }

    /**
     * Reverses onRotateChanged: slides the template panel out, shows the template button again,
     * and moves the capture button back to translation 0 and scale 1 with its large icon.
     */
    override fun hideLoading() {
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_out_bottom)
        binding.templateLayout.setAnimation(animation)
        binding.templateLayout.visibility = View.GONE
        binding.templateButton.visibility = View.VISIBLE
        ObjectAnimator().animateTranslationY(applicationContext.resources, binding.takePictureButton, 0f)
        ObjectAnimator().animateScale(applicationContext.resources, binding.takePictureButton, 1.0f)
        binding.takePictureButton.setImageResource(R.drawable.s_btn_camera)
    }

    override fun showLoading() {
    }

    override fun onBack() {
        binding.adLayout.visibility = View.GONE
    }

    override fun onCapture() {
        binding.templateButton.visibility = View.GONE
        binding.adLayout.visibility = View.GONE
    }

    /**
     * If presenter.closeTemplateList returns true, the back press is used up by closing the list.
     * Otherwise the preview surface is hidden before the normal back handling finishes the screen.
     */
    override fun onBackPressed() {
        if(!presenter.closeTemplateList()) {
            binding.sfvVideo.visibility = View.INVISIBLE
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created and set as the content before any listener below reads it.
        binding = CameraActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        presenter.view = this
        val templateId = intent.getIntExtra(EXTRA_KEY_TEMPLATE_ID, DEFAULT_TEMPLATE_ID)
        presenter.loadTemplates(templateId)

        binding.backButton.setOnClickListener {
            binding.sfvVideo.visibility = View.INVISIBLE
            finish()
        }

        binding.closeButton.setOnClickListener {
            presenter.notifyCaptureReady()
        }

        binding.templateButton.setOnClickListener {
            presenter.openTemplateList()
        }

        // Tapping the content area outside the panel asks the presenter to hide the template list.
        binding.contentLayout.setOnClickListener {
            presenter.hideTemplateList()
        }

        // An empty listener still makes the panel clickable, so taps on its empty area are
        // consumed by the panel itself.
        binding.templateLayout.setOnClickListener {}

        binding.takePictureButton.setOnClickListener { presenter.capturePhoto() }

        binding.noneSelectImageView.setOnClickListener {
            presenter.clearSelection()
        }

        binding.categoryRecyclerView.adapter = templateAdapter
        binding.categoryRecyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRecyclerView.addOnItemTouchListener(templateTouchListener)
        binding.poseRecyclerView.adapter = poseAdapter
        binding.poseRecyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        binding.poseRecyclerView.addOnItemTouchListener(poseTouchListener)

        // The event coordinates are relative to categoryRecyclerView, because they come from its
        // item touch listener, so findChildViewUnder can use them directly.
        templateGestureDetector = GestureDetectorCompat(applicationContext, object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = binding.categoryRecyclerView.findChildViewUnder(e.x, e.y)
                if(child != null) {
                    val holder = binding.categoryRecyclerView.findContainingViewHolder(child)
                    // NO_POSITION means the holder is not tied to a current adapter item, for
                    // example while an update is pending, so the tap is ignored.
                    if(holder != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        presenter.onTemplateClicked(holder.adapterPosition)
                        return true
                    }
                }
                return false
            }
        })

        // Same tap lookup as for templates, but on the pose list, and reported through
        // onPoseClicked.
        poseGestureDetector = GestureDetectorCompat(applicationContext, object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val child = binding.poseRecyclerView.findChildViewUnder(e.x, e.y)
                if(child != null) {
                    val holder = binding.poseRecyclerView.findContainingViewHolder(child)
                    if(holder != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        presenter.onPoseClicked(holder.adapterPosition)
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * The presenter is released first; then the decorations and touch listeners created for the
     * two lists are detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        binding.categoryRecyclerView.removeItemDecoration(categoryItemDecoration)
        binding.categoryRecyclerView.removeOnItemTouchListener(templateTouchListener)
        binding.poseRecyclerView.removeItemDecoration(poseItemDecoration)
        binding.poseRecyclerView.removeOnItemTouchListener(poseTouchListener)
    }

    /**
     * Finishes with RESULT_OK and only the image path; showImage also adds the template
     * information.
     */
    override fun showMessage(imageFilePath: String) {
        val i = Intent()
        i.putExtra("result_key_photo_image", imageFilePath)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    /**
     * Stores the list and keeps the panel hidden. Then it starts the camera on the preview surface
     * and computes every list size before notifyDataSetChanged, so the item views created
     * afterwards are given those sizes.
     */
    override fun showTemplates(templateInfoCompositeList: List<PhotoCameraPresenter.TemplateInfoComposite>) {
        templateAdapter.templates = templateInfoCompositeList
        binding.templateLayout.visibility = View.GONE
        presenter.startCamera(this, binding.sfvVideo.holder)
        val displayUtils = DisplayUtils()
        val display = displayUtils.getRealDisplay(applicationContext)
        // Vertical sizes are scaled from a 568 reference height against the real display height,
        // and the category row height also becomes the template item height.
        binding.templateLayout.layoutParams.height = displayUtils.calculateScaledSize(568, 202, display.y)
        binding.categoryLayout.layoutParams.height = displayUtils.calculateScaledSize(568, 42, display.y)
        photoItemHeight = binding.categoryLayout.layoutParams.height
        buttonSize = displayUtils.calculateScaledSize(568, 34, display.y)
        categoryListHeight = displayUtils.calculateScaledSize(568, 81, display.y)
        poseItemSize = displayUtils.calculateScaledSize(568, 72, display.y)

        binding.noneSelectImageView.layoutParams.height = buttonSize
        binding.noneSelectImageView.layoutParams.width = buttonSize
        // The pose spacing is scaled from a 320 reference width against display.x, while the
        // category spacing uses the 568 reference height.
        val devicePadding = displayUtils.calculateScaledSize(320, 7, display.x)
        poseItemDecoration = ItemSpacingDecoration(devicePadding, true)
        val poseSmallPadding = displayUtils.calculateScaledSize(568, 20, display.y)
        categoryItemDecoration = ItemSpacingDecoration(poseSmallPadding, false)
        binding.categoryRecyclerView.addItemDecoration(categoryItemDecoration)
        binding.poseRecyclerView.addItemDecoration(poseItemDecoration)
        templateAdapter.notifyDataSetChanged()
    }

    override fun onImageSaved(message: String) {
        binding.adLayout.visibility = View.VISIBLE
        binding.adTextView.text = message
    }

    override fun onScaleChanged(position: Int) {
        templateAdapter.notifyItemChanged(position)
    }

    override fun onBrightnessChanged(position: Int) {
        poseAdapter.notifyItemChanged(position)
    }

    /**
     * Refreshes the template item at position, replaces the whole pose list, and scrolls the pose
     * strip back to its first item so that a new template always starts at pose 0.
     */
    override fun showPoses(position: Int, templatePoseCompositeList: List<PhotoCameraPresenter.TemplatePoseComposite>) {
        templateAdapter.notifyItemChanged(position)
        poseAdapter.poses = templatePoseCompositeList
        poseAdapter.notifyDataSetChanged()
        binding.categoryRecyclerView.smoothScrollToPosition(position)
        binding.poseRecyclerView.scrollToPosition(0)
    }

    override fun onPoseSelected(position: Int) {
        poseAdapter.notifyItemChanged(position)
    }

    override fun onTemplateSelected(position: Int) {
        poseAdapter.notifyItemChanged(position)
    }

    /**
     * Besides the image path, photoImageInfo is returned as a JSON string made by Gson under its
     * own extra key.
     */
    override fun showImage(imageFilePath: String, photoImageInfo: IntPair) {
        val i = Intent()
        i.putExtra("result_key_photo_image", imageFilePath)
        i.putExtra("result_key_photo_template_info_json", Gson().toJson(photoImageInfo))
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    /**
     * Every error shows the same camera error text, without the throwable's details; confirming
     * the dialog finishes the screen.
     */
    override fun showError(e: Throwable) {
        AlertDialog.Builder(this).run {
            setMessage(R.string.error_camera)
            setPositiveButton(R.string.ok) { _, _ -> finish() }
            show()
        }
    }

    /**
     * OK passes true to the handler and Cancel passes false. If the dialog is dismissed without
     * pressing a button, the handler is not called.
     */
    override fun onPermissionResult(isConfirmHandler: (Boolean) -> Unit) {
        AlertDialog.Builder(this).run {
            setMessage(R.string.warning_data_network)
            setPositiveButton(R.string.ok) { _, _ ->
                isConfirmHandler(true)
            }
            setNegativeButton(R.string.cancel) { _, _ ->
                isConfirmHandler(false)
            }
            show()
        }
    }

    /**
     * Slides the template panel in and scrolls the strip to position. It then drops the capture
     * button so its bottom edge lines up with the content area's bottom, and shrinks it to 0.7
     * with the small icon. For example, with a content bottom of 1800 and a button bottom of 1500
     * (global pixels), the translation is 300.
     */
    override fun onRotateChanged(position: Int) {
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_in_bottom)
        binding.templateLayout.setAnimation(animation)
        binding.templateLayout.visibility = View.VISIBLE
        binding.templateButton.visibility = View.GONE
        binding.categoryRecyclerView.scrollToPosition(position)
        val takePictureRect = Rect()
        val contentRect = Rect()
        binding.takePictureButton.getGlobalVisibleRect(takePictureRect)
        binding.contentLayout.getGlobalVisibleRect(contentRect)
        ObjectAnimator().animateTranslationY(applicationContext.resources, binding.takePictureButton, (contentRect.bottom - takePictureRect.bottom).toFloat())
        ObjectAnimator().animateScale(applicationContext.resources, binding.takePictureButton, 0.7f)
        binding.takePictureButton.setImageResource(R.drawable.s_btn_camera_small)
    }

    /**
     * With includeEdge, every item gets spacing on the left, and the first item gets double.
     * Without it, the left edge is 0. The right edge always gets spacing. For spacing 10 with
     * includeEdge, the first item gets 20 left and 10 right, and the others get 10 and 10, so gaps
     * between items are 20; without includeEdge the gaps are 10 and the first item sits flush.
     */
    inner class ItemSpacingDecoration(private val spacing: Int, val includeEdge: Boolean): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            outRect.left = 0
            if (includeEdge) {
                outRect.left = spacing
                if (pos == 0) {
                    outRect.left = spacing * 2
                }
            }
            outRect.right = spacing
        }
    }

    inner class TemplateAdapter: RecyclerView.Adapter<TemplateViewHolder>() {
        var templates: List<PhotoCameraPresenter.TemplateInfoComposite>? = null

        override fun getItemCount(): Int {
            return templates?.size ?: 0
        }

        // The view type carries the template image ratio in percent
        override fun getItemViewType(position: Int): Int {
            // The ratio is multiplied by 100 and truncated, so 0.756 becomes 75. Templates whose
            // ratios truncate to the same value share one view type and can reuse each other's
            // holders.
            return templates?.let { return (it[position].templateInfo.templateImageRatio * 100).toInt() } ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
            val binding = TemplateItemBinding.inflate(layoutInflater, parent, false).apply {
                // The width is derived from the view type, so the original ratio keeps only its
                // truncated percent. With photoItemHeight 120 and viewType 75, the width is 90 and
                // the height is 120.
                root.layoutParams.width = (photoItemHeight * (viewType.toFloat() / 100.0f)).toInt()
                root.layoutParams.height = photoItemHeight
                categoryImageView.layoutParams.width = buttonSize
                categoryImageView.layoutParams.height = buttonSize
            }
            return TemplateViewHolder(binding)
        }

        /**
         * Binds only when both the holder and the template list are non-null.
         */
        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            ifNotNull(holder, templates) { holder, templates ->
                templates[position]?.let { holder.bind(it) }
            }
        }
    }

    /**
     * Shows the pose thumbnail, the selection frame, whether the pose still needs downloading, and
     * a spinner while isShownProgress is set.
     */
    inner class PoseViewHolder(private val binding: PoseItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(templatePoseComposite: PhotoCameraPresenter.TemplatePoseComposite) {
            val templatePose = templatePoseComposite.templatePose
            GlideApp.with(binding.root.context)
                .load(Uri.parse(templatePose.poseThumbUrl))
                .into(binding.poseImageView)
            if(templatePoseComposite.isSelected) {
                binding.poseFocusView.visibility = View.VISIBLE
            } else {
                binding.poseFocusView.visibility = View.INVISIBLE
            }

            // A null local data path means the pose has not been stored locally, so the download
            // icon is shown.
            if(templatePose.poseDataLocalPath != null) {
                binding.downloadImageView.visibility = View.INVISIBLE
            } else {
                binding.downloadImageView.visibility = View.VISIBLE
            }

            if(templatePoseComposite.isShownProgress) {
                // The loaded rotation is made to repeat indefinitely, restarting each cycle, so it
                // keeps spinning until a later bind clears it.
                val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate)
                animation.repeatCount = Animation.INFINITE
                animation.repeatMode = Animation.RESTART
                binding.downProgressBar.visibility = View.VISIBLE
                binding.downProgressBar.startAnimation(animation)
            } else {
                // The rotation is detached before the spinner is hidden, so a reused holder does
                // not carry a previous item's spinner.
                binding.downProgressBar.setAnimation(null)
                binding.downProgressBar.visibility = View.INVISIBLE
            }
        }
    }

    inner class PoseAdapter: RecyclerView.Adapter<PoseViewHolder>() {
        var poses: List<PhotoCameraPresenter.TemplatePoseComposite>? = null

        override fun getItemCount(): Int {
            return poses?.size ?: 0
        }

        /**
         * Every pose item and its image are made square, with poseItemSize on each side.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoseViewHolder {
            return PoseViewHolder(PoseItemBinding.inflate(layoutInflater, parent, false).apply {
                root.layoutParams.width = poseItemSize
                root.layoutParams.height = poseItemSize
                poseImageView.layoutParams.width = poseItemSize
                poseImageView.layoutParams.height = poseItemSize
            })
        }

        /**
         * Binds only when both the holder and the pose list are non-null.
         */
        override fun onBindViewHolder(holder: PoseViewHolder, position: Int) {
            ifNotNull(holder, poses) { holder, poses ->
                poses[position]?.let {
                    holder.bind(it)
                }
            }
        }
    }
}
