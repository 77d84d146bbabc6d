/*
 * Wraps a template repository for lookups, the sorted template list and transactions, and
 * downloads a URL into a new file under the app's files directory. The body is fetched and written
 * on an IO thread, and the saved path is delivered on the main thread. The single subscription
 * field is shared: each download cancels the one before it, and dispose() cancels it and closes
 * the repository.
 */
package kr.co.belsanex.android

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmResults
import java.io.File
import kr.co.belsanex.android.torsalor.model.TemplateInfo
import okhttp3.ResponseBody

class TemplateRepository2 (_context: Context) {
    val context = _context
    private val repository = TemplateRepository(_context)
    private val filePath: String
        get() = "${context.filesDir.absolutePath}${File.separator}${System.currentTimeMillis()}"
    private var subscription : Disposable? = null


    fun queryTemplate(index: Int): Int? {
        return repository.indexOfTemplate(index)
    }

    fun getTemplates(): RealmResults<TemplateInfo> {
        return repository.findAllSorted()
    }

    fun refreshTemplates(function: () -> Unit) {
        repository.runInTransaction(function)
    }

    // repository 자원 해제
    fun dispose() {
        subscription?.dispose()
        subscription = null
        repository.close()
    }

    fun downloadFile(url: String?,
                     successCallback: (String) -> Unit,
                     errorCallback: () -> Unit) {

        subscription?.dispose()
        subscription = null

        // A null url skips the request and calls errorCallback at once.
        url?.let {
            subscription = ApiServiceFactory.getFilterService()
                    .fetchUrl(url)
                    .subscribeOn(Schedulers.io())
                    .flatMap { responseBody -> saveResponseBody(responseBody) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ filePath ->
                        handleDownloaded(successCallback, filePath)
                    }, { err ->
                        handleError(errorCallback, err)
                    })
        } ?: errorCallback()
    }

    private fun saveResponseBody(responseBody: ResponseBody): Observable<String> {
        // Read once so that the file written and the path returned are the same.
        val filePath = filePath
        val isSaved = MediaFileUtils().writeToFile(filePath, responseBody)
        if (isSaved) {
            return Observable.just(filePath)
        }
        // The "empty" marker reports a failed write; handleDownloaded then throws, and RxJava
        // routes that throw to handleError.
        return Observable.just("empty")
    }

    private fun handleDownloaded(callback: (String) -> Unit, filePath: String) {
        if ("empty" == filePath) {
            throw RuntimeException("file download error")
        }
        callback(filePath)
    }

    private fun handleError(errorCallback: () -> Unit, err: Throwable) {
        // The error itself is not passed on, because errorCallback takes no arguments.
        errorCallback()
    }

}
