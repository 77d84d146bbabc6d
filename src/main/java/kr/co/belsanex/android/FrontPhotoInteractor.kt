/*
 * Supports editing a front photo: it keeps the chosen image path, renders that image through a
 * downloaded filter into a Bitmap, fetches and stores the filter list, and writes results to a
 * JPEG in the app cache. setImageFile must run before applyFilter or decodeOriginalImage, because
 * both read the lateinit path and throw if it is unset. Filters from loadFilters go through
 * FilterRepository and are read back from it, so getSavedFilters returns whatever the last
 * successful load saved. release cancels a pending request, closes the repository and drops the
 * listener.
 */
package kr.co.belsanex.android

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.realm.RealmResults
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.torsalor.PhotoCardManager

import kr.co.belsanex.android.torsalor.model.FilterInfo
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

class FrontPhotoInteractor(val context: Context) {

    private val logger = Logger.getLogger("EditFrontPhotoInteractor")

    var listener: StringListener? = null

    private var disposable: Disposable? = null

    private lateinit var orignImageFile: String
    private val repository = FilterRepository(context)

    /**
     * Recomputed on each read, but it always names the same single file in the cache directory.
     */
    private val cachePath: String get() {
        return context.cacheDir.canonicalPath + File.separator + "front_photo_cache.jpg"
    }

    /**
     * Renders the image once on an offscreen EGL surface sized by getWidth2/getHeight2. It reads
     * the pixels back into a new ARGB_8888 bitmap, then stops the manager and releases the
     * surface. Each call builds a fresh manager and surface.
     */
    fun applyFilter(filterInfo: FilterInfo): Bitmap {
        val moduleManager = ModuleManager(context)
        val module = CameraModule.fromUri(context, orignImageFile)
        // Flag 0 is Base64.DEFAULT.
        val filterBytes = Base64.decode(filterInfo.filterBase64, 0)
        val filter = FilterChain.createFilter(context, "bilateral_blur_tone", ByteArrayInputStream(filterBytes))
        module.setPipeline(filter)
        moduleManager.addModule(module)

        val frameSource = EglSurface()
        frameSource.setSize(module.getWidth2(), module.getHeight2())
        frameSource.setFrameRate(30)
        frameSource.makeCurrent()

        moduleManager.setFrameSource(frameSource)
        moduleManager.start()
        // ARGB_8888 takes 4 bytes per pixel, so the buffer must cover width*height*4 bytes (for
        // 1000x800, that is 3,200,000).
        val byteBuffer = frameSource.readPixels(0, 0, module.getWidth2(), module.getHeight2())
        val bitmap = Bitmap.createBitmap(module.getWidth2(), module.getHeight2(), Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(byteBuffer)
        moduleManager.stop()
        frameSource.release()

        return bitmap
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread. On rspCode
     * 0000, stored filters are replaced and the callback gets them re-read from the repository. A
     * null list or any other code throws inside the success lambda, which RxJava routes to the
     * error lambda. As a result, errorCallBack runs for both network failures and bad responses.
     */
    fun loadFilters(callBack: (List<FilterInfo>) -> Unit, errorCallBack: () -> Unit) {
        // Kept so release can cancel the request. A second call overwrites it without disposing
        // the first.
        disposable = ApiServiceFactory.getFilterService()
                .getFilterList(MovieApiModels.Request((PhotoCardManager.context as PhotoContext).memberShipId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response2 ->
                    when (response2.rspCode) {
                        "0000" -> {
                            val list = response2.filterList ?: throw RuntimeException("not found filter")
                            repository.clearFilters()
                            repository.saveFilters(list)
                            callBack(repository.findFilters())
                        }
                        else -> {
                            throw RuntimeException("rspCod failure.${response2.rspCode}")
                        }
                    }
                }, {
                    logger.e("it.rspCode. $it")
                    errorCallBack()
                })
    }

    /**
     * Runs the function inside a repository transaction; this method deletes nothing by itself.
     */
    fun clearCacheThen(function: () -> Unit) {
        repository.runInTransaction {
            function()
        }
    }

    fun getSavedFilters(): RealmResults<FilterInfo> {
        return repository.findFilters()
    }

    /**
     * The listener receives the same path right after it is stored.
     */
    fun setImageFile(imageFile: String) {
        this.orignImageFile = imageFile
        listener?.onSuccess(imageFile)
    }

    fun decodeOriginalImage(callBack: (Bitmap) -> Unit) {
        BitmapHelper(context).let {
            callBack(it.loadScaledBitmap(orignImageFile))
        }
    }

    /**
     * Each call overwrites the one fixed cache file, so a later save replaces the earlier image.
     * The callback runs only after the stream is closed.
     */
    fun saveBitmapToCache(bitmap: Bitmap, callBack:(String) -> Unit) {
        val outputStream = FileOutputStream(File(cachePath))
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        outputStream.close()
        callBack(cachePath)
    }

    fun release() {
        disposable?.dispose()

        disposable = null

        repository.close()

        listener = null
    }
}
