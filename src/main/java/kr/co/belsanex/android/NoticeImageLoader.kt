/*
 * Runs two independent RxJava jobs, each on the io scheduler with results delivered on the main
 * thread. One downloads the notice image into a fixed cache file and returns its path. The other
 * asks the server for the member's waiting photo cards and reports whether there are at least
 * five. Each job keeps its own Disposable, and starting a job again disposes that job's previous
 * run, so only the latest run can call back. Failures, including a bad response code or a failed
 * file write, always end in the caller's error callback.
 */
package kr.co.belsanex.android

import android.content.Context
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kr.co.belsanex.android.torsalor.PhotoCardManager
import okhttp3.ResponseBody

/**
 * Notice/Ad image download and photocard count check.
 */
class NoticeImageLoader(val context: Context) {

    /**
     * The two disposables are independent; cancelRequest touches only the first, while disposeAll
     * clears both.
     */
    private var requestDisposable: Disposable? = null
    private var downloadDisposable: Disposable? = null

    fun disposeAll() {
        requestDisposable?.dispose()
        requestDisposable = null
        downloadDisposable?.dispose()
        downloadDisposable = null
    }

    /**
     * Every download writes to this same path, so each successful download overwrites the previous
     * image.
     */
    private fun buildImagePath(): String {
        val cacheDir = context.cacheDir
        return cacheDir.absolutePath + File.separator + "cinema_ad_image.png"
    }

    /**
     * If no server URL is configured, the fixed host is used instead.
     */
    private fun noticeImageUrl(): String {
        ApiServiceFactory.serverUrl()?.let { return "$it/photocard/notice.jpg" }
        return "http://img.cinema.example/SharedImg/photocard/notice.jpg"
    }

    fun checkPhotoCardCount(
        callBack: (Boolean) -> Unit,
        errorCallBack: () -> Unit
    ) {
        requestDisposable?.dispose()
        val apiService = ApiServiceFactory.getFilterService()

        // This cast requires PhotoCardManager.context to be a PhotoContext; any other type throws
        // ClassCastException before a request is made.
        val photoCtx = PhotoCardManager.context as PhotoContext
        val request = PhotocardContract.Request(
            torsalorId = photoCtx.memberShipId,
            searchType = PhotocardContract.Request.PrintStatus.WAIT.label
        )

        requestDisposable = apiService.getPhotoList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handleResponse(callBack, response) },
                { throwable -> handleRequestError(errorCallBack, throwable) }
            )
    }

    private fun handleResponse(
        callBack: (Boolean) -> Unit,
        response: PhotocardContract.Response
    ) {
        // Only "0000" counts as success.
        if (response.rspCode == "0000") {
            val photocardList = response.photocardList
            // The threshold is inclusive: 5 cards gives true, 4 gives false, and a null list also
            // gives false.
            if (photocardList != null && photocardList.size >= 5) {
                callBack(true)
            } else {
                callBack(false)
            }
        } else {
            // RxJava 2's lambda subscriber catches an exception thrown in onNext, disposes, and
            // passes it to the error consumer, so a non-success code ends in errorCallBack.
            throw RuntimeException("rspCode failure.${response.rspCode}, msg.${response.rspMsg}")
        }
    }

    private fun handleRequestError(
        errorCallBack: () -> Unit,
        throwable: Throwable
    ) {
        errorCallBack()
    }

    fun downloadNoticeImage(
        callBack: (String) -> Unit,
        errorCallBack: () -> Unit
    ) {
        downloadDisposable?.dispose()
        val apiService = ApiServiceFactory.getFilterService()

        downloadDisposable = apiService.fetchUrl(noticeImageUrl())
            .flatMap { responseBody ->
                saveNoticeImage(responseBody)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { path -> handleDownloadPath(callBack, path) },
                { throwable -> handleDownloadError(errorCallBack, throwable) }
            )
    }

    private fun saveNoticeImage(responseBody: ResponseBody): ObservableSource<String> {
        // A failed write does not error the stream here; it emits the "empty" marker, which
        // handleDownloadPath turns into an error.
        val result = MediaFileUtils().writeToFile(buildImagePath(), responseBody)
        if (result) {
            return Observable.just(buildImagePath())
        }
        return Observable.just("empty")
    }

    private fun handleDownloadPath(callBack: (String) -> Unit, path: String) {
        // Throwing here follows the same onNext-to-onError route, so a failed save ends in
        // errorCallBack rather than passing "empty" on as a path.
        if ("empty".equals(path)) {
            throw RuntimeException("file download error")
        }
        callBack(path)
    }

    private fun handleDownloadError(
        errorCallBack: () -> Unit,
        throwable: Throwable
    ) {
        errorCallBack()
    }

    fun cancelRequest() {
        requestDisposable?.dispose()
        requestDisposable = null
    }

    fun reset() {
    }
}
