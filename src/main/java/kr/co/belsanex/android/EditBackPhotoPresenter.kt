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
    private var ticketInfo: IntPair? = null
    private var side = CardSide.FRONT
    private var flipped: Boolean = false

    fun detachView() {
        interactor.dispose()
        view = null
    }

    /**
     * Shows a blank back with no movie, so the upload is then sent with ticket type "N".
     */
    fun showBackSide() {
        movieInfo = null
        flipped = true
        // flipped records that the back was left blank, so toggleSide can redraw it that way.
        side = CardSide.BACK
        view?.onOverlayChanged()
        view?.setEnabled(true)
    }

    fun toggleSide() {
        if (side == CardSide.FRONT) {
            side = CardSide.BACK
            view?.setVisible(flipped)
        } else {
            side = CardSide.FRONT
            view?.refresh()
        }
    }

    fun loadTicket(ticketFrontImageFile: String, ticketInfo: String?) {
        if (ticketInfo != null) {
            this.ticketInfo = Gson().fromJson(ticketInfo, IntPair::class.java)
        }
        // The bitmap is delivered synchronously, so the front image is shown before the card size
        // is computed below.
        interactor.loadBitmap(ticketFrontImageFile) {
            view?.onBitmapLoaded(it)
        }
        computeCardSize()
        view?.lockLayout()
        // Submit stays off until a back side is picked through bindMovie or showBackSide.
        view?.setEnabled(false)

        view?.onStop()
    }

    fun onTicketReset() {
        view?.recycle()
        view?.setEnabled(false)
    }

    fun bindMovie(movieInfo: MovieInfo) {
        this.movieInfo = movieInfo
        flipped = false
        side = CardSide.BACK
        view?.onMovieBitmapLoaded(MovieCardRenderer(context).renderTicket(movieInfo, cardWidth, cardHeight), movieInfo)
        view?.setEnabled(true)
    }

    fun submitTicket() {
        view?.onStart()
        interactor.uploadPhoto(
            movieInfo, ticketInfo, {
                view?.onStop()
                view?.setPosition(it)

            }, { errorCode ->
                view?.onStop()

                // E601 and E602 are shown as a rejection; every other code, including the empty
                // one, is shown as a general failure.
                if (errorCode == "E601" || errorCode == "E602") {
                    view?.dismiss()
                } else {
                    view?.invalidate()
                }

            })
    }

    private fun computeCardSize() {
        val screenSize = DisplayUtils().getRealDisplay(context)
        // The card height is scaled from a 568-to-250 ratio against the real screen height; the
        // width is then that height times the display density.
        cardHeight = DisplayUtils().calculateScaledSize(568, 250, screenSize.y)
        cardWidth = (cardHeight * DpConverter.ratio()).toInt()
    }

    enum class CardSide {
        FRONT, BACK
    }
}
