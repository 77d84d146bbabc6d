/*
 * Drives a photo card screen: it forwards user actions to a view and an interactor, and reports
 * results back through the nullable view. Picked or captured photos are stored by the interactor
 * at a cache path, which later steps read again instead of passing images around. createPhotoCard
 * composes that photo onto a white 560 by 932 card off the main thread and writes the result back
 * over the same path. Every callback goes through view?, so once release clears the view, late
 * results are dropped.
 */
package kr.co.belsanex.android

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.torsalor.model.TemplateInfo

class MakePhotoCardPresenter(val context: Context) {

    private val photoSource: MakePhotoCardInteractor = MakePhotoCardInteractor(context)

    var view: TemplateView? = null
    var processing = false
    var pending: IntPair? = null

    fun createPhotoCard() {
        val path = photoSource.getPickCachePath()
        // A file that is already 560 by 932 is treated as a finished card, so the editor opens
        // without composing again. After one successful compose, the overwritten cache file takes
        // this branch.
        if (hasTemplateSize(path)) {
            view?.openBackPhotoEditor(photoSource.getPickCachePath())
            return
        }

        view?.showLoader()
        Observable.create<String> {
            val bitmap = Bitmap.createBitmap(560, 932, Bitmap.Config.ARGB_8888)

            // scale the photo to the card width and center it vertically on a white card
            bitmap.eraseColor(Color.WHITE)
            val canvas = Canvas(bitmap)
            val takeBitmap = BitmapFactory.decodeFile(photoSource.getPickCachePath())
            // Example: a 1000 by 750 photo gives scale 0.75, height 420 and top (932 - 420) / 2 =
            // 256, so it is drawn into (0, 256, 560, 676). A photo taller than the card gets a
            // negative top and is cropped at both ends.
            val heightScale = takeBitmap.height.toFloat() / takeBitmap.width.toFloat()
            val width = 560
            val height = width * heightScale
            val left = 0
            val top = ((932 - height) / 2f).toInt()
            val dest = Rect(left, top, left + width, top + height.toInt())

            canvas.drawBitmap(takeBitmap, null, dest, null)
            // This overwrites the picked photo with the card. A failed save, like any exception
            // thrown inside create, reaches the error callback below.
            if (!BitmapHelper(context).saveBitmapAsJpeg(bitmap, photoSource.getPickCachePath())) {
                throw RuntimeException("file save failure")
            }
            it.onNext(photoSource.getPickCachePath())
            it.onComplete()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoader()
                    view?.openBackPhotoEditor(photoSource.getPickCachePath())
                }, {
                    view?.hideLoader()
                    view?.showServiceErrorAndExit()
                })
    }

    private val logger = Logger.getLogger("MakePhotoCardPresenter")

    fun release() {
        photoSource.release()
        view = null
    }

    fun clearSelectedPhoto() {
        view?.showInitialState()
    }

    fun openGallery() {
        view?.openGallery()
    }

    fun loadTemplates() {
        view?.showLoader()
        photoSource.loadTemplates({
            view?.hideLoader()
            // An empty template list is not an error; it shows the ready state instead.
            if (it.isNotEmpty()) {
                view?.showTemplates(it)
            } else {
                view?.showReadyState()
            }
        }, {
            view?.hideLoader()
            view?.showServiceError(0)
        })
    }

    fun editPhoto() {
        view?.openFrontPhotoEditor(photoSource.getPickCachePath())
    }

    fun openCamera() {
        view?.openCamera()
    }

    fun loadFromPath(path: String?) {
        path?.let {
            view?.showLoader()
            photoSource.saveFromPath(it, {
                view?.hideLoader()
                view?.showPhotoPreview(it)
            }, {
                logger.e(Log.getStackTraceString(it))
                view?.hideLoader()
                view?.showPickerError()
            })
        } ?: run {
            view?.hideLoader()
            view?.showPickerError()
        }
    }

    fun loadFromIntent(data: Intent?) {
        if (data != null) {
            view?.showLoader()
            photoSource.saveFromIntent(data, {
                view?.hideLoader()
                view?.showPhotoPreview(it)
            }, {
                logger.e(Log.getStackTraceString(it))
                view?.hideLoader()
                view?.showPickerError()
            })
        } else {
            // Unlike loadFromPath, a null intent only hides the loader and shows no error.
            view?.hideLoader()
        }
    }

    private fun hasTemplateSize(path: String): Boolean {
        val options = BitmapFactory.Options()
        // Only the header is read, so no pixels are allocated. If the file cannot be decoded, the
        // out sizes do not match and the check fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        return imageWidth == 560 && imageHeight == 932
    }

    fun applyTemplate(templateInfo: TemplateInfo) {
        photoSource.requestTemplate(templateInfo.templateId)
        view?.openCameraWithTemplate(templateInfo)
    }
}
