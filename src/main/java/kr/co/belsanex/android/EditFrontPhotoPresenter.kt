package kr.co.belsanex.android

import android.content.Context
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.utils.DisplayUtils

/**
 * Presenter for the front-photo filter screen; every view call goes through view?, so calls made
 * after detach() are silently dropped.
 */
class EditFrontPhotoPresenter(val context: Context) : StringListener {

    private val logger = Logger.getLogger("EditFrontPhotoPresenter")

    var view: FilterListView? = null

    private val filterModel = FrontPhotoInteractor(context)

    /**
     * Requested size of the bitmap captured in reloadPhoto(); the view decides how it scales to
     * it.
     */
    private val targetWidth = 560
    private val targetHeight = 932

    private var disposable: Disposable? = null

    override fun onImageFileAccepted(imageFile: String) {

    }

    fun showFilters() {
        view?.showFilters(filterModel.savedFilters)
    }

    private fun updatePreviewLayout() {

        val realDisplayPoint = DisplayUtils().getRealDisplay(context)

        // Scales the design height 308 (out of 568) to the real screen height; the image width
        // then follows from DpConverter.ratio().
        val imageHeight = ScaleUtils.calculateScaledSize(DisplayUtils(), 568, 308, realDisplayPoint.y)
        val imageWidth = (imageHeight * DpConverter.ratio()).toInt()

        // Adds a 14-unit margin, scaled the same way, on both sides, so the layout is image plus
        // two margins in each direction.
        val layoutHeight = ScaleUtils.calculateScaledSize(DisplayUtils(), 568, 14, realDisplayPoint.y) * 2 + imageHeight
        val layoutWidth = ScaleUtils.calculateScaledSize(DisplayUtils(), 320, 14, realDisplayPoint.x) * 2 + imageWidth

        view?.showPreviewLayout(
            layoutWidth,
            layoutHeight,
            imageWidth,
            imageHeight
        )
    }

    override fun onImageLoaded(imageFile: String) {
        view?.showImage(imageFile)
    }

    fun loadImage(imageFile: String, isSaved: Boolean) {
        view?.showProgress()

        // Sizes the preview before the listener is set, so the layout exists when onImageLoaded
        // shows the image.
        updatePreviewLayout()

        filterModel.setListener(this)
        filterModel.setImageFile(imageFile)

        // Preview and edit controls are shown only for an image that has not been saved yet.
        if (!isSaved) {
            view?.showPreview()
            view?.showEditControls()
        }

        filterModel.loadFilters(
            {
                view?.clearFilters()
            },
            {
                view?.clearFilters()
                view?.showEmptyState()
            }
        )
    }

    /**
     * The model is released before the view is dropped; a reload still running has its result
     * discarded once the disposable is disposed.
     */
    fun detach() {
        filterModel.release()
        view = null

        disposable?.dispose()
        disposable = null
    }

    fun refreshView() {
        view?.refresh()
    }

    fun reloadPhoto() {
        view?.showProgress()

        // Capturing and caching the bitmap runs off the main thread; the path is delivered on the
        // main thread.
        disposable = io.reactivex.b0_2.q1<String> {
            val bitmap = view?.getScaledBitmap(targetWidth, targetHeight)

            if (bitmap != null) {
                filterModel.saveBitmapToCache(bitmap)
                {
                    // Emits exactly one path and then completes.
                    imagePath ->
                    it.onNext(imagePath)
                    it.onComplete()
                }
            } else {
                // A missing view or bitmap ends the stream with an error, which shows the error
                // state.
                it.onError(RuntimeException("bitmap is null"))
            }
        }.I5(io.reactivex.internal.schedulers.h_2())
            .a4(AndroidSchedulers.mainThread())
            .E5({ imagePath ->
                view?.clearFilters()
                view?.showSavedPath(imagePath)
            },
                { e ->
                    logger.e(Log.getStackTraceString(e))
                    view?.showError()
                })
    }

    fun hideProgress() {
        view?.hideProgress()
    }

    fun onStop() {
        view?.pause()
    }

    fun bindFilters() {
        filterModel.decodeOriginalImage {
            view?.showPreviewBitmap(it)
        }

        // Counter that pairs each filter with its list position for notifyFilterChanged.
        var progress = 0
        filterModel.savedFilters.forEach {
            val selectedPosition = progress++

            filterModel.clearCacheThen {
                // Only filters that were selected are cleared and notified, so unchanged rows are
                // not redrawn.
                if (it.isSelected) {
                    it.isSelected = false
                    view?.notifyFilterChanged(selectedPosition)
                }
            }
        }
    }

    fun onStart() {
        view?.initView()
    }

    /**
     * Selects one filter and clears all the others; a position outside the list applies nothing
     * and only deselects.
     */
    fun selectFilterAt(selectedPosition: Int) {
        var progress = 0
        filterModel.savedFilters.forEach {
            val current = progress++

            if (current == selectedPosition) {
                // The filter is applied on the calling thread before the preview is updated.
                val bitmap = filterModel.applyFilter(it)

                view?.showPreviewBitmap(bitmap)

                filterModel.clearCacheThen {
                    it.isSelected = true
                    view?.notifyFilterChanged(current)
                }
            } else {
                filterModel.clearCacheThen {
                    if (it.isSelected) {
                        it.isSelected = false
                        view?.notifyFilterChanged(current)
                    }
                }
            }
        }
    }

}
