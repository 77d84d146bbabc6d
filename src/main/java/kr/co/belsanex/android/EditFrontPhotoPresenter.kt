/*
 * Drives a photo-edit screen. loadImage disables controls, sizes the preview from the real display
 * and registers this presenter as the interactor's listener, so onSuccess passes the loaded file
 * to the view. It then loads filters and re-enables controls from either callback. Filter methods
 * walk the saved filter list by index and flip selection flags through clearCacheThen, telling the
 * view each index that changed. reloadPhoto crops the view's image off the main thread, caches it
 * and returns the path. The view is nullable, so every view call is skipped after detach.
 */
package kr.co.belsanex.android

import android.content.Context
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.utils.DisplayUtils

class EditFrontPhotoPresenter(val context: Context) : StringListener {

    private val logger = Logger.getLogger("EditFrontPhotoPresenter")

    var view: EditFrontPhotoView? = null

    private val filterModel = FrontPhotoInteractor(context)

    /**
     * Crop size that reloadPhoto asks cropImage for.
     */
    private val targetWidth = 560
    private val targetHeight = 932

    /**
     * Holds the reloadPhoto subscription so detach can dispose it.
     */
    private var disposable: Disposable? = null

    override fun onFailure(imageFile: String) {

    }

    fun showFilters() {
        view?.showFilters(filterModel.getSavedFilters())
    }

    private fun updatePreviewLayout() {

        val realDisplayPoint = DisplayUtils().getRealDisplay(context)

        // The image height is 308 on a 568 reference height, rescaled to the real display height.
        // The width follows from that height times DpConverter.ratio().
        val imageHeight = DisplayUtils().calculateScaledSize(568, 308, realDisplayPoint.y)
        val imageWidth = (imageHeight * DpConverter.ratio()).toInt()

        // Adds a 14-unit margin, scaled the same way, on both sides (hence ×2). Height uses the
        // 568 reference against display y, and width uses 320 against display x.
        val layoutHeight = DisplayUtils().calculateScaledSize(568, 14, realDisplayPoint.y) * 2 + imageHeight
        val layoutWidth = DisplayUtils().calculateScaledSize(320, 14, realDisplayPoint.x) * 2 + imageWidth

        view?.setImageLayout(
            layoutWidth,
            layoutHeight,
            imageWidth,
            imageHeight
        )
    }

    override fun onSuccess(imageFile: String) {
        view?.loadImage(imageFile)
    }

    fun loadImage(imageFile: String, isSaved: Boolean) {
        view?.disableControls()

        updatePreviewLayout()

        // Set before setImageFile so any callback that call triggers reaches this presenter.
        filterModel.listener = this
        filterModel.setImageFile(imageFile)

        // A camera photo (not a saved one) is already framed: no scale and rotate buttons.
        if (!isSaved) {
            view?.hideRotateButton()
            view?.hideFilterButton()
        }

        // Controls come back from either callback. Only the second also reports the photo as
        // cleared.
        filterModel.loadFilters(
            {
                view?.enableControls()
            },
            {
                view?.enableControls()
                view?.onPhotoCleared()
            }
        )
    }

    fun detach() {
        filterModel.release()
        view = null

        disposable?.dispose()
        disposable = null
    }

    fun refreshView() {
        view?.showRotateControls()
    }

    fun reloadPhoto() {
        view?.disableControls()

        // The body runs on the IO scheduler, including the view's cropImage. A null bitmap becomes
        // onError, which logs the error and calls onEditorShown.
        disposable = io.reactivex.Observable.create<String> {
            val bitmap = view?.cropImage(targetWidth, targetHeight)

            if (bitmap != null) {
                // The stream emits only when saveBitmapToCache calls back with the cached path.
                filterModel.saveBitmapToCache(bitmap)
                {
                    imagePath ->
                    it.onNext(imagePath)
                    it.onComplete()
                }
            } else {
                it.onError(RuntimeException("bitmap is null"))
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ imagePath ->
                view?.enableControls()
                view?.finishWithResult(imagePath)
            },
                { e ->
                    logger.e(Log.getStackTraceString(e))
                    view?.onEditorShown()
                })
    }

    fun hideProgress() {
        view?.showScaleControls()
    }

    fun onStop() {
        view?.disableRotateAndScale()
    }

    fun bindFilters() {
        filterModel.decodeOriginalImage {
            view?.setFilterBitmap(it)
        }

        // Each element copies the counter into its own val, so a clearCacheThen callback that runs
        // later still reports its own index.
        var progress = 0
        filterModel.getSavedFilters().forEach {
            val selectedPosition = progress++

            filterModel.clearCacheThen {
                if (it.isSelected) {
                    it.isSelected = false
                    view?.onFilterItemChanged(selectedPosition)
                }
            }
        }
    }

    fun onStart() {
        view?.showBrightnessControls()
    }

    /**
     * Example: the list has three filters, index 2 is selected, and the call is for 1. Index 1
     * gets the filtered bitmap, is marked selected and is reported. Index 2 is unselected and
     * reported. Index 0 is left untouched.
     */
    fun selectFilterAt(selectedPosition: Int) {
        var progress = 0
        filterModel.getSavedFilters().forEach {
            val current = progress++

            if (current == selectedPosition) {
                // applyFilter runs on the caller's thread before the view gets the bitmap.
                val bitmap = filterModel.applyFilter(it)

                view?.setFilterBitmap(bitmap)

                filterModel.clearCacheThen {
                    it.isSelected = true
                    view?.onFilterItemChanged(current)
                }
            } else {
                filterModel.clearCacheThen {
                    if (it.isSelected) {
                        it.isSelected = false
                        view?.onFilterItemChanged(current)
                    }
                }
            }
        }
    }

}
