/*
 * Screen for choosing a card's back, built as a passive view: clicks go to EditBackPhotoPresenter,
 * and the presenter drives the screen only through backView, which sets images and visibility on
 * the binding. onCreate() gives the presenter its view once the binding exists and loads the front
 * from the intent extras. onDestroy() takes the view away. The movie picker's result comes back
 * through onActivityResult() as a JSON string, which is parsed and bound to the presenter.
 */
package kr.co.belsanex.android.torsalor.ui.activity.edit.back

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import kr.co.belsanex.android.BaseActivity2
import kr.co.belsanex.android.EditBackPhotoBinding
import kr.co.belsanex.android.EditBackPhotoPresenter
import kr.co.belsanex.android.EditBackView
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.model.MovieInfo
import kr.co.belsanex.android.torsalor.ui.activity.complete.EditCompleteActivity
import kr.co.belsanex.android.torsalor.ui.activity.edit.back.movie.MovieListActivity

/**
 * Second step of a new card: the back. A movie picked in MovieListActivity is drawn as a ticket,
 * or the random back is chosen; the card can be flipped, then submitted (makePhoto). A created card
 * opens in EditCompleteActivity; E601/E602 show the rejection.
 */
class EditBackPhotoActivity : BaseActivity2() {

    companion object {
        /**
         * Intent keys the caller fills: the front card file, and the template info JSON, which may
         * be absent.
         */
        const val EXTRA_KEY_FRONT_CARD_FILE = "extra_key_front_card_file"
        const val EXTRA_KEY_FRONT_CARD_TEMPLATE_INFO_JSON = "extra_key_front_card_template_info_json"
    }

    /**
     * Identifies the MovieListActivity result in onActivityResult().
     */
    private val movieRequestCode = 1

    private lateinit var binding: EditBackPhotoBinding
    /**
     * Built with the activity at construction, but it has no view until onCreate() assigns
     * backView.
     */
    private val presenter = EditBackPhotoPresenter(this)

    /**
     * The presenter's view, kept apart from the activity.
     */
    private val backView = object : EditBackView {
        // 업로드 중
        override fun showUploadProgress() {
            // Submit is disabled during an upload; hideProgress() does not re-enable it, which is
            // left to setSubmitEnabled().
            binding.progressBar.visibility = View.VISIBLE
            binding.completedButton.isEnabled = false
        }

        override fun hideProgress() {
            binding.progressBar.visibility = View.GONE
        }

        // 업로드 실패
        override fun onUploadFailed() {
            showServiceError()
        }

        // 랜덤 뒷면 선택
        override fun showRandomBack() {
            // The random image is set only here; showBackSide() just switches visibility and keeps
            // whatever back image is loaded.
            binding.backImageView.setImageResource(R.drawable.img_random_back)
            binding.ticketBackRandomDescLayout.visibility = View.VISIBLE
            showSide(front = false)
        }

        override fun showBackSide(random: Boolean) {
            // the back: the random one (true) or the movie ticket
            binding.ticketBackRandomDescLayout.visibility = if (random) View.VISIBLE else View.GONE
            showSide(front = false)
        }

        override fun showMovieBack(bitmap: Bitmap, movieInfo: MovieInfo) {
            binding.backImageView.setImageBitmap(bitmap)
            binding.ticketBackRandomDescLayout.visibility = View.GONE
            showSide(front = false)
        }

        override fun showFrontImage(bitmap: Bitmap) {
            binding.frontImageView.setImageBitmap(bitmap)
        }

        // 반려 (E601, E602)
        override fun onUploadRejected() {
            AlertDialog.Builder(this@EditBackPhotoActivity).apply {
                setTitle(R.string.photocard_difference_message)
                setMessage(R.string.photocard_difference_message2)
                // OK only closes the dialog, so the user stays on this screen.
                setPositiveButton(R.string.ok) { _, _ -> }
                show()
            }
        }

        override fun clearBackSide() {
            // The back image is cleared and the view returns to the front.
            binding.backImageView.setImageDrawable(null)
            binding.ticketBackRandomDescLayout.visibility = View.GONE
            showSide(front = true)
        }

        // 카드 생성 완료
        override fun openCompletedCard(photoCardId: Int) {
            val intent = Intent(this@EditBackPhotoActivity, EditCompleteActivity::class.java)
            intent.putExtra(EditCompleteActivity.EXTRA_PHOTO_CARD_ID, photoCardId)
            // Opens the finished card with the clear-task extra and finishes this screen, so Back
            // does not return to editing.
            intent.putExtra(EditCompleteActivity.EXTRA_IS_CLEAR_TASK, true)
            startActivity(intent)
            finish()
        }

        override fun showFrontSide() {
            showSide(front = true)
        }

        override fun showFrontAfterLoad() {
            showSide(front = true)
        }

        override fun setSubmitEnabled(enable: Boolean) {
            binding.completedButton.isEnabled = enable
        }
    }

    private fun showSide(front: Boolean) {
        // Exactly one of the two images is visible at a time.
        binding.frontImageView.visibility = if (front) View.VISIBLE else View.GONE
        binding.backImageView.visibility = if (front) View.GONE else View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditBackPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, getString(R.string.make_photo_card))

        // Assigned after setContentView because every backView method touches the lateinit
        // binding.
        presenter.view = backView

        binding.selectMovieListLayout.setOnClickListener {
            startActivityForResult(Intent(this, MovieListActivity::class.java), movieRequestCode)
        }
        binding.selectRandomLayout.setOnClickListener { presenter.selectRandomBack() }
        binding.toggleButton.setOnClickListener { presenter.toggleSide() }
        binding.completedButton.setOnClickListener { presenter.submitTicket() }
        binding.closeButton.setOnClickListener { finish() }

        // Hidden until an upload starts.
        binding.progressBar.visibility = View.GONE
        // The front file is required; the template/pose pair is there for cards from the camera.
        presenter.loadTicket(intent.getStringExtra(EXTRA_KEY_FRONT_CARD_FILE)!!,
                intent.getStringExtra(EXTRA_KEY_FRONT_CARD_TEMPLATE_INFO_JSON))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing extra leaves the current back unchanged.
        if (requestCode == movieRequestCode && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra(MovieListActivity.EXTRA_KEY_SELECTED_FILE)?.let {
                // The extra is a MovieInfo serialized as JSON, parsed here by a new Gson instance.
                presenter.bindMovie(Gson().fromJson(it, MovieInfo::class.java))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached so the presenter stops calling into views that are gone.
        presenter.detachView()
    }
}
