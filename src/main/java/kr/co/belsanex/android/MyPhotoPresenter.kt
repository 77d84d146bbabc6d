/*
 * Links a MyPhotoView to two sources: the card interactor, which loads and deletes cards, and the
 * loader, which fetches cinemas. Each request shows progress first and hides it in both the
 * success and failure callbacks. Every view access is null-safe, so a callback that arrives after
 * detach() has cleared the view changes nothing, and detach() also cancels pending work on both
 * sources. updateLayout sizes the card grid from the real display width.
 */
package kr.co.belsanex.android

import android.content.Context
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoCardInteractor
import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoInfo

class MyPhotoPresenter(val context: Context) {

    private val myPhotoManager: MyPhotoCardInteractor = MyPhotoCardInteractor(context)
    private val photoCardLoader: PhotoCardLoader = PhotoCardLoader(context)
    /**
     * Set by the caller before any load; while it is null, all view updates are dropped.
     */
    var view: MyPhotoView? = null

    fun loadPhotos() {
        view?.hideEmptyContent()
        view?.showProgress()

        // First callback gets the ready and printed card lists; second runs on failure and reports
        // it.
        myPhotoManager.loadPhotoList(
            { readyPhotoCardList, printedPhotoCardList ->
                view?.hideProgress()
                view?.showPhotoCards(readyPhotoCardList, printedPhotoCardList)
                // An empty ready list shows the ready empty state instead of the ready tab.
                if (readyPhotoCardList.isEmpty()) {
                    view?.showReadyEmptyState()
                } else {
                    view?.showReadyTab()
                }
            },
            {
                view?.hideProgress()
                view?.onLoadFailed()
            })
    }

    fun loadCinemas() {
        // Unlike loadPhotos, this does not hide the empty content first.
        view?.showProgress()
        photoCardLoader.fetchCinemaList(
            { cinemaList ->
                view?.showCinemas(cinemaList)
                view?.hideProgress()
            },
            {
                view?.hideProgress()
                view?.onLoadFailed()
            })
    }

    fun deletePhoto(myPhotoInfo: MyPhotoInfo) {
        view?.showProgress()
        myPhotoManager.deletePhotoCard(
            myPhotoInfo.card,
            {
                view?.hideProgress()
                // The card leaves the ready list only after deletion, and the empty state shows only
                // if that list is now empty.
                if (view?.removeReadyCard(myPhotoInfo) == true) {
                    view?.showReadyEmptyState()
                }
            },
            {
                view?.hideProgress()
                view?.onDeleteFailed()
            }
        )
    }

    fun deletePrintedPhoto(myPhotoInfo: MyPhotoInfo) {
        view?.showProgress()
        myPhotoManager.deletePhotoCard(
            myPhotoInfo.card,
            {
                view?.hideProgress()
                // A null view makes the comparison false, so the printed empty state is shown only
                // when a present view reports that its printed list is now empty.
                if (view?.removePrintedCard(myPhotoInfo) == true) {
                    view?.showPrintedEmptyState()
                }
            },
            {
                view?.hideProgress()
                view?.onDeleteFailed()
            }
        )
    }

    fun updateLayout() {
        val displayUtils = DisplayUtils()

        val displaySize = displayUtils.getRealDisplay(context)
        // The card width of 156 and the padding of 20 are given against a 320-wide reference, and
        // both are passed with the real display width.
        val gridWidth = displayUtils.calculateScaledSize(STANDARD_DISPLAY_WIDTH,
            PHOTO_CARD_WIDTH,
            displaySize.x
        )
        // The height comes from the scaled width, not from the display height.
        val gridHeight = DpConverter.convert(gridWidth)

        val gridSpacing = displayUtils.calculateScaledSize(STANDARD_DISPLAY_WIDTH,
            PHOTO_CARD_PADDING,
            displaySize.x
        )

        // The first two values are the grid cell including spacing; the last two are the card
        // itself.
        view?.setCardLayout(
            gridWidth + gridSpacing,
            gridHeight + gridSpacing,
            gridWidth,
            gridHeight
        )
    }

    fun detach() {
        // Both sources are cancelled before the view is cleared.
        photoCardLoader.cancel()
        myPhotoManager.cancelRequests()
        view = null
    }

    companion object {

        /**
         * The reference width against which the card width and padding are given.
         */
        private const val STANDARD_DISPLAY_WIDTH = 320
        private const val PHOTO_CARD_WIDTH = 156
        private const val PHOTO_CARD_PADDING = 20
    }
}
