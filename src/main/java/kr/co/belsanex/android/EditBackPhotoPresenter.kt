/*
 * Drives the ticket editing screen: it loads the front image, tracks which side is shown and which
 * back is chosen (a movie card or the random back), and submits the result through
 * EditBackPhotoInteractor. The expected order is loadTicket first, since it sets the card size
 * that bindMovie uses, then bindMovie or selectRandomBack to enable submit, then submitTicket.
 * Every view call is null-safe, so callbacks that arrive after detachView do nothing.
 */
package kr.co.belsanex.android

import android.content.Context
import com.google.gson.Gson
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.torsalor.model.MovieInfo

internal class EditBackPhotoPresenter(val context: Context) {
    var view: EditBackView? = null

    private val interactor: EditBackPhotoInteractor = EditBackPhotoInteractor(context)
    private var cardWidth: Int = 0
    private var cardHeight: Int = 0
    private var movieInfo: MovieInfo? = null
    private var templatePose: IntPair? = null
    private var side = CardSide.FRONT
    private var randomBack: Boolean = false

    fun detachView() {
        // Disposing cancels any pending upload so that its callbacks do not fire.
        interactor.dispose()
        view = null
    }

    fun selectRandomBack() {
        movieInfo = null
        randomBack = true
        // randomBack records that the random back was picked, so toggleSide can redraw it that way.
        side = CardSide.BACK
        view?.showRandomBack()
        view?.setSubmitEnabled(true)
    }

    fun toggleSide() {
        if (side == CardSide.FRONT) {
            side = CardSide.BACK
            view?.showBackSide(randomBack)
        } else {
            side = CardSide.FRONT
            view?.showFrontSide()
        }
    }

    fun loadTicket(ticketFrontImageFile: String, templatePoseJson: String?) {
        if (templatePoseJson != null) {
            // A null JSON keeps any pose from an earlier load.
            this.templatePose = Gson().fromJson(templatePoseJson, IntPair::class.java)
        }
        interactor.loadBitmap(ticketFrontImageFile) {
            view?.showFrontImage(it)
        }
        // Must run before bindMovie, which renders the movie card at cardWidth by cardHeight;
        // until this runs, both values are 0.
        computeCardSize()
        view?.showFrontAfterLoad()
        // Submit stays off until a back side is picked through bindMovie or selectRandomBack.
        view?.setSubmitEnabled(false)

        view?.hideProgress()
    }

    fun onTicketReset() {
        view?.clearBackSide()
        view?.setSubmitEnabled(false)
    }

    fun bindMovie(movieInfo: MovieInfo) {
        this.movieInfo = movieInfo
        randomBack = false
        side = CardSide.BACK
        view?.showMovieBack(MovieCardRenderer(context).renderTicket(movieInfo, cardWidth, cardHeight), movieInfo)
        view?.setSubmitEnabled(true)
    }

    fun submitTicket() {
        view?.showUploadProgress()
        interactor.uploadPhoto(
            movieInfo, templatePose, {
                view?.hideProgress()
                view?.openCompletedCard(it)

            }, { errorCode ->
                view?.hideProgress()

                // These two codes go to the rejection path. All other codes, including the empty
                // string sent for non-API errors, are reported as a plain failure.
                if (errorCode == "E601" || errorCode == "E602") {
                    view?.onUploadRejected()
                } else {
                    view?.onUploadFailed()
                }

            })
    }

    private fun computeCardSize() {
        val screenSize = DisplayUtils().getRealDisplay(context)
        cardHeight = DisplayUtils().calculateScaledSize(568, 250, screenSize.y)
        // The width follows from the scaled height multiplied by DpConverter.ratio(), truncated to
        // an int.
        cardWidth = (cardHeight * DpConverter.ratio()).toInt()
    }

    enum class CardSide {
        FRONT, BACK
    }
}
