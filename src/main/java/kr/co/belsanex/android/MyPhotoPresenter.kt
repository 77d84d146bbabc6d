package kr.co.belsanex.android

import android.content.Context
import kr.co.belsanex.android.common.utils.DisplayUtils
import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoCardInteractor
import kr.co.belsanex.android.torsalor.ui.activity.myphoto.MyPhotoInfo

/**
 * Every view call goes through the nullable view, so callbacks that arrive after detach() do
 * nothing.
 */
class MyPhotoPresenter(val context: Context) {

    private val myPhotoManager: MyPhotoCardInteractor = MyPhotoCardInteractor(context)
    private val photoCardLoader: PhotoCardLoader = PhotoCardLoader(context)
    var view: MyPhotoView? = null

    fun loadPhotos() {
        view?.hideProgress()
        view?.clearSelection()

        // First callback gets the ready and printed card lists; second runs on failure and leaves
        // edit mode.
        myPhotoManager.loadPhotoList(
            { readyPhotoCardList, printedPhotoCardList ->
                view?.refreshList()
                view?.updateSelection(readyPhotoCardList, printedPhotoCardList)
                // An empty ready list shows the delete dialog instead of the progress indicator.
                if (readyPhotoCardList.isEmpty()) {
                    view?.showDeleteDialog()
                } else {
                    view?.showProgress()
                }
            },
            {
                view?.refreshList()
                view?.exitEditMode()
            })
    }

    fun refreshPhotos() {
        view?.clearSelection()
        photoCardLoader.fetchCinemaList(
            { cinemaList ->
                view?.showCinemas(cinemaList)
                view?.refreshList()
            },
            {
                view?.refreshList()
                view?.exitEditMode()
            })
    }

    fun deletePhoto(myPhotoInfo: MyPhotoInfo) {
        view?.clearSelection()
        myPhotoManager.deletePhotoCard(
            myPhotoInfo.card,
            {
                view?.refreshList()
                // isSelected is checked after deletion, so the dialog shows only if the view still
                // reports this item as selected.
                if (view?.isSelected(myPhotoInfo) == true) {
                    view?.showDeleteDialog()
                }
            },
            {
                view?.refreshList()
                view?.showEmptyView()
            }
        )
    }

    /**
     * This also calls deletePhotoCard; it differs from deletePhoto only in what it shows on
     * success.
     */
    fun updatePhoto(myPhotoInfo: MyPhotoInfo) {
        view?.clearSelection()
        myPhotoManager.deletePhotoCard(
            myPhotoInfo.card,
            {
                view?.refreshList()
                if (view?.isSelectable(myPhotoInfo) == true) {
                    view?.showEditMode()
                }
            },
            {
                view?.refreshList()
                view?.showEmptyView()
            }
        )
    }

    fun updateLayout() {
        val displayUtils = DisplayUtils()

        val displaySize = displayUtils.getRealDisplay(context)
        // Scales a width designed for a 320-wide screen to the real one, e.g. 156 on a 1080 screen
        // gives about 156 * 1080 / 320 ≈ 526, subject to ScaleUtils rounding.
        val gridWidth = displayUtils.calculateScaledSize(STANDARD_DISPLAY_WIDTH,
            PHOTO_CARD_WIDTH,
            displaySize.x
        )
        // Height is derived from the scaled width, not scaled on its own.
        val gridHeight = DpConverter.convert(gridWidth)

        val gridSpacing = displayUtils.calculateScaledSize(STANDARD_DISPLAY_WIDTH,
            PHOTO_CARD_PADDING,
            displaySize.x
        )

        // Left and top get one extra spacing; right and bottom get none.
        view?.setPadding(
            gridWidth + gridSpacing,
            gridHeight + gridSpacing,
            gridWidth,
            gridHeight
        )
    }

    /**
     * Cancels pending work before dropping the view so late callbacks find no view to update.
     */
    fun detach() {
        photoCardLoader.cancel()
        myPhotoManager.cancelRequests()
        view = null
    }

    companion object {

        private const val STANDARD_DISPLAY_WIDTH = 320
        private const val PHOTO_CARD_WIDTH = 156
        private const val PHOTO_CARD_PADDING = 20
    }
}
