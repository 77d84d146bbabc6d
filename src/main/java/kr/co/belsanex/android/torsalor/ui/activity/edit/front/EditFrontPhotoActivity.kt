/*
 * Runs a photo editing screen for a single image whose path comes from the launch intent. The user
 * can scale, rotate, brighten, filter and caption the image, and the screen returns the saved path
 * when done. The activity is the EditFrontPhotoView of EditFrontPhotoPresenter. Button clicks and
 * filter taps go to the presenter, and the presenter calls back into loadImage, setImageLayout,
 * the show…Controls methods, showFilters, cropImage and finishWithResult. Seek bars and
 * imageClipLayout stay in step through listener objects that convert between seek bar progress and
 * scale, angle or brightness. While the bottom widget panel is open, touches and Back go to
 * presenter.onStop instead of the default handling.
 */
package kr.co.belsanex.android.torsalor.ui.activity.edit.front

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.realm.RealmResults

import kotlin.math.min

import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.EditFrontPhotoBinding
import kr.co.belsanex.android.EditFrontPhotoPresenter
import kr.co.belsanex.android.EditFrontPhotoView
import kr.co.belsanex.android.FloatValueListener
import kr.co.belsanex.android.ImageClip
import kr.co.belsanex.android.IntValueListener
import kr.co.belsanex.android.ItemFilterBinding
import kr.co.belsanex.android.calculateScaledSize
import kr.co.belsanex.android.TapAwareViewHolder
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.ifNotNull
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.glide.GlideApp
import kr.co.belsanex.android.torsalor.model.FilterInfo

class EditFrontPhotoActivity : BaseActivity2(), EditFrontPhotoView {

    /**
     * Seek bar resolution for scale. The progress range 0..scaleMax covers scales 0.5 to 2.0,
     * split at progress scaleMax/2 for scale 1.0.
     */
    private val scaleMax = 10000000
    /**
     * Rotate seek bar range 0..360. Progress 180 is an angle of 0, and the ends are -180 and +180.
     */
    private val rotateMax = 360
    /**
     * Brightness seek bar range 0..255. Progress is centred on 127.5, so brightness runs from
     * -127.5 to +127.5.
     */
    private val brightnessMax = 255

    private lateinit var binding: EditFrontPhotoBinding

    private val presenter = EditFrontPhotoPresenter(this)

    private val filterAdapter = FilterAdapter()

    /**
     * Created in onCreate because it needs a Context, and removed from the recycler view in
     * onDestroy.
     */
    private lateinit var onItemTouchListener: TapAwareViewHolder

