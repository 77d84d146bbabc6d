/*
 * Drives a screen that lists cinemas and shows photo cards, sitting between a CinemaListView and a
 * PhotoCardLoader. The load methods show the loading indicator and start a fetch, and the private
 * callbacks hide it again and pass the result or the failure to the view. layoutViews works out
 * card and image sizes from the real display width and hands them to the view. Those image sizes
 * are reused when a non-random card back is rendered, so refreshLayout should run before any card
 * is shown. release cancels pending fetches and detaches the view.
 */
package kr.co.belsanex.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.torsalor.R
import kr.co.belsanex.android.torsalor.model.MovieInfo
import kr.co.belsanex.android.torsalor.webservice.belsanex.CinemaInfo

class EditCompletePresenter(val context: Context) {
    var view: CinemaListView? = null
    /**
     * Pixel sizes set only by layoutViews. They stay 0 until refreshLayout runs, and renderTicket
     * passes the image sizes to Bitmap.createBitmap, which rejects a zero width or height.
     */
    private var containerHeight: Int = 0
    private var containerWidth: Int = 0
    private var imageHeight: Int = 0
    private var imageWidth: Int = 0
    private val logger = Logger.getLogger("EditCompletePresenter")
    private val photoCardFetcher: PhotoCardLoader = PhotoCardLoader(context)

    fun loadCinemas() {
        view?.showLoading()
        photoCardFetcher.fetchCinemaList(
                { onCinemasLoaded(it) },
                { onCinemasError() })
    }

    fun refreshLayout() {
        layoutViews()
    }

    private fun layoutViews() {
        val lDisplay = DisplayUtils().getRealDisplay(context)
        // The image width comes from the real display width with the design values 320 and 207.
        // The same helper with 11 gives the margin used below.
        var tempImageWidth = DisplayUtils().calculateScaledSize(320, 207, lDisplay.x)
        imageWidth = tempImageWidth
        imageHeight = DpConverter.convert(tempImageWidth)
        // The margin is added on both sides, so each container dimension is the image dimension
        // plus twice the margin.
        containerWidth = imageWidth + DisplayUtils().calculateScaledSize(320, 11, lDisplay.x) * 2
        containerHeight = imageHeight + DisplayUtils().calculateScaledSize(320, 11, lDisplay.x) * 2
        view?.applyCardSize(containerWidth, containerHeight, imageWidth, imageHeight)
    }

    fun release() {
        photoCardFetcher.cancel()
        // With the view set to null, any callback that still arrives does nothing because of the
        // safe calls.
        view = null
    }

    fun loadPhotoCard(photoCardId: Int) {
        view?.showLoading()
        photoCardFetcher.fetchPhotoCard(photoCardId,
                { onPhotoCardLoaded(it) },
                { onPhotoCardError(it) })
    }

    fun showPhotoCard(photoCardInfo: PhotoCard) {
        view?.hideLoading()
        view?.showTicket(photoCardInfo, renderPhotoCardBitmap(photoCardInfo))
    }

    private fun renderPhotoCardBitmap(photoCardInfo: PhotoCard): Bitmap {
        // A RANDOM back uses a fixed drawable and ignores the layout sizes. Any other backType
        // draws a ticket at imageWidth by imageHeight.
        return if (photoCardInfo.backType == PhotoCard.SelectionType.RANDOM.code) {
            BitmapFactory.decodeResource(context.resources, R.drawable.img_random_back)
        } else {
            MovieCardRenderer(context).renderTicket(MovieInfo(photoCardInfo.koreanTitle, photoCardInfo.englishTitle,
                    photoCardInfo.showType, photoCardInfo.filmRating, photoCardInfo.playDate,
                    photoCardInfo.playTime, photoCardInfo.cinemaName, photoCardInfo.screenName,
                    photoCardInfo.viewCnt, photoCardInfo.frontImageUrl, photoCardInfo.frontImageUrl, photoCardInfo.frontImageUrl), imageWidth, imageHeight)

        }
    }

    private fun onCinemasLoaded(it: List<CinemaInfo>) {
        view?.hideLoading()
        view?.onCinemasLoaded(it)
    }

    private fun onCinemasError() {
        view?.hideLoading()
        view?.onCinemasError()
    }

    /**
     * The loader's error code is dropped here, so the view only learns that loading failed.
     */
    private fun onPhotoCardError(it: Int) {
        view?.hideLoading()
        view?.onPhotoCardError()

    }

    private fun onPhotoCardLoaded(it: PhotoCard) {
        view?.hideLoading()
        view?.showTicket(it, renderPhotoCardBitmap(it))
    }

}
