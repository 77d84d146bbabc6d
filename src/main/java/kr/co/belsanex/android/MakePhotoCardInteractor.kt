/*
 * Loads photo-card templates and writes picked photos to a cache file. Each async job runs on the
 * IO scheduler and reports back on the main thread. Templates are fetched for the membership id of
 * the shared PhotoCardManager context and stored in TemplateRepository. The callback gets the
 * repository's sorted list, not the raw response. Both save entry points decode a bitmap and
 * funnel into saveBitmap. Subscriptions collect in one CompositeDisposable, which release disposes
 * before closing the repository.
 */
package kr.co.belsanex.android

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kr.co.belsanex.android.common.logger.Logger
import kr.co.belsanex.android.common.utils.FileUtils
import kr.co.belsanex.android.torsalor.PhotoCardManager
import kr.co.belsanex.android.torsalor.model.TemplateInfo

class MakePhotoCardInteractor(val context: Context) {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private val logger = Logger.getLogger("MakePhotoCardInteractor")

    private val templateRepository = TemplateRepository(context)

    /**
     * Fixed name, so each save replaces the previous pick.
     */
    fun getPickCachePath(): String {
        return context.cacheDir.canonicalPath + File.separator + "pick_cache.jpg"
    }

    fun release() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        templateRepository.close()
    }

    fun loadTemplates(callBack : (List<TemplateInfo>) -> Unit,
                      errorCallback : (Throwable) -> Unit) {
        // Throws ClassCastException if the shared context is not a PhotoContext.
        val context = PhotoCardManager.context as PhotoContext

        val request = TemplateApi.Request(context.memberShipId)

        val disposable = ApiServiceFactory.getFilterService()
                .getTemplateList(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.rspCode == "0000" == false) {
                        throw RuntimeException("result failure." + response.rspCode + ", " + response.rspMsg)
                    }

                    // A null list skips saving, but the callback still gets whatever the
                    // repository already holds.
                    response.templateList?.run {
                        templateRepository.saveTemplates(this)
                    }

                    val list = templateRepository
                            .findAllSorted()

                    callBack(list)
                }, { e ->
                    logger.e(Log.getStackTraceString(e))

                    errorCallback(e)
                })

        disposables.add(disposable)
    }

    private fun saveBitmap(bitmap: Bitmap?, callBack : (String) -> Unit,
                           errorCallback : (Throwable) -> Unit) {

        // The old cache file is deleted before the null check, so a failed decode leaves no file.
        // An exception thrown here reaches errorCallback.
        val disposable = io.reactivex.Single.create<String> { emmiter ->
            FileUtils().apply {
                deleteFile(context, getPickCachePath())

                if (bitmap == null) {
                    throw RuntimeException("error. bitmap create")
                }

                saveFileFromBitmap(bitmap, getPickCachePath())
            }

            // The caller's bitmap is recycled once written, so it must not be reused.
            bitmap?.recycle()

            emmiter.onSuccess(getPickCachePath())
        }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s -> callBack(s) }, { e -> errorCallback(e) })

        disposables.add(disposable)
    }

    fun saveFromPath(sourcePhotoFile : String, callBack : (String) -> Unit,
                               errorCallback : (Throwable) -> Unit) {
        // Decodes on the calling thread. A null result from an undecodable file fails in
        // saveBitmap.
        val bitmap = BitmapFactory.decodeFile(sourcePhotoFile)

        saveBitmap(bitmap, callBack, errorCallback)
    }

    fun saveFromIntent(data : Intent, callBack : (String) -> Unit, errorCallback : (Throwable) -> Unit) {
        val bitmap = FileUtils().createBitmapFromPicker(context, data)

        saveBitmap(bitmap, callBack, errorCallback)
    }

    fun requestTemplate(templateId: Int) {
        val context = PhotoCardManager.context as PhotoContext

        val request = TemplateContract.Request(
                context.memberShipId,
                templateId
        )

        // Both results are ignored, and the subscription is not added to disposables, so release
        // does not cancel it.
        ApiServiceFactory.getFilterService()
                .clickPromotion(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                })
    }
}