    /**
     * Caps the caption at maxLines visible lines by undoing any edit that wraps past the limit.
     */
    private val textWatcher = object : TextWatcher {

        val maxLines = 2

        var previousText = ""

        // Captures the text before every change so afterTextChanged can restore it.
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            previousText = s.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Uses the laid-out line count rather than newline characters, so soft-wrapped long
            // lines also count toward the limit.
            if (binding.inputEditText.lineCount > maxLines) {
                binding.inputEditText.setText(previousText)
                binding.inputEditText.setSelection(binding.inputEditText.length()) // move the cursor back to the end
            }
        }
    }

    /**
     * Maps progress straight to a centred brightness: progress 0 gives -127.5, 127 gives -0.5 and
     * 255 gives 127.5.
     */
    private val brightnessListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            val value = progress - brightnessMax / 2.0f
            binding.imageClipLayout.brightness = value
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    /**
     * Turns rotate seek bar progress into a signed angle for display. For example, 90 gives -90,
     * 180 gives 0 and 270 gives 90.
     */
    private fun progressToAngle(progress: Int): Int {
        return if (progress <= 180) {
            -(180 - progress)
        } else {
            progress - 180
        }
    }

    /**
     * Inverse of scaleListener's mapping. With scaleMax 10,000,000, scale 0.5 gives 0, scale 1.0
     * gives 5,000,000 and scale 2.0 gives 10,000,000.
     */
    private fun scaleToProgress(value: Float): Int {
        return if (value <= 1) {
            value - 0.5f
        } else {
            value / 2
        }.times(scaleMax).toInt()
    }

    /**
     * For example, brightness 0 gives progress 127, because the fractional .5 is truncated.
     */
    private fun brightnessToProgress(value: Float): Int {
        //-max/2 ~ +max/2
        return (value + brightnessMax / 2.0f).toInt()
    }

    /**
     * Turns a 0..359 rotation into seek bar progress so that 0 sits in the middle. For example, 90
     * gives 270, 270 gives 90 and 0 gives 180.
     */
    private fun angleToProgress(angle: Int): Int {
        return if (angle <= 180) {
            180 + angle
        } else {
            angle - 180
        }
    }

    private val rotateListener = object : SeekBar.OnSeekBarChangeListener {
        // Writes the label and the layout rotation from the same progress. Progress 90 shows
        // "-90°" and sets rotateValue 270, the same orientation expressed in 0..359.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            binding.infoTextView.text = "${progressToAngle(progress)}°"
            if (progress <= 180) {
                binding.imageClipLayout.rotateValue = 180 + progress
            } else {
                binding.imageClipLayout.rotateValue = progress - 180
            }
        }

        // Drops the layout's rotate callback while the user drags, so the callback does not push
        // progress back into the bar mid-drag.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            binding.imageClipLayout.setOnRotateChangedListener(null)
        }

        // Restores layout-to-seek-bar syncing once the drag ends, using the same mapping as
        // showRotateControls.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            binding.imageClipLayout.setOnRotateChangedListener(object : IntValueListener {
                override fun onValueChanged(value: Int) {
                    binding.rotateSeekBar.progress = angleToProgress(value)
                }
            })
        }
    }

    private val scaleListener = object : SeekBar.OnSeekBarChangeListener {

        // True only during a user drag. Progress set in code, such as from the scale-changed
        // callback, is ignored, which keeps the bar and layout from feeding each other in a loop.
        var tracking = false

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (tracking.not()) return
            // For example, progress 2,500,000 gives 0.25 and then scale 0.75, while progress
            // 7,500,000 gives 0.75 and then scale 1.5.
            var value = progress.toFloat() / scaleMax
            if (value <= 0.5f) {
                value = 1.0f - (0.5f - value)
            } else {
                value *= 2
            }

            binding.imageClipLayout.setScale(value)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            tracking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            tracking = false
        }
    }

    /**
     * Routes each view's click to the handler named here. The handler names and the presenter
     * calls they make are fixed by these pairings, so read each pairing before changing a handler.
     */
    private fun setupClickListeners() {
        binding.noneImageView.setOnClickListener(this::onRetakeClick)
        binding.saveButton.setOnClickListener(this::onCropClick)
        binding.scaleImageButton.setOnClickListener(this::onRotateOptionClick)
        binding.rotateImageButton.setOnClickListener(this::onScaleOptionClick)

        binding.filterImageButton.setOnClickListener(this::onSaveClick)
        binding.brightnessButton.setOnClickListener(this::onCancelClick)

        binding.closeWidgetButton.setOnClickListener(this::onResetClick)
        binding.rotateCButton.setOnClickListener(this::onRotateRightClick)
        binding.rotateCCButton.setOnClickListener(this::onRotateLeftClick)

        binding.textInputCheckBox.setOnClickListener(this::onToggleClick)
        // The caption input starts hidden and is shown only by onToggleClick.
        binding.inputLayout.visibility = View.GONE
        binding.inputEditText.addTextChangedListener(textWatcher)

    }

    /**
     * Each of these click handlers only forwards to one presenter call. The screen changes come
     * back through the view callbacks below.
     */
    private fun onRetakeClick(view: View) {
        presenter.bindFilters()
    }

    private fun onCropClick(view: View) {
        presenter.reloadPhoto()
    }

    private fun onRotateOptionClick(view: View) {
        presenter.hideProgress()
    }

    private fun onScaleOptionClick(view: View) {
        presenter.refreshView()
    }

    private fun onSaveClick(view: View) {
        presenter.showFilters()
    }

    private fun onCancelClick(view: View) {
        presenter.onStart()
    }

    private fun onResetClick(view: View) {
        presenter.onStop()
    }

    private fun onRotateLeftClick(view: View) {
        // Steps back to the previous multiple of 90. A value already on a multiple moves a full
        // 90. For example, 135 becomes 90, and 90 becomes 0. The result wraps into 0..359, so 0
        // becomes 270.
        val off = binding.imageClipLayout.rotateValue % 90
        val rotateOffset = if (off == 0) 90 else off
        binding.imageClipLayout.rotateValue =
            ((binding.imageClipLayout.rotateValue - (rotateOffset)) % 360 + 360) % 360
    }

    /**
     * Floors to a multiple of 90, steps one quarter turn clockwise and wraps. For example, 135
     * gives 180, 90 gives 180 and 270 gives 0.
     */
    private fun onRotateRightClick(view: View) {
        binding.imageClipLayout.rotateValue =
            (binding.imageClipLayout.rotateValue / 90 * 90 + 90) % 360
    }

    /**
     * Toggles the check box in code and then shows or hides the caption input to match its new
     * state.
     */
    private fun onToggleClick(view: View) {
        binding.textInputCheckBox.toggle()
        if (binding.textInputCheckBox.isChecked) {
            binding.inputLayout.visibility = View.VISIBLE
        } else {
            binding.inputLayout.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the bottom widget panel with a slide animation. Hiding also resets every
     * control inside the panel to GONE, so the next show… call starts from an empty panel and
     * reveals only its own controls.
     */
    private fun setControlsVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            val slideOutAnimation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom)
            binding.widgetLayout.animation = slideOutAnimation
            binding.widgetLayout.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                // Runs only after the slide-out ends, so the controls stay on screen while the
                // panel animates away.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.scaleSeekBar.visibility = View.GONE
                    binding.rotateSeekBar.visibility = View.GONE
                    binding.rotateCButton.visibility = View.GONE
                    binding.rotateCCButton.visibility = View.GONE
                    binding.brightnessSeekBar.visibility = View.GONE
                    binding.infoTextView.visibility = View.GONE
                    binding.filterLayout.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        } else {
            val slideInAnimation: Animation =
                AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
            binding.widgetLayout.animation = slideInAnimation
        }
        // The panel's visibility is set right after the animation is attached, not when the
        // animation ends.
        binding.widgetLayout.visibility = visibility
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // A touch that reaches the activity while the panel is open is consumed and handed to the
        // presenter rather than the default handling.
        if (binding.widgetLayout.visibility == View.VISIBLE) {
            presenter.onStop()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun onBackPressed() {
        // Back is handed to the presenter while the panel is open. Only with the panel hidden does
        // it leave the screen.
        if (binding.widgetLayout.visibility == View.VISIBLE) {
            presenter.onStop()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = EditFrontPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbar
        val title = getString(R.string.edit_photo)
        setupToolbar(toolbar, title)

        onItemTouchListener = RotateTouchListener(applicationContext)
        presenter.view = this
        // The file path extra is required. Without it, the !! throws and the activity fails to
        // start.
        val imageFilePath: String = intent.getStringExtra(EXTRA_KEY_PHOTO_FILE)!!

        val isFromFile = intent.getBooleanExtra(EXTRA_KEY_PHOTO_FILE_FROM_CAMERA, false)

        // Passes the inverse of the camera flag. A missing flag defaults to false, so true is
        // passed.
        presenter.loadImage(imageFilePath, !isFromFile)

        binding.filterRecyclerView.adapter = filterAdapter
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.filterRecyclerView.addOnItemTouchListener(onItemTouchListener)

        setupClickListeners()

        // Same presenter call used by the touch and back handlers while the panel is open.
        presenter.onStop()
    }

    /**
     * Unregisters the listeners added in onCreate and setupClickListeners, and detaches the
     * presenter after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.inputEditText.removeTextChangedListener(textWatcher)
        binding.filterRecyclerView.removeOnItemTouchListener(onItemTouchListener)
        presenter.detach()
    }


    companion object {
        /**
         * Intent extra keys: the photo path to edit, and a flag for whether it came from the
         * camera.
         */
        const val EXTRA_KEY_PHOTO_FILE = "extra_key_photo_file"
        const val EXTRA_KEY_PHOTO_FILE_FROM_CAMERA = "extra_key_photo_file_from_camera"
    }

    override fun onEditorShown() {
        showServiceError()
    }

    /**
     * Touch is turned off so drags only move the seek bar, and the bar starts at the layout's
     * current brightness.
     */
    override fun showBrightnessControls() {
        setControlsVisibility(View.VISIBLE)
        binding.imageClipLayout.setTouchable(false)
        binding.brightnessSeekBar.visibility = View.VISIBLE
        binding.brightnessSeekBar.max = brightnessMax
        binding.brightnessSeekBar.progress =
            brightnessToProgress(binding.imageClipLayout.brightness)
        binding.brightnessSeekBar.setOnSeekBarChangeListener(brightnessListener)
    }

    override fun onPhotoCleared() {
    }

    /**
     * Hides rotateImageButton, the button that setupClickListeners wires to onScaleOptionClick.
     */
    override fun hideFilterButton() {
        binding.rotateImageButton.visibility = View.GONE
    }

    /**
     * Hides scaleImageButton, the button that setupClickListeners wires to onRotateOptionClick.
     */
    override fun hideRotateButton() {
        binding.scaleImageButton.visibility = View.GONE
    }

    /**
     * Enables pinch scaling only, and installs a callback that moves the seek bar as the user
     * zooms the image directly.
     */
    override fun showScaleControls() {
        setControlsVisibility(View.VISIBLE)
        binding.imageClipLayout.setTouchable(true)
        binding.imageClipLayout.setScaleEnabled(true)
        binding.imageClipLayout.setRotateEnabled(false)
        binding.imageClipLayout.setOnScaleChangedListener(object : FloatValueListener {
            override fun onValueChanged(value: Float) {
                binding.scaleSeekBar.progress = scaleToProgress(value)
            }
        })

        binding.scaleSeekBar.visibility = View.VISIBLE
        binding.scaleSeekBar.max = scaleMax
        // Sets the starting position from the layout's current scale before the listener is
        // attached. scaleListener ignores it in any case because tracking is false.
        binding.scaleSeekBar.progress = scaleToProgress(binding.imageClipLayout.scaledValue)
        binding.scaleSeekBar.setOnSeekBarChangeListener(scaleListener)
    }

    /**
     * Enables rotation gestures only, shows the quarter-turn buttons and angle label, and syncs
     * the seek bar both ways with the layout.
     */
    override fun showRotateControls() {
        setControlsVisibility(View.VISIBLE)
        binding.rotateCButton.visibility = View.VISIBLE
        binding.rotateCCButton.visibility = View.VISIBLE
        binding.infoTextView.visibility = View.VISIBLE
        binding.imageClipLayout.setTouchable(true)
        binding.imageClipLayout.setRotateEnabled(true)
        binding.imageClipLayout.setScaleEnabled(false)
        binding.imageClipLayout.setOnRotateChangedListener(object : IntValueListener {
            override fun onValueChanged(value: Int) {
                binding.rotateSeekBar.progress = angleToProgress(value)
            }
        })
        binding.rotateSeekBar.visibility = View.VISIBLE
        binding.rotateSeekBar.max = rotateMax
        binding.rotateSeekBar.progress = angleToProgress(binding.imageClipLayout.rotateValue)
        binding.rotateSeekBar.setOnSeekBarChangeListener(rotateListener)

        // The label is set here because setting progress before the listener is attached does not
        // update it.
        binding.infoTextView.text = "${progressToAngle(binding.rotateSeekBar.progress)}°"
    }

    /**
     * Returns the edited file path under the key "result_key_edited_photo" with RESULT_OK and
     * closes the screen.
     */
    override fun finishWithResult(frontCardFilePath: String) {
        val cropResult = Intent()
        cropResult.putExtra("result_key_edited_photo", frontCardFilePath)
        setResult(Activity.RESULT_OK, cropResult)
        finish()
    }

    /**
     * Locks the image against all gestures and slides the panel away.
     */
    override fun disableRotateAndScale() {
        binding.imageClipLayout.setTouchable(false)
        binding.imageClipLayout.setScaleEnabled(false)
        binding.imageClipLayout.setRotateEnabled(false)
        setControlsVisibility(View.GONE)
    }

    /**
     * Hides the progress spinner and re-enables the inputs turned off by disableControls.
     */
    override fun enableControls() {
        binding.progressBar.visibility = View.GONE
        binding.saveButton.isEnabled = true
        binding.inputEditText.isEnabled = true
        binding.textInputCheckBox.isEnabled = true
        binding.scaleSeekBar.isEnabled = true
        binding.rotateSeekBar.isEnabled = true
        binding.rotateCButton.isEnabled = true
        binding.rotateCCButton.isEnabled = true
        binding.infoTextView.isEnabled = true

    }

    /**
     * Shows the progress spinner and blocks the inputs while the presenter works.
     */
    override fun disableControls() {
        binding.progressBar.visibility = View.VISIBLE
        binding.saveButton.isEnabled = false
        binding.inputEditText.isEnabled = false
        binding.scaleSeekBar.isEnabled = false
        binding.textInputCheckBox.isEnabled = false
        binding.rotateSeekBar.isEnabled = false
        binding.rotateCButton.isEnabled = false
        binding.rotateCCButton.isEnabled = false
    }

    override fun onFilterItemChanged(position: Int) {
        filterAdapter.notifyItemChanged(position)
    }

    /**
     * Renders the whole visible area of imageClipLayout, from 0,0 to its current width and height,
     * into a bitmap of the requested output size.
     */
    override fun cropImage(width: Int, height: Int): Bitmap {
        return binding.imageClipLayout.cropToBitmap(
            Rect(
                0,
                0,
                binding.imageClipLayout.width,
                binding.imageClipLayout.height
            ), width, height
        )
    }

    override fun setFilterBitmap(filterBitmap: Bitmap) {
        binding.imageClipLayout.applyBitmap(filterBitmap)
    }

    /**
     * Sizes the card to x by y and the image area inside it to width by height. It also scales the
     * check box top margin to the real display height using calculateScaledSize.
     */
    override fun setImageLayout(x: Int, y: Int, width: Int, height: Int) {
        val displayUtils = DisplayUtils()
        val display = displayUtils.getRealDisplay(applicationContext)

        binding.cardView.layoutParams.width = x
        binding.cardView.layoutParams.height = y

        val layoutParams =
            binding.imageClipLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height

        val margin = DisplayUtils().calculateScaledSize(568, 8, display.y)

        with(binding.textInputCheckBox.layoutParams as ConstraintLayout.LayoutParams) {
            topMargin = margin
        }
    }

    /**
     * Builds an ImageClip for the file and fits it into the view. The view must already have its
     * final size in its layout params, since the fit is computed from those values.
     */
    override fun loadImage(imageFile: String) {

        val imageClip = ImageClip.Builder()
            .setPath(imageFile)
            .build(applicationContext)

        binding.imageClipLayout.setImageClip(imageClip)

        binding.imageClipLayout.setTouchable(false)
        binding.imageClipLayout.setScaleEnabled(false)
        binding.imageClipLayout.setRotateEnabled(false)

        val layoutParams =
            binding.imageClipLayout.layoutParams as RelativeLayout.LayoutParams

        imageClip.setViewSize(layoutParams.width, layoutParams.height)
        // Fit-inside scale. For example, a 1000x600 view and a 2000x1000 image give min(0.5, 0.6),
        // which is 0.5.
        val initScale: Float = min(
            layoutParams.width.toFloat() / imageClip.imageWidth,
            layoutParams.height.toFloat() / imageClip.imageHeight
        )

        // Centres the unscaled image in the view. With the sizes above, the offset is (-500,
        // -200), before zooming about the view centre (500, 300).
        imageClip.translate(
            (layoutParams.width - imageClip.imageWidth) / 2f,
            (layoutParams.height - imageClip.imageHeight) / 2f
        )
        val x = layoutParams.width / 2f

        val y = layoutParams.height / 2f
        // The 0.5 and 2.0 passed here match the two ends of the scale seek bar mapping.
        imageClip.setZoomAndLimits(initScale, x, y, 0.5f, 2.0f)
    }

    /**
     * Swaps in the presenter's filter results, redraws every row and opens the panel with only the
     * filter list shown and image touch off.
     */
    override fun showFilters(filterInfoRealm: RealmResults<FilterInfo>) {
        filterAdapter.filterResults = filterInfoRealm
        filterAdapter.notifyDataSetChanged()
        setControlsVisibility(View.VISIBLE)
        binding.imageClipLayout.setTouchable(false)
        binding.filterLayout.visibility = View.VISIBLE
    }

    /**
     * Binds one filter row: a circle-cropped thumbnail loaded through Glide, the filter name and a
     * selection marker.
     */
    class FilterViewHolder(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFilter(filterItem: FilterInfo) {

            GlideApp.with(binding.root.context).load(filterItem.thumbUrl).circleCrop()
                .into(binding.thumbnailImageView)
            binding.filterNameTextView.text = filterItem.filterName
            if (filterItem.isSelected) {
                binding.selectedImageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the marker's space, so rows keep the same layout whether or not
                // they are selected.
                binding.selectedImageView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Inner class, so it can use the activity's layoutInflater. The list is empty until
     * showFilters assigns filterResults.
     */
    inner class FilterAdapter : RecyclerView.Adapter<FilterViewHolder>() {

        var filterResults: RealmResults<FilterInfo>? = null
            set(value) {
                field = value
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            val binding = ItemFilterBinding.inflate(layoutInflater, parent, false)
            return FilterViewHolder(
                binding
            )
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            ifNotNull(filterResults, holder) { results, viewHolder ->
                bindFilterItem(position, results, viewHolder)
            }
        }

        /**
         * Reports no rows while filterResults is null.
         */
        override fun getItemCount(): Int {
            filterResults?.let {
                return it.size
            }
            return 0
        }

        private fun bindFilterItem(
            position: Int,
            filterResults: RealmResults<FilterInfo>,
            holder: FilterViewHolder
        ) {
            // Skips binding when the result has no element at this position.
            val filterItem = filterResults[position]
            filterItem?.let {
                holder.bindFilter(it)
            }
        }
    }

    /**
     * Taps on filter rows arrive as adapter positions and are handed to the presenter, which
     * decides the selection. onFilterItemChanged then redraws a changed row.
     */
    private inner class RotateTouchListener(context: Context) :
        TapAwareViewHolder(context) {
        override fun onPositionSelected(position: Int) {
            presenter.selectFilterAt(position)
        }
    }
}
